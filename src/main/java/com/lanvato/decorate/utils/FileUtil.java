/*
 * Builds the app's storage paths and converts images between Bitmap, Drawable and Base64 text. Two
 * roots are used: ROOTPATH, a fixed folder under external storage, serves getCameraSavePath and
 * saveBitmap. getDir puts a named folder directly under external storage when it is mounted, and
 * under the app cache directory otherwise. The writers create any missing directory before making
 * a file.
 */
package com.lanvato.decorate.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static String ROOTPATH = Environment.getExternalStorageDirectory() + "/jzjz_decorate/";
    private static String ICON = "icon";
    private static String CACHE = "cache";
    private static String CAMERA = "jzjzDCIM";

    /**
     *@Description : 拿到缓存的图片
     *@param  : []
     *@return : java.lang.String
     */
    public static String getImageCache(){
        return getDir(ICON);
    }

    /**
     *@Description : 获取日常的缓存
     *@param  : []
     *@return : java.lang.String
     */
    public static String getDateCache(){
        return getDir(CACHE);
    }

    /**
     * 拼装拍照保存的文件路径
     * @param fileName
     * @return
     */
    public static File getCameraSavePath(String fileName) {
        // Creates the folder if it is missing; the returned path names a JPEG that this method
        // does not create.
        File file = new File(ROOTPATH + CAMERA);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(ROOTPATH + CAMERA + "/", fileName + ".jpg");
    }

    public static File getCameraSaveCache(String fileName) {
        // A null name is rejected with IllegalArgumentException before any directory is made.
        if (fileName == null) {
            throw new IllegalArgumentException("fileName can not be null");
        } else {
            String cameraDir = getUploadFileTempDir();
            if (!new File(cameraDir).exists()) {
                new File(cameraDir).mkdirs();
            }
            File file = new File(cameraDir, fileName);
            // An existing file of that name is deleted and recreated empty, so the caller gets a
            // fresh zero-length file. If creation throws IOException, the stack trace is printed
            // and the same File is still returned.
            try {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                return file;
            } catch (IOException e) {

                e.printStackTrace();
            }
            return file;
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to fileName.jpg in the ROOTPATH camera folder and
     * returns its absolute path. The finally block flushes and closes the stream even after that
     * return. On any exception it prints the trace and returns an empty string, which callers must
     * treat as failure.
     */
    public static String saveBitmap(Bitmap bm, String fileName) {
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(ROOTPATH + CAMERA + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            File file1 = new File(ROOTPATH + CAMERA + "/", fileName + ".jpg");
            fileOutputStream = new FileOutputStream(file1);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            return file1.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    private static String getDir(String dirName) {
        StringBuilder sb = new StringBuilder();
        // Example: for dirName icon with storage mounted, the result is the external storage path,
        // a separator, then icon; without storage it is the cache directory path with the same
        // suffix.
        if(hasSdCard()){
            String path = Environment.getExternalStorageDirectory().getPath();
            sb.append(path).append(File.separator).append(dirName);
        }else {
            String path = UIUtil.getContext().getCacheDir().getPath();
            sb.append(path).append(File.separator).append(dirName);
        }
        return sb.toString();
    }
    /*
     * @return boolean 判断用户是否存在sdcard
     */
    private static boolean hasSdCard() {
        // Only MEDIA_MOUNTED counts, so read-only or removed storage returns false and getDir
        // falls back to the cache directory.
        String sdState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdState)) {
            return true;
        }
        return false;
    }

    public static String getUploadFileTempDir() {
        return getDir(CAMERA);
    }


    /**
     * byte转drawable
     * @param icon
     * @return
     */
    public static Drawable byteToDrawable(String icon){
        // Base64 text is decoded to bytes and then to a Bitmap; a null icon would throw a
        // NullPointerException at getBytes.
        byte[] img = Base64.decode(icon.getBytes(), Base64.DEFAULT);
        Drawable drawable = null;
         if(img != null){
             Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
             drawable =  new BitmapDrawable(bitmap);
         }
        return drawable;
    }




    /**
     * Draws the drawable at its intrinsic size onto a new bitmap, using ARGB_8888 unless the
     * drawable reports OPAQUE. The bitmap is then PNG-encoded and returned as Base64 text, the
     * reverse of byteToDrawable. Null input yields null.
     */
    public synchronized static String drawableToByte(Drawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                    : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // size is only the initial buffer capacity, width times height times four bytes: a
            // 10x10 drawable gives 400. The stream grows if the PNG needs more.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            // 创建一个字节数组输出流,流的大小为size
            ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
            // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // 将字节数组输出流转化为字节数组byte[]
            byte[] imagedata = baos.toByteArray();

            return Base64.encodeToString(imagedata, Base64.DEFAULT);
        } else {
            return null;
        }


    }
}
