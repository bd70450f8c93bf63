/*
 * A Dialog that shows the share layout; its two platform rows and the cancel button share one
 * click handler. Cancel closes the dialog itself, while a platform click only passes the row's
 * view id to the listener and leaves the dialog open.
 */
package com.lanvato.decorate.utils.social;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanvato.decorate.R;

/**
 * 分享面板：微信好友、微信朋友圈。点击平台时把该平台的 view id 交给 OnSharePlatformClick。
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private OnSharePlatformClick mListener;

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.decorate_dialog_share);
        // These row ids are the values the listener receives in onPlatformClick.
        findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        findViewById(R.id.btn_share_cancel).setOnClickListener(this);
    }

    public void setOnPlatformClickListener(OnSharePlatformClick listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share_cancel) {
            dismiss();
            return;
        }
        // With no listener set, platform clicks do nothing.
        if (mListener != null) {
            mListener.onPlatformClick(v.getId());
        }
    }

    public interface OnSharePlatformClick {
        void onPlatformClick(int id);
    }
}
