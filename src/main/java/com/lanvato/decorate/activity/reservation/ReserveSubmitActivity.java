/*
 * Places an order for a decoration package and hands it to online payment. initData starts two
 * independent requests: one loads the package named by the data extra along with a phone number,
 * and the other prefills the house fields through ReserveInfoActivity.fillHouse and keeps the
 * coordinates. Tapping the month label opens the schedule screen for a result that sets
 * expectStartMonth. Submit checks that the package and month are present and the form is complete,
 * saves the order, and on success opens the payment page and finishes.
 */
package com.lanvato.decorate.activity.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.orders.PayOnlineActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.orders.OrderSaveBean;
import com.lanvato.decorate.bean.reservation.AddressBean;
import com.lanvato.decorate.bean.reservation.GoodsSetBean;
import com.lanvato.decorate.bean.reservation.SaveOrderBean;
import com.lanvato.decorate.net.api.ProduceApi;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.ToastUtil;

/**
 * 一键购买：extra "data" 为套餐id（没有时由服务器给出在售套餐）。
 * 显示套餐和价格，从装修档期选择开工月份，填写房屋信息和联系电话，保存订单后打开在线支付。
 */
public class ReserveSubmitActivity extends BaseActivity {

    /** 打开装修档期的请求码；档期页面以结果码1返回所选月份 */
    private static final int REQUEST_SCHEDULE = 1;

    private WindowView titleView;
    private TextView tvReserveSubmitGoodsName;
    private TextView tvReserveSubmitPrice;
    private TextView tvReserveSubmitMonth;
    private EditText etReserveSubmitAddress;
    private EditText etReserveSubmitCommunity;
    private EditText etReserveSubmitType;
    private EditText etReserveSubmitArea;
    private EditText etReserveSubmitContacts;
    private Button btnReserveSubmitConfirm;

