/*
 * Shows the details of the order whose id is stored under HAS_PAY_ORDERID, as one multi-line text
 * block. The base class runs initView and then initData from setContentView, so the views are
 * found before the detail request starts. The request callbacks show the loading dialog and then
 * dismiss it.
 */
package com.lanvato.decorate.activity.orders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.orders.OrderDetailBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.TimeUtil;
import com.lanvato.decorate.utils.UIUtil;

/**
 * 装修档案：订单详情打开，不带参数。显示当前装修订单（支付后记下的 HAS_PAY_ORDERID）的
 * 合同编号、套餐、房屋地址、联系人和下单时间；还没有已支付的订单时显示“暂无装修档案”
 */
public class DecorateFileActivity extends BaseActivity {

    WindowView titleView;
    TextView tvDecorateFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_decorate_file);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.titleView);
        tvDecorateFile = findViewById(R.id.tv_decorate_file);
        titleView.setTitle(R.string.title_decorate_file);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Nothing is requested when no paid order id is stored, and the text view keeps whatever
        // the layout gives it.
        String orderId = SharePrefUtil.getString("HAS_PAY_ORDERID");
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        UserApi.orderDetail(orderId, new OnHttpTaskListener<OrderDetailBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                // On a network error only the dialog is dismissed; no message is shown and the
                // text is left unchanged.
                DissProDialog();
            }

            @Override
            public void onFinishTask(OrderDetailBean bean) {
                DissProDialog();
                // The text is filled only when the server reports rs 1 and includes an order; any
                // other reply leaves the view as it was.
                if (bean.getData().getRs() == 1 && bean.getData().getOrder() != null) {
                    OrderDetailBean.DataEntity.OrderEntity order = bean.getData().getOrder();
                    // Each line is a string resource label followed by the order value. The amount
                    // gets a yuan suffix, and the order time, in milliseconds, is formatted as
                    // year-month-day hour:minute.
                    tvDecorateFile.setText(UIUtil.getString(R.string.order_detail_order_number) + order.getOrderId()
                            + "\n" + UIUtil.getString(R.string.decorate_file_contract_number) + order.getContractNumber()
                            + "\n" + UIUtil.getString(R.string.order_myorder_order_planName) + order.getGoodsSetsName()
                            + "\n" + UIUtil.getString(R.string.decorate_file_address) + order.getHouseAddress()
                            + "\n" + UIUtil.getString(R.string.decorate_file_contacts) + order.getContacts()
                            + "\n" + UIUtil.getString(R.string.decorate_file_cellphone) + order.getCellphone()
                            + "\n" + UIUtil.getString(R.string.order_detail_title_total_money) + order.getContractAmount() + "元"
                            + "\n" + UIUtil.getString(R.string.decorate_file_order_time)
                            + TimeUtil.convertTimeToString("yyyy-MM-dd HH:mm", order.getOrderTimeLong()));
                }
            }
        });
    }
}
