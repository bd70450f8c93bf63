/*
 * Static UI helpers that take the application context, UI thread id and main-thread Handler from
 * MyApplication. They cover resource and string lookup, dp-to-px conversion, screen height,
 * running work on the UI thread, and setting PopupWindow touch modality by reflection.
 */
package com.lanvato.decorate.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanvato.decorate.common.MyApplication;

import java.lang.reflect.Method;

/**
 * UI相关的工具类，建立在MyApplication提供的上下文、主线程id和Handler之上
 */
public class UIUtil {

    public static Context getContext() {
        return MyApplication.getApplication();
    }

    public static Resources getResource() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    /** dp转px */
    public static int dp2px(int dp) {
        float density = getResource().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // becomes 28.
        return (int) (dp * density + 0.5f);
    }

    /** 屏幕高度 */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /** 在主线程执行：已在主线程时直接执行，否则交给主线程的Handler */
    public static void runOnUIThread(Runnable runnable) {
        // Runs synchronously when already on the UI thread, and otherwise later through the
        // Handler, so callers cannot rely on the Runnable having run when this returns.
        if (android.os.Process.myTid() == MyApplication.getUIThreadId()) {
            runnable.run();
        } else {
            MyApplication.getUIHandler().post(runnable);
        }
    }

    /** 设置PopupWindow是否为触摸模态（系统方法是隐藏的，只能反射调用） */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if (popupWindow == null) {
            return;
        }
        try {
            // getDeclaredMethod looks only at methods declared by PopupWindow itself. Any failure
            // is printed and the popup is left unchanged.
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
