/*
 * Compresses a string's UTF-8 bytes with GZIP in memory and returns them Base64-encoded. Null is
 * returned if writing fails.
 */
package com.lanvato.decorate.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip压缩工具类：上传的大段JSON先压缩，再Base64编码成可放进表单的字符串
 */
public class GzipUtil {

    public static String gzip(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
            // close must come before toByteArray, because it writes the remaining compressed data
            // and the GZIP trailer.
            gzip.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // NO_WRAP keeps the result on one line, with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
