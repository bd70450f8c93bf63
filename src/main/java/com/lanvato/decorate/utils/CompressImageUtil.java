/*
 * Prepares images for upload. A bounds-only decode picks a power-of-two sample size, so the
 * decoded bitmap fits within the size limit on both sides. A bitmap can then be re-encoded as JPEG
 * bytes. The image type is read from the file's first bytes, with the extension as a fallback.
 * Each method opens the file itself, and nothing is kept between calls.
 */
package com.lanvato.decorate.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 上传前的图片处理：按边长缩小解码、转成字节、判断图片类型。都在后台线程里调用，不抛受检异常
 */
public class CompressImageUtil {

    /**
     * 发布图片时的最大边长
     */
    private static final int UPLOAD_SIZE = 1000;

    /**
     * 解码图片，宽和高都缩到不超过size（按2的幂采样）；读不出时返回null
     */
    public static Bitmap revitionImageSize(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int i = 0;
        // Each step halves both sides. For 3000x2000 with size 1000: i=1 gives 1500x1000, still
        // too wide; i=2 gives 750x500, so the loop stops with i=2.
        while ((options.outWidth >> i) > size || (options.outHeight >> i) > size) {
            i++;
        }
        // 2 to the power i, so inSampleSize 4 in the example above.
        options.inSampleSize = (int) Math.pow(2.0D, i);
        // Must be reset; otherwise the second decode would again return no pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 发布图片用：边长不超过1000
     */
    public static Bitmap revitionImageSizeUpload(String path) {
        return revitionImageSize(path, UPLOAD_SIZE);
    }

    /**
     * Bitmap转成JPEG字节
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Always JPEG at quality 90, whatever the source format.
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

    /**
     * 由文件头判断图片类型："jpeg"、"png"、"gif"、"bmp"、"webp"；都不是时取扩展名（小写），没有扩展名时为""
     */
    public static String getImageType(String path) {
        // 12 bytes covers the longest signature checked, the WEBP one, which needs offsets 8 to
        // 11.
        byte[] head = new byte[12];
        int read = 0;
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            read = in.read(head);
        } catch (IOException e) {
            // An I/O failure leaves read at 0, so every header check fails and the extension
            // decides.
            LogUtil.e("getImageType: " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The masks are needed because Java bytes are signed: the byte 0xff reads as -1. Each
        // check first tests read, so the zeros of a short or empty file (read -1) are never
        // matched.
        if (read >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) {
            return "jpeg";
        }
        if (read >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        }
        if (read >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return "gif";
        }
        if (read >= 2 && head[0] == 'B' && head[1] == 'M') {
            return "bmp";
        }
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return "webp";
        }
        // For example, "/sdcard/photo.JPG" with an unknown header gives "jpg".
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase();
    }
}
