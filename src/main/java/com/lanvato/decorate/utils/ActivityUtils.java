/*
 * Static helpers that build an explicit Intent from the given Activity to a target Activity class,
 * optionally add extras, and start it with or without a request code. The receiving screen has to
 * read the extras under the keys used here: "data", a caller-chosen key, or "detail" and "now".
 */
package com.lanvato.decorate.utils;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Activity跳转工具类
 */
public class ActivityUtils {

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** 跳转并关闭当前页 */
    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        // The new screen is started before this one finishes, so the current page leaves the back
        // stack and Back does not return to it.
        startActivity(activity, cls);
        activity.finish();
    }

    /** 跳转并携带字符串数据，key为"data" */
    public static void startActivityForData(Activity activity, Class<?> cls, String data) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    /** 跳转并携带一个int数据 */
    public static void startActivityForIntData(Activity activity, String key, Class<?> cls, int value) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    /** 带请求码跳转，并携带字符串数据，key为"data" */
    public static void startActivityForResult(Activity activity, Class<?> cls, String data, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls) {
        // The request code is fixed at 0, so the caller's onActivityResult has to match on 0.
        activity.startActivityForResult(new Intent(activity, cls), 0);
    }

    public static void startActivityForResultData(Activity activity, Class<?> cls, int requestCode) {
        // Carries no extras; only the request code tells the results apart.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /** 跳转并携带一个序列化对象（key为"detail"）和服务器时间（key为"now"） */
    public static void startActivityWithSer(Activity activity, Class<?> cls, Serializable detail, long now) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("detail", detail);
        intent.putExtra("now", now);
        activity.startActivity(intent);
    }
}
