/*
 * Stand-in for Umeng's update SDK (a remote service, not rebuilt): every check answers "no update"
 * (status 1) to the listener, so no dialog is ever shown.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    /** The status a check reports when there is no newer version. */
    public static final int NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void update(Context context) {
        if (updateListener != null) {
            updateListener.onUpdateReturned(NO_UPDATE, new UpdateResponse());
        }
    }

    public static void forceUpdate(Context context) {
        update(context);
    }

    /**
     * This stub shows nothing, unlike Umeng's agent, which shows the update dialog for the
     * response.
     */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
