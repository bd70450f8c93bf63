/*
 * Loads the user's reservation list from the server as soon as the view is built and shows it in a
 * list. A progress dialog covers the request. The list is filled only when the response reports
 * success, and nothing here reloads it afterwards.
 */
package com.lanvato.decorate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.reservation.BookhelperAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.reservation.ReservationListBean;
import com.lanvato.decorate.common.MyApplication;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;

/**
 * 预约小助手：列出用户的预约（样板间、量房、到店选材、现场交底）
 */
public class MessageBookHelperActivity extends BaseActivity {

    WindowView titleView;
    ListView lvBookHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_message_book_helper);
    }

    @Override
    protected void initView() {
        titleView = (WindowView) findViewById(R.id.titleView);
        lvBookHelper = (ListView) findViewById(R.id.lv_message_book_helper);
        titleView.setTitle(R.string.message_book_helper);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBookList();
    }

    /**
     * 获取预约列表
     */
    private void getBookList() {
        // Both the error and finish callbacks close the dialog opened in onPreTask.
        UserApi.getOrderList(new OnHttpTaskListener<ReservationListBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                // On a network error the dialog closes and the list stays empty, with no message
                // shown.
                DissProDialog();
            }

            @Override
            public void onFinishTask(ReservationListBean bean) {
                DissProDialog();
                // An rs value of 1 marks success. Any other value leaves the list empty without
                // telling the user.
                if (bean.getData().getRs() == 1) {
                    BookhelperAdapter adapter = new BookhelperAdapter(mContext, bean.getData().getReservationList());
                    // The time is set before the adapter is attached, so the first rendering
                    // already has it.
                    adapter.setNowTime(MyApplication.serviceTimeMillis());
                    lvBookHelper.setAdapter(adapter);
                }
            }
        });
    }
}
