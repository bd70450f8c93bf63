/*
 * Reads the app's own version name from the package manager and returns an empty string if the
 * package lookup fails.
 */
package com.lanvato.decorate.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtil {

    /** 当前应用的版本名 */
    public static String getVersion(Context context) {
        try {
            // Flag 0 asks for no extra package details, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
