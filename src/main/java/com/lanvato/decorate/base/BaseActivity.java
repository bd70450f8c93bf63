/*
 * Base activity that registers itself with AppManager on create and removes itself on destroy. Its
 * setContentView override binds ButterKnife fields and then calls initView, initData and
 * initListener. Subclasses must therefore call super.onCreate before setContentView, or mContext
 * is still null when those hooks use it. It also keeps at most one loading dialog and gives empty
 * click and page-change handlers for subclasses to override.
 */
package com.lanvato.decorate.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanvato.decorate.common.AppManager;
import com.lanvato.decorate.utils.DialogUtils;

import butterknife.ButterKnife;

/**
 * Activity的基类：setContentView之后绑定控件，再依次调用initView、initData、initListener
 */
public abstract class BaseActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    protected Context mContext;

    private Dialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected void initData() {
    }

    protected void initListener() {
    }

    /** 显示加载中的对话框 */
    public Dialog ShowProDialog(Context context, int resId) {
        // Any dialog already showing is closed first, so a second call replaces it rather than
        // stacking.
        DissProDialog();
        proDialog = DialogUtils.showRotateDialog(context, resId);
        return proDialog;
    }

    public void DissProDialog() {
        if (proDialog != null) {
            proDialog.dismiss();
            proDialog = null;
        }
    }

    protected void startNextActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** 标题栏的返回 */
    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity window.
        DissProDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
