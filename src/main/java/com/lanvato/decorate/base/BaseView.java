/*
 * Base for a view component that builds its root view in the constructor and can show and dismiss
 * one rotating progress dialog.
 */
package com.lanvato.decorate.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.lanvato.decorate.utils.DialogUtils;

public abstract class BaseView {
    protected Context mContext;

    protected View contentView;
    private AlertDialog proDialog;

    /**
     * initView and initData run from this constructor, before subclass field initializers, so they
     * cannot use subclass fields set there.
     */
    public BaseView(Context context) {
        this.mContext = context;
        contentView = initView();
        initData();
    }

    protected void initData() {
    }


    protected abstract View initView();

    public View getRootView() {
        return contentView;
    }

    protected void showProDialog(Context context, int resId) {
        proDialog = DialogUtils.showRotateDialog(context, resId);
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    protected void dissProDialog() {
        if (null != proDialog) {
            proDialog.dismiss();
            proDialog = null;
        }
    }
}
