package com.lanvato.decorate.utils;

import android.widget.Toast;

/**
 * Toast工具类，复用同一个Toast实例
 */
public class ToastUtil {

    private static Toast toast;

    // 短时间显示Toast
    public static void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    // 短时间显示Toast
    public static void showShortToast(int strId) {
        showToast(UIUtil.getString(strId), Toast.LENGTH_SHORT);
    }

    // 长时间显示Toast
    public static void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    private static void showToast(final String text, final int type) {
        // Toast must be created and shown on the UI thread, so callers on any thread go through
        // this post.
        UIUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Only one Toast is ever created, so a new message replaces the text of the one on
                // screen instead of queueing behind it. Each call sets its own duration.
                if (toast == null) {
                    toast = Toast.makeText(UIUtil.getContext(), text, type);
                } else {
                    toast.setText(text);
                    toast.setDuration(type);
                }
                toast.show();
            }
        });
    }
}
