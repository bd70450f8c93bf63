/*
 * Shows the user's orders. initData fetches them through UserApi.orderList behind a progress
 * dialog, and when rs is 1 it sets a new OrderAdapter over the returned list. onRestart runs
 * initData again, so returning to the screen refetches the orders and replaces the adapter. The
 * back image closes the screen.
 */
package com.lanvato.decorate.activity.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.orders.OrderAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.orders.OrderListBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;

import java.util.List;

/**
 * 我的订单页面
 */
public class OrderActivity extends BaseActivity {

    @Bind(R.id.iv_order_back)
    ImageView ivOrderBack;
    @Bind(R.id.lv_order_myorder)
    ListView lvOrderMyorder;

    /* 用来接收请求的网络数据 */
	List<OrderListBean.DataEntity.OrderListEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.decorate_activity_order);
	}

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        UserApi.orderList(new OnHttpTaskListener<OrderListBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
            }

            @Override
            public void onFinishTask(final OrderListBean orderListBean) {
                // Any other rs keeps whatever adapter was already set; the dialog is closed on
                // both paths.
                if (1 == orderListBean.getData().getRs()) {
					list = orderListBean.getData().getOrderList();
                    lvOrderMyorder.setAdapter(new OrderAdapter(list,OrderActivity.this));
				}
                DissProDialog();
            }
        });
    }

    @OnClick(R.id.iv_order_back)
    @Override
    public void back(View view) {
		finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
        // Each return to this screen starts a fresh request and a new progress dialog.
        initData();
	}
}