    /**
     * Set only by a successful package reply. Submit refuses to run while it is null, and its id
     * and price feed the order and the payment page.
     */
    private GoodsSetBean.DataEntity.GoodsSetsEntity goodsSets;
    /** 开工月份第一天的毫秒数，未选择时为 null */
    private Long expectStartMonth;
    /**
     * Coordinates of the registered house. They are left at 0 when none is loaded and are sent
     * with the order either way.
     */
    private double latitude;
    private double longtitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_reserve_submit);
    }

    @Override
    protected void initView() {
        titleView = (WindowView) findViewById(R.id.titleView);
        tvReserveSubmitGoodsName = (TextView) findViewById(R.id.tv_reserve_submit_goods_name);
        tvReserveSubmitPrice = (TextView) findViewById(R.id.tv_reserve_submit_price);
        tvReserveSubmitMonth = (TextView) findViewById(R.id.tv_reserve_submit_month);
        etReserveSubmitAddress = (EditText) findViewById(R.id.et_reserve_submit_address);
        etReserveSubmitCommunity = (EditText) findViewById(R.id.et_reserve_submit_community);
        etReserveSubmitType = (EditText) findViewById(R.id.et_reserve_submit_type);
        etReserveSubmitArea = (EditText) findViewById(R.id.et_reserve_submit_area);
        etReserveSubmitContacts = (EditText) findViewById(R.id.et_reserve_submit_contacts);
        btnReserveSubmitConfirm = (Button) findViewById(R.id.btn_reserve_submit_confirm);

        titleView.setTitle(R.string.reservation_submit_title);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing data extra is passed on as null; the package shown is whatever the server
        // returns for it.
        ProduceApi.showGoodsDetail(getIntent().getStringExtra("data"), new OnHttpTaskListener<GoodsSetBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
            }

            @Override
            public void onFinishTask(GoodsSetBean bean) {
                DissProDialog();
                // Any reply without rs 1 or without a package shows the package-needed toast and
                // leaves goodsSets null, which blocks submit.
                if (bean.getData().getRs() == 1 && bean.getData().getGoodsSets() != null) {
                    goodsSets = bean.getData().getGoodsSets();
                    tvReserveSubmitGoodsName.setText(goodsSets.getGoodsSetsName());
                    tvReserveSubmitPrice.setText(getString(R.string.reservation_price, String.valueOf(goodsSets.getGoodsSetsPrice())));
                    // The phone number only fills an empty contacts field, so typed text is kept.
                    if (etReserveSubmitContacts.getText().length() == 0 && bean.getData().getCellphone() != null) {
                        etReserveSubmitContacts.setText(bean.getData().getCellphone());
                    }
                } else {
                    ToastUtil.showShortToast(R.string.reservation_need_goods);
                }
            }
        });
        // Runs alongside the package request without a dialog. Its errors are ignored, and only
        // the house fields and coordinates depend on it.
        ProduceApi.getHouse(new OnHttpTaskListener<AddressBean>() {
            @Override
            public void onPreTask() {
            }

            @Override
            public void onTaskError() {
            }

            @Override
            public void onFinishTask(AddressBean bean) {
                // 有登记过的房屋时预先填好，已输入的内容不覆盖
                if (bean.getData().getRs() == 1 && bean.getData().getHouse() != null) {
                    AddressBean.DataEntity.HouseEntity house = bean.getData().getHouse();
                    latitude = house.getLatitude();
                    longtitude = house.getLongtitude();
                    ReserveInfoActivity.fillHouse(house, etReserveSubmitAddress, etReserveSubmitCommunity,
                            etReserveSubmitType, etReserveSubmitArea);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        tvReserveSubmitMonth.setOnClickListener(this);
        btnReserveSubmitConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reserve_submit_month:
                // The result arrives in onActivityResult under REQUEST_SCHEDULE.
                startActivityForResult(new Intent(mContext, ReservationScheduleActivity.class), REQUEST_SCHEDULE);
                break;
            case R.id.btn_reserve_submit_confirm:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 with data is taken, so a cancelled schedule screen leaves any
        // earlier month in place. getLongExtra falls back to 0, so once a result is accepted
        // expectStartMonth is non-null and the month counts as chosen.
        if (requestCode == REQUEST_SCHEDULE && resultCode == 1 && data != null) {
            expectStartMonth = data.getLongExtra("data", 0);
            // The label shows the schedule screen's String_data text followed by a start-of-work
            // suffix.
            tvReserveSubmitMonth.setText(data.getStringExtra("String_data") + " 开工");
        }
    }

    private void submit() {
        String address = etReserveSubmitAddress.getText().toString().trim();
        String community = etReserveSubmitCommunity.getText().toString().trim();
        String type = etReserveSubmitType.getText().toString().trim();
        String area = etReserveSubmitArea.getText().toString().trim();
        String contacts = etReserveSubmitContacts.getText().toString().trim();
        // Checks stop at the first failure with a toast, in this order: package, month, address,
        // community, type, area, contacts.
        if (goodsSets == null) {
            ToastUtil.showShortToast(R.string.reservation_need_goods);
            return;
        }
        if (expectStartMonth == null) {
            ToastUtil.showShortToast(R.string.reservation_need_month);
            return;
        }
        if (address.length() == 0) {
            ToastUtil.showShortToast(R.string.reservation_need_address);
            return;
        }
        if (community.length() == 0) {
            ToastUtil.showShortToast(R.string.reservation_need_community);
            return;
        }
        if (type.length() == 0) {
            ToastUtil.showShortToast(R.string.reservation_need_type);
            return;
        }
        double houseArea;
        try {
            // As in ReserveInfoActivity, an empty or non-numeric area throws and shows the area
            // toast.
            houseArea = Double.parseDouble(area);
        } catch (NumberFormatException e) {
            ToastUtil.showShortToast(R.string.reservation_need_area);
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.showShortToast(R.string.reservation_need_contacts);
            return;
        }

        // Unlike a visit booking, the order carries no house id. The month is sent as the
        // milliseconds received from the schedule screen.
        SaveOrderBean order = new SaveOrderBean();
        order.setGoodsSetsId(goodsSets.getGoodsSetsId());
        order.setHouseAddress(address);
        order.setHouseCommunity(community);
        order.setHouseType(type);
        order.setHouseArea(houseArea);
        order.setContacts(contacts);
        order.setExpectStartMonth(expectStartMonth);
        order.setLatitude(latitude);
        order.setLongtitude(longtitude);
        UserApi.orderSave(order, new OnHttpTaskListener<OrderSaveBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.reservation_submitting);
            }

            @Override
            public void onTaskError() {
                // A network error just closes the dialog; the form stays for a retry.
                DissProDialog();
            }

            @Override
            public void onFinishTask(OrderSaveBean bean) {
                DissProDialog();
                // Any rs other than 1 shows the failure toast and keeps the form.
                if (bean.getData().getRs() == 1) {
                    // 支付页面按子订单id、下单时间和金额支付第一笔款项
                    Intent intent = new Intent(mContext, PayOnlineActivity.class);
                    intent.putExtra("orderid", bean.getData().getSuborderId());
                    intent.putExtra("orderTime", bean.getData().getOrderTime());
                    // The price is the package price loaded earlier, not a value from the save
                    // reply.
                    intent.putExtra("price", goodsSets.getGoodsSetsPrice());
                    startActivity(intent);
                    // Finishing means that going back from the payment page skips this form.
                    finish();
                } else {
                    ToastUtil.showShortToast(R.string.reservation_failed);
                }
            }
        });
    }
}
