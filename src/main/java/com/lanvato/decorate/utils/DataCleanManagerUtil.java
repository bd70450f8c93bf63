/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. Sizes are summed recursively in bytes and turned into a
 * two-decimal string with a 1024-based unit. Clearing removes every entry under each directory but
 * keeps the directories themselves.
 */
package com.lanvato.decorate.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小的计算和清除：应用的内部缓存目录和外部缓存目录（图片缓存也在这里）
 */
public class DataCleanManagerUtil {

    /**
     * 缓存总大小，如 "12.34KB"、"1.5MB"；不足1K时为 "0K"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only while external storage is mounted. A null external
        // directory is handled by getFolderSize.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部和外部缓存目录里的所有文件
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 删除目录下的所有内容，目录本身保留
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first, because File.delete cannot remove a directory that
            // still has entries.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    /**
     * Adds up file lengths recursively. A null file counts as 0 bytes.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return size;
        }
        File[] fileList = file.listFiles();
        // listFiles returns null for a non-directory or on an I/O error; both count as 0 bytes.
        if (fileList == null) {
            return size;
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小：不足1K时为 "0K"，其余保留两位小数，单位KB、MB、GB、TB
     */
    private static String getFormatSize(double size) {
        // Worked examples: 1536 bytes gives 1.5 KB and "1.50KB"; 1048576 bytes gives exactly 1 MB,
        // which is not below 1, so the result is "1.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the printed decimal value, not the full binary
            // expansion of the double.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
