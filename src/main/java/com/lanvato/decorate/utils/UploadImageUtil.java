/*
 * Starts the camera with a fixed output file, or the gallery picker, from the given Activity. The
 * image comes back to that Activity's onActivityResult under request code 1 or 2. The camera path
 * relies on the static cameraSaveCache set just before launch, so each takePhoto call replaces it.
 */
package com.lanvato.decorate.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 上传头像时取图片：拍照（请求码1）或从相册选择（请求码2），结果在调用方的onActivityResult里处理
 */
public class UploadImageUtil {

    /**
     * 拍照保存的文件；相机的返回结果不带数据，图片路径从这里取
     */
    public static File cameraSaveCache;

    /**
     * 拍照，照片写入cameraSaveCache，请求码1
     */
    public static void takePhoto(Activity activity) {
        // The timestamp in the name gives each photo its own file.
        cameraSaveCache = FileUtil.getCameraSaveCache(System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraSaveCache));
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 从系统相册选择图片，返回的Uri指向媒体库的一行，请求码2
     */
    public static void chosePic(Activity activity) {
        // The pick Uri points at the external images table of the media store.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
