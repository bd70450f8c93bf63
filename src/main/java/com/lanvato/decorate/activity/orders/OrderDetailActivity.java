/*
 * Shows one order's sub-orders and payment totals, and for a lone sub-order with status 1 runs a
 * 24-hour countdown that cancels that sub-order when it reaches zero. initView reads the order ID,
 * requests the order detail, fills the list adapter and picks which summary views show, then
 * setTitle writes the money totals. The countdown needs server time first: getServerTime leads to
 * startTimerTask, whose MyTimerTask lowers the shared remainderTime each second on the UI thread
 * until cancelOrderAuto runs. onRestart reloads everything, and onDestroy stops the timer.
 */
package com.lanvato.decorate.activity.orders;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.orders.OrderDetailAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.SystemTimeBean;
import com.lanvato.decorate.bean.orders.OrderCancleBean;
import com.lanvato.decorate.bean.orders.OrderDetailBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.UIUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.lv_order_detail_myorder)
    ListView lvOrderDetailMyorder;
    @Bind(R.id.im_order_detail_back)
    ImageView imOrderDetailBack;
    @Bind(R.id.tv_order_detail_number)
    TextView tvOrderDetailNumber;
    @Bind(R.id.tv_order_detail_total_money)
    TextView tvOrderDetailTotalMoney;
    @Bind(R.id.tv_order_detail_title_wait_to_pay)
    TextView tvOrderDetailTitleBottomLeft;
    @Bind(R.id.tv_order_detail_already_pay)
    TextView tvOrderDetailAlreadyPay;
    @Bind(R.id.tv_order_detail_time_remainder)
    public TextView tvOrderDetailTimeRemainder;
    @Bind(R.id.ll_order_detail_title_bottom)
    LinearLayout llOrderDetailWaitToPay;

    private OrderDetailAdapter adapter;

    @Bind(R.id.tv_order_detail_decrate_file)
    TextView tvOrderDetailDecrateFile;
    OrderDetailBean orderDetailBean;
    private Long orderId;
    private Long suborderId;
    List<OrderDetailBean.DataEntity.SubOrderListEntity> list;

    /**
     * Both values are in milliseconds. serverTime is the server's current time, and remainderTime
     * is what is left of the 24-hour window; only UI-thread code changes it.
     */
    long remainderTime, serverTime;
    MyTimerTask task;
    Timer timer;
    /**
     * Hours, minutes and seconds split from remainderTime on each tick, for the countdown text.
     */
    int hour, min, se;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_order_detail);
    }

    @Override
    protected void initView() {
        // A missing extra falls back to 1, so the screen then requests order 1.
        orderId = getIntent().getLongExtra("orderId", 1);
        suborderId = getIntent().getLongExtra("suborderId", 1);

        tvOrderDetailNumber.setText(UIUtil.getString(R.string.order_detail_order_number) + orderId);

        UserApi.orderDetail("" + orderId, new OnHttpTaskListener<OrderDetailBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
            }

            @Override
            public void onFinishTask(OrderDetailBean bean) {
                // When rs is not 1, orderDetailBean and list keep the values from any earlier
                // load, as after onRestart, and the rest of this callback rebuilds the screen from
                // them.
                if (bean.getData().getRs() == 1) {
                    orderDetailBean = bean;
                    list = bean.getData().getSubOrderList();
                }
                if (list != null) {
                    adapter = new OrderDetailAdapter(orderId, list, OrderDetailActivity.this);
                    lvOrderDetailMyorder.setAdapter(adapter);
                    // A countdown from an earlier load stops once the order no longer waits on one
                    // unpaid sub-order (say it was paid elsewhere), so it cannot cancel the order.
                    if ((list.size() != 1 || list.get(0).getSuborderStatus() != 1) && timer != null) {
                        timer.cancel();
                    }

                    // A single sub-order hides the totals block. More than one shows it. An empty
                    // list matches neither branch and leaves visibilities unchanged.
                    if (list.size() == 1) {
                        tvOrderDetailTotalMoney.setVisibility(View.GONE);
                        llOrderDetailWaitToPay.setVisibility(View.GONE);
                        tvOrderDetailAlreadyPay.setVisibility(View.GONE);
                        if (list.get(0).getSuborderStatus() == 1) {
                            tvOrderDetailTimeRemainder.setVisibility(View.VISIBLE);
                            getServerTime();
                        } else {
                           tvOrderDetailTimeRemainder.setVisibility(View.GONE);
                        }
                    } else if (list.size() > 1) {
                        tvOrderDetailTotalMoney.setVisibility(View.VISIBLE);
                        llOrderDetailWaitToPay.setVisibility(View.VISIBLE);
                        tvOrderDetailAlreadyPay.setVisibility(View.VISIBLE);
                    }
                }
                // This runs even when no list arrived. setTitle returns at once while
                // orderDetailBean is still null.
                setTitle();
                DissProDialog();
            }
        });
    }

    /**
     * Example: an order placed 30 minutes before server time gives 86,400,000 - 1,800,000 =
     * 84,600,000 ms. The extra second makes it 84,601,000, and the first tick, which runs at once,
     * subtracts it again, so the text opens at 23 hours 30 minutes 0 seconds.
     */
    private void startTimerTask() {
        // orders are auto-cancelled 24 hours after being placed
        remainderTime = 86400000L - (serverTime - orderDetailBean.getData().getOrder()
                .getOrderTimeLong());
        remainderTime += 1 * 1000;
        // A cancelled Timer cannot take new tasks, and a TimerTask that was scheduled or cancelled
        // cannot be scheduled again. Each call therefore stops the old pair and builds a fresh
        // Timer and task, so a restart replaces the countdown instead of adding a second one.
        if (timer == null) {
            timer = new Timer();
        } else if (timer != null) {
            timer.cancel();
            timer = null;
            timer = new Timer();
        }
        if (task == null) {
            task = new MyTimerTask();
        } else if (task != null) {
            task.cancel();
            task = null;
            task = new MyTimerTask();
        }
        // Starts after a delay of 0 and then repeats every 1000 ms on the Timer's own thread.
        timer.schedule(task, 0, 1 * 1000);
    }

    public class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            // The Timer thread hands each tick to the UI thread, so both the view updates and the
            // changes to remainderTime happen there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    remainderTime -= 1 * 1000;
                    // Zero or less ends the countdown. If more than 24 hours have already passed,
                    // this happens on the very first tick: the timer stops and the sub-order is
                    // cancelled.
                    if (remainderTime < 1) {

                        if (timer != null) {
                            timer.cancel();
                        }
                        cancelOrderAuto();
                    } else {
                        // Example with 84,600,000 ms: hour = 84,600 / 3600 = 23, min = (84,600,000
                        // - 82,800,000) / 60,000 = 30, se = 0.
                        hour = (int) ((remainderTime / 1000) / 60 / 60);
                        min = (int) ((remainderTime - hour * 60 * 60 * 1000) / 1000 / 60);
                        se = (int) ((remainderTime - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000);
                        if (min < 10) {
                            // The binder's unbind nulls this field, so a tick that arrives after
                            // unbinding writes nothing.
                            if (tvOrderDetailTimeRemainder != null) {
                                tvOrderDetailTimeRemainder.setText(UIUtil.getString(R.string.order_detail_time_reminder) +
                                        hour + "小时" + min + "分钟" + se + "秒");
                            }
                        } else {
                            if (tvOrderDetailTimeRemainder != null) {
                                tvOrderDetailTimeRemainder.setText(UIUtil.getString(R.string.order_detail_time_reminder) +
                                        hour + "小时" + min + "分钟" + se + "秒");
                            }
                        }
                    }
                }
            });
        }
    }

    public void setTitle() {
        ForegroundColorSpan textSpan = new ForegroundColorSpan(getResources().getColor(R.color.person_center_text_color));
        ForegroundColorSpan textnegativeSpan = new
                ForegroundColorSpan(getResources().getColor(R.color.decorate_negative_button_color_normal));

        // The spans above are built first, but nothing is written until an order detail has
        // loaded.
        if (orderDetailBean == null) {
            return;
        }
        OrderDetailBean.DataEntity.OrderEntity orderEntity = orderDetailBean.getData().getOrder();

        if (orderEntity != null) {
            String titleTotalMoney = UIUtil.getString(R.string.order_detail_title_total_money) + orderEntity.getContractAmount() + "元";
            tvOrderDetailTotalMoney.setText(titleTotalMoney);

            // The amount paid is the sum of the decoration balance, material deposit and sets
            // deposit. For example, 3000 + 1000 + 500 gives 4500.
            BigDecimal totalMoneyRightcalc = orderEntity.getPaidDecorationBalance().add(orderEntity.getPaidMaterialDeposit()).add
                    (orderEntity.getPaidSetsDeposit());
            String totalMoneyRight = UIUtil.getString(R.string.order_detail_title_total_money_below_right) +
                    totalMoneyRightcalc + "元";
            tvOrderDetailAlreadyPay.setText(totalMoneyRight);

            // The amount still owed is the contract amount minus the same three payments. With a
            // contract of 10000 and the payments above, it is 5500.
            BigDecimal totalMoneyLeftcalc = orderEntity.getContractAmount().subtract(orderEntity.getPaidDecorationBalance())
                    .subtract(orderEntity.getPaidMaterialDeposit()).subtract(orderEntity.getPaidSetsDeposit());
            String totalMoneyLeft = UIUtil.getString(R.string.order_detail_title_total_money_below_left) +
                    totalMoneyLeftcalc + "元";
            SpannableStringBuilder builder = new SpannableStringBuilder(totalMoneyLeft);
            // The fixed indexes colour characters 0 to 4 with the first colour and everything from
            // index 6 to the end with the second. The character at index 5 gets neither colour.
            builder.setSpan(textSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(textnegativeSpan, 6, totalMoneyLeft.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOrderDetailTitleBottomLeft.setText(builder);
        }
    }

    @OnClick(R.id.im_order_detail_back)
    public void goBack(View v) {
        // Opens OrderActivity and finishes this screen, rather than returning to whatever screen
        // lies underneath. Back presses do the same.
        ActivityUtils.startActivityAndFinish(this, OrderActivity.class);
    }

    @OnClick(R.id.tv_order_detail_decrate_file)
    public void onClick() {

        ActivityUtils.startActivity(this, DecorateFileActivity.class);
    }

    private void getServerTime() {
        // Errors are ignored, so with no server time the countdown never starts and the remainder
        // text stays as it is. An answer that arrives after destroy starts no countdown either.
        UserApi.getServerTime(new OnHttpTaskListener<SystemTimeBean>() {
            @Override
            public void onPreTask() {

            }

            @Override
            public void onTaskError() {

            }

            @Override
            public void onFinishTask(SystemTimeBean bean) {

                // isDestroyed keeps a late answer from creating a Timer on a screen that onDestroy
                // has already cleaned up.
                if (bean.getData().getRs() == 1 && !isDestroyed()) {
                    serverTime = bean.getData().getNow();
                    startTimerTask();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both the timer and the task stops further ticks, so a destroyed screen
        // neither updates the text nor cancels the order.
        if (timer != null) {
            timer.cancel();

        }
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Cancels the first sub-order, the only one while a countdown runs. Only on success (rs 1) it
     * marks that sub-order with status 100 and hides the countdown.
     */
    private void cancelOrderAuto() {

        // list.get(0) needs at least one element. The countdown that leads here starts only when
        // the list holds exactly one.
        if (list != null) {
            final OrderDetailBean.DataEntity.SubOrderListEntity subOrderListEntity = list.get(0);

            // Sends the IDs stored in the sub-order itself, not the orderId and suborderId the
            // activity read from its intent.
            UserApi.orderCancle(subOrderListEntity.getOrderId() + "", subOrderListEntity.getSuborderId() + "", new
                    OnHttpTaskListener<OrderCancleBean>() {

                        @Override
                        public void onPreTask() {

                        }

                        // A failed request changes nothing. The timer has already stopped, so the
                        // countdown text stays at its last value and the request is not retried.
                        @Override
                        public void onTaskError() {

                        }

                        @Override
                        public void onFinishTask(OrderCancleBean bean) {
                            if (bean.getData().getRs() == 1 && tvOrderDetailTimeRemainder != null && subOrderListEntity != null &&
                                    tvOrderDetailTimeRemainder != null && adapter != null) {
                                tvOrderDetailTimeRemainder.setText("时间结束，订单已自动取消");
                                subOrderListEntity.setSuborderStatus
                                        (100);
                                tvOrderDetailTimeRemainder.setVisibility(View.GONE);
                                // After the status change, the list view is asked to redraw its
                                // rows from the adapter.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    @Override
    protected void onRestart() {

        super.onRestart();
        // Coming back to this screen sends a fresh detail request. If the order no longer has one
        // sub-order with status 1, the check in initView stops the old countdown.
        initView();
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.startActivityAndFinish(this, OrderActivity.class);
    }
}
