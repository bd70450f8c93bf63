/*
 * Books a showroom visit for tomorrow at a whole hour. initView reads the title and opening hours
 * from the intent, sets up the hour picker and puts tomorrow's date into visitDay. initData asks
 * the server for a registered house, prefills the form with it and keeps its id and coordinates.
 * Submit validates the fields, builds the visit time from visitDay and the picked hour, and posts
 * the booking; on success it opens the success page and closes this one.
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
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.reservation.AddressBean;
import com.lanvato.decorate.bean.reservation.ReserveSuccessBean;
import com.lanvato.decorate.bean.reservation.SubmitBookBean;
import com.lanvato.decorate.net.api.ProduceApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.ui.timewheel.TimePicker;
import com.lanvato.decorate.utils.TimeUtil;
import com.lanvato.decorate.utils.ToastUtil;

import java.util.Calendar;

/**
 * 预约参观体验馆：extras "title"、"open"、"close"（开放的起止整点）。
 * 选择次日参观的整点，填写房屋信息（有登记过的房屋时预先填好），提交后打开预约成功页面。
 */
public class ReserveInfoActivity extends BaseActivity {

    private WindowView titleView;
    private TextView tvReserveInfoDate;
    private TimePicker tpReserveInfoHour;
    private EditText etReserveInfoAddress;
    private EditText etReserveInfoCommunity;
    private EditText etReserveInfoType;
    private EditText etReserveInfoArea;
    private Button btnReserveInfoSubmit;

    /** 参观日期：次日 */
    private Calendar visitDay;
    /**
     * Id and coordinates of the registered house. They stay 0 when the house request fails or
     * returns none, and are sent as they are.
     */
    private int houseId;
    private double latitude;
    private double longtitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_reserve_info);
    }

    @Override
    protected void initView() {
        titleView = (WindowView) findViewById(R.id.titleView);
        tvReserveInfoDate = (TextView) findViewById(R.id.tv_reserve_info_date);
        tpReserveInfoHour = (TimePicker) findViewById(R.id.tp_reserve_info_hour);
        etReserveInfoAddress = (EditText) findViewById(R.id.et_reserve_info_address);
        etReserveInfoCommunity = (EditText) findViewById(R.id.et_reserve_info_community);
        etReserveInfoType = (EditText) findViewById(R.id.et_reserve_info_type);
        etReserveInfoArea = (EditText) findViewById(R.id.et_reserve_info_area);
        btnReserveInfoSubmit = (Button) findViewById(R.id.btn_reserve_info_submit);

        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            titleView.setTitle(R.string.reservation_info_title);
        } else {
            titleView.setTitle(title);
        }
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Missing open or close extras default to 0 and are passed to the picker as is.
        tpReserveInfoHour.init(mContext, getIntent().getIntExtra("open", 0), getIntent().getIntExtra("close", 0));
        // Calendar.add rolls over month and year ends, so on the last day of a month visitDay
        // becomes the first day of the next one. It keeps the current time of day, which submit
        // later replaces.
        visitDay = Calendar.getInstance();
        visitDay.add(Calendar.DAY_OF_MONTH, 1);
        tvReserveInfoDate.setText(getString(R.string.reservation_info_date,
                TimeUtil.convertTimeToString("yyyy年MM月dd日", visitDay.getTimeInMillis())));
    }

    @Override
    protected void initData() {
        // Prefilling is best effort: errors are ignored and no dialog is shown, so the form stays
        // usable while this runs.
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
                    // These values are stored even when fillHouse leaves the form text unchanged,
                    // so a booking can carry this house id with an address the user typed.
                    houseId = house.getHouseId();
                    latitude = house.getLatitude();
                    longtitude = house.getLongtitude();
                    fillHouse(house, etReserveInfoAddress, etReserveInfoCommunity, etReserveInfoType, etReserveInfoArea);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        btnReserveInfoSubmit.setOnClickListener(this);
    }

    /**
     * 把登记过的房屋填进表单的地址、小区、户型和面积，已输入的内容不覆盖（一键购买也用）
     */
    static void fillHouse(AddressBean.DataEntity.HouseEntity house, EditText address, EditText community,
                          EditText type, EditText area) {
        fillIfEmpty(address, house.getHouseAddress());
        fillIfEmpty(community, house.getHouseCommunity());
        fillIfEmpty(type, house.getHouseType());
        // A zero or negative area leaves the area field untouched.
        if (house.getHouseArea() > 0) {
            fillIfEmpty(area, String.valueOf(house.getHouseArea()));
        }
    }

    private static void fillIfEmpty(EditText editText, String text) {
        // A null value from the server is skipped, and a field that already has text, even just
        // whitespace, is never overwritten.
        if (editText.getText().length() == 0 && text != null) {
            editText.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reserve_info_submit) {
            submit();
        }
    }

    private void submit() {
        String address = etReserveInfoAddress.getText().toString().trim();
        String community = etReserveInfoCommunity.getText().toString().trim();
        String type = etReserveInfoType.getText().toString().trim();
        String area = etReserveInfoArea.getText().toString().trim();
        // Checks run in form order and stop at the first problem with a toast: address, community,
        // type, then area.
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
            // The trimmed area must parse as a number. An empty field or text such as 12a throws
            // and shows the area toast, while 85.5 is sent as 85.5.
            houseArea = Double.parseDouble(area);
        } catch (NumberFormatException e) {
            ToastUtil.showShortToast(R.string.reservation_need_area);
            return;
        }

        // A clone is changed so that visitDay stays the plain next day for later submits. With
        // picked hour 10, the time becomes tomorrow at 10:00:00.000, and its milliseconds are sent
        // as the reservation time.
        Calendar time = (Calendar) visitDay.clone();
        time.set(Calendar.HOUR_OF_DAY, tpReserveInfoHour.getHourOfDay());
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);

        SubmitBookBean book = new SubmitBookBean();
        book.setAddress(address);
        book.setCommunity(community);
        book.setType(type);
        book.setArea(houseArea);
        book.setLatitude(latitude);
        book.setLongtitude(longtitude);
        book.setReservationTime(time.getTimeInMillis());
        book.setHouseId(houseId);
        ProduceApi.addReserve(book, new OnHttpTaskListener<ReserveSuccessBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.reservation_submitting);
            }

            @Override
            public void onTaskError() {
                // A network error only closes the dialog, leaving the form filled for a retry.
                DissProDialog();
            }

            @Override
            public void onFinishTask(ReserveSuccessBean bean) {
                DissProDialog();
                // On rs 1, the reply's own reservation time and receiver details, not the local
                // values, are passed to the success page. This page is then finished, so going
                // back skips the form. Otherwise the form stays open for another try.
                if (bean.getData().getRs() == 1) {
                    ReserveSuccessBean.DataEntity.ReservationEntity reservation = bean.getData().getReservation();
                    Intent intent = new Intent(mContext, ReserveSussessActivity.class);
                    intent.putExtra("successmsg", getString(R.string.reservation_success_msg,
                            TimeUtil.convertTimeToString("yyyy年MM月dd日 HH:mm", reservation.getReservationTimeLong())));
                    intent.putExtra("Role", reservation.getReceiverRole());
                    intent.putExtra("Receiver", reservation.getReceiver());
                    intent.putExtra("CellPhone", reservation.getReceiverCellPhone());
                    intent.putExtra("Introduction", reservation.getSelfIntroduction());
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShortToast(R.string.reservation_failed);
                }
            }
        });
    }
}
