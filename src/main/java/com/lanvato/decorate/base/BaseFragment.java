/*
 * Base fragment that inflates getLayoutId without attaching, binds ButterKnife to the inflated
 * view, then calls initView and initListener before returning it. It also keeps at most one
 * loading dialog.
 */
package com.lanvato.decorate.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvato.decorate.utils.DialogUtils;

import butterknife.ButterKnife;

/**
 * Fragment的基类：创建视图后绑定控件，再调用initView、initListener
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;
    private Dialog proDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initListener();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected void initListener() {
    }

    public ViewGroup getRootView() {
        // Null before onCreateView runs, and the cast throws if the layout root is not a
        // ViewGroup.
        return (ViewGroup) rootView;
    }

    public Dialog ShowProDialog(Context context, int resId) {
        // Closes any earlier dialog first so only one is held.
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
}
