/*
 * Stand-in for the Bugly crash-report SDK (a reporting service, not rebuilt): does nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
