/*
 * Static helpers that build and immediately show Android dialogs. One is an indeterminate,
 * non-cancelable progress dialog, returned so the caller can dismiss it. The two-button dialogs
 * all go through one private show method. The notices are single-button dialogs built from fixed
 * string resources. The two-button variants differ only in which of title, icon and message they
 * set, and in whether texts come as strings or resource ids.
 */
package com.lanvato.decorate.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanvato.decorate.R;

/**
 * 对话框工具类。带两个按钮的对话框：第一个按钮文字对应onConfirm，第二个按钮文字对应onCancel
 */
public class DialogUtils {

    /**
     * Only the two button clicks call these methods; closing the dialog with Back or by touching
     * outside calls neither.
     */
    public interface OnButtonEventListener {
        void onConfirm();

        void onCancel();
    }

    /** 加载中的旋转对话框 */
    public static AlertDialog showRotateDialog(Context context, int resId) {
        // Because setCancelable(false) is set, Back does not close it; the caller has to dismiss
        // the returned dialog.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(context.getString(resId));
        dialog.show();
        return dialog;
    }

    public static void showDialog(Context context, String content, String confirm, String cancel,
                                  boolean cancelable, OnButtonEventListener listener) {
        // Only this overload and the one below set cancelability. The title and icon variants keep
        // the builder's default, which is cancelable.
        show(new AlertDialog.Builder(context).setMessage(content).setCancelable(cancelable), confirm, cancel, listener);
    }

    public static void showDialog(Context context, int content, int confirm, int cancel,
                                  boolean cancelable, OnButtonEventListener listener) {
        // The resource ids are turned into strings here, before the string overload builds the
        // dialog.
        showDialog(context, context.getString(content), context.getString(confirm), context.getString(cancel),
                cancelable, listener);
    }

    public static void showDialog(Context context, int content, int confirm, int cancel, OnButtonEventListener listener) {
        // Defaults to a cancelable dialog.
        showDialog(context, content, confirm, cancel, true, listener);
    }

    public static void showDialogWithTitleIcon(Context context, int title, int confirm, int cancel, int icon,
                                               OnButtonEventListener listener) {
        // Sets a title and an icon but no message.
        show(new AlertDialog.Builder(context).setTitle(title).setIcon(icon), context.getString(confirm),
                context.getString(cancel), listener);
    }

    public static void showTitleContentDialog(Context context, int title, int content, int confirm, int cancel,
                                              OnButtonEventListener listener) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(content), context.getString(confirm),
                context.getString(cancel), listener);
    }

    public static void showTitleDialog(Context context, int title, int confirm, int cancel, OnButtonEventListener listener) {
        show(new AlertDialog.Builder(context).setTitle(title), context.getString(confirm), context.getString(cancel),
                listener);
    }

    /** 操作成功的提示 */
    public static void reminderDialog(Context context) {
        // With a null listener, the single button just closes the dialog.
        new AlertDialog.Builder(context).setMessage(R.string.dialog_reminder_success)
                .setPositiveButton(R.string.dialog_reminder_ok, null).show();
    }

    /** 操作成功的提示，带说明内容 */
    public static void reminderDialogWithContent(Context context) {
        new AlertDialog.Builder(context).setTitle(R.string.dialog_reminder_success)
                .setMessage(R.string.dialog_reminder_content)
                .setPositiveButton(R.string.dialog_reminder_ok, null).show();
    }

    /**
     * Adds the two buttons and shows the dialog. The created dialog is not returned, so callers
     * cannot dismiss it from code.
     */
    private static void show(AlertDialog.Builder builder, String confirm, String cancel,
                             final OnButtonEventListener listener) {
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed; both buttons still close the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        builder.show();
    }
}
