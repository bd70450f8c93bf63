/*
 * Shows an order's invoice form, lets the user fill in title, content, recipient, phone, region
 * and detailed address, and submits it for that order. initView fills the amount labels and
 * orderId from the launching intent and prefills title, content and phone. Taps reach onClick,
 * which opens an address picker, opens an explanation page, or runs the submit path. On submit,
 * getTableInfo copies the trimmed texts into String fields, isEmpty checks them, and
 * UserApi.receiptOrderListAdd sends them. onActivityResult writes the picked region back into the
 * address field.
 */
package com.lanvato.decorate.activity.personal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.ReceiptOrderListBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.ui.addresswheel.cascade.activity.AddressMainActivity;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

/**
 * 发票信息界面
 */
public class ReceiptInfoActivity extends BaseActivity {
    /**
     * Package-visible so the binder can assign them directly. Each field stays null until
     * ButterKnife.bind(this) in onCreate runs.
     */
    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.tv_decorate_receipt_limit)
    TextView tvDecorateReceiptLimit;
    @Bind(R.id.tv_decorate_receipt_limit_money)
    TextView tvDecorateReceiptLimitMoney;
    @Bind(R.id.tv_decorate_receipt_money_reminder)
    TextView tvDecorateReceiptMoneyReminder;
    @Bind(R.id.tv_decorate_info_money_amount)
    TextView tvDecorateInfoMoneyAmount;
    @Bind(R.id.tv_decorate_receipt_head_reminder)
    TextView tvDecorateReceiptHeadReminder;
    /**
     * Editable, and prefilled in initView with a default title string that the user may overwrite.
     */
    @Bind(R.id.tv_decorate_receipt_head)
    EditText tvDecorateReceiptHead;
    @Bind(R.id.tv_personal_receipt_info_content_reminder)
    TextView tvPersonalReceiptInfoContentReminder;
    @Bind(R.id.tv_personal_receipt_info_content)
    TextView tvPersonalReceiptInfoContent;
    @Bind(R.id.tv_personal_receipt_receiver_person_phone_reminder)
    TextView tvPersonalReceiptReceiverPersonPhoneReminder;
    @Bind(R.id.tv_personal_receipt_receiver_person)
    EditText tvPersonalReceiptReceiverPerson;
    @Bind(R.id.tv_personal_receipt_connection_person_phone_reminder)
    TextView tvPersonalReceiptConnectionPersonPhoneReminder;
    @Bind(R.id.tv_personal_receipt_connection_person_phone)
    EditText tvPersonalReceiptConnectionPersonPhone;
    @Bind(R.id.tv_personal_receipt_connection_person_adddress_reminder)
    TextView tvPersonalReceiptConnectionPersonAdddressReminder;
    /**
     * Has an editable type but is made non-focusable in initView, so a tap opens the address
     * picker instead of a keyboard. Its text comes from onActivityResult.
     */
    @Bind(R.id.tv_personal_receipt_connection_person_adddress)
    EditText tvPersonalReceiptConnectionPersonAdddress;
    @Bind(R.id.tv_personal_receipt_connection_person_detail_adddress_reminder)
    TextView tvPersonalReceiptConnectionPersonDetailAdddressReminder;
    @Bind(R.id.tv_personal_receipt_connection_person_detail_adddress)
    EditText tvPersonalReceiptConnectionPersonDetailAdddress;
    @Bind(R.id.ll_receipt_info_instrument)
    TextView llReceiptInfoInstrument;
    @Bind(R.id.tv_receipt_list_bottom_money_reminder)
    TextView tvReceiptListBottomMoneyReminder;
    @Bind(R.id.tv_receipt_info_bottom_money)
    TextView tvReceiptInfoBottomMoney;
    @Bind(R.id.ll_receipt_info_bottom_money_reminder)
    LinearLayout llReceiptInfoBottomMoneyReminder;
    @Bind(R.id.ll_receipt_info_bottom_money_confirm)
    TextView llReceiptInfoBottomMoneyConfirm;

    /**
     * A snapshot of the form taken by getTableInfo on each submit tap. isEmpty and the request
     * read these fields, not the views.
     */
    String amount, title, content, recipient, recipientCellphone, region, recipientAddress;
    /**
     * The order this invoice belongs to. It is read from the intent extra "orderId" in initView
     * and sent with the request; isEmpty does not check it.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since bind looks up these ids in this
        // layout and throws on any that are missing.
        setContentView(R.layout.decorate_activity_personal_receipt);
        ButterKnife.bind(this);
        titleView.setTitle(R.string.personal_center_my_receipt);
        titleView.setTitleTextColor(R.color.person_center_text_color);
        // The left title button closes the screen without calling setResult, so the caller
        // receives the default result, not 1.
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Reads bound views, so bind in onCreate must already have run. setFlags replaces the
        // paint's flags with only the underline flag, and the next line adds anti-aliasing back.
        llReceiptInfoInstrument.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        llReceiptInfoInstrument.getPaint().setAntiAlias(true);//抗锯齿
        // The "data" extra is the amount as a string, shown with a currency sign in both labels.
        tvDecorateInfoMoneyAmount.setText("￥" + getIntent().getStringExtra("data"));
        tvReceiptInfoBottomMoney.setText("￥" + getIntent().getStringExtra("data"));
        tvDecorateReceiptHead.setText(UIUtil.getString(R.string.personal_center_single_person));
        tvPersonalReceiptInfoContent.setText(UIUtil.getString(R.string.personal_center_receipt_content));
        tvPersonalReceiptConnectionPersonAdddress.setFocusable(false);
        // Read once here; every submit sends this same value.
        orderId = getIntent().getStringExtra("orderId");
        // The contact phone is prefilled from the stored "imAccount" preference value and can
        // still be edited before submitting.
        tvPersonalReceiptConnectionPersonPhone.setText(SharePrefUtil.getString("imAccount"));
    }

    /**
     * 获得表格信息
     */
    private void getTableInfo() {
        // Taken from the intent rather than from a label, so it carries no currency prefix.
        amount = getIntent().getStringExtra("data");
        // Each value is trimmed, so input of only spaces becomes empty and isEmpty rejects it; for
        // example "  abc " is stored as "abc".
        title = tvDecorateReceiptHead.getText().toString().trim();
        content = tvPersonalReceiptInfoContent.getText().toString().trim();
        recipient = tvPersonalReceiptReceiverPerson.getText().toString().trim();
        recipientCellphone = tvPersonalReceiptConnectionPersonPhone.getText().toString().trim();
        region = tvPersonalReceiptConnectionPersonAdddress.getText().toString().trim();
        recipientAddress = tvPersonalReceiptConnectionPersonDetailAdddress.getText().toString().trim();
    }

    /**
     * A single handler for three ids. The binder attaches debounced listeners, and the switch
     * picks the action by the tapped view's id.
     */
    @OnClick({R.id.tv_personal_receipt_connection_person_adddress, R.id.ll_receipt_info_instrument, R.id.ll_receipt_info_bottom_money_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_receipt_connection_person_adddress://联系人地址
                // Starts the address picker for a result; onActivityResult later reads its
                // "address" extra.
                ActivityUtils.startActivityForResult(this, AddressMainActivity.class);
                break;
            case R.id.ll_receipt_info_instrument: //开票说明
                Intent intent = new Intent(this, WebViewActivity.class);
                // Passes WebViewActivity.RECEIPT_EXPLAIN under KEY_ACTION. This is started without
                // requesting a result.
                intent.putExtra("KEY_ACTION", WebViewActivity.RECEIPT_EXPLAIN);
                startActivity(intent);
                break;
            case R.id.ll_receipt_info_bottom_money_confirm://提 交
                // Must run before isEmpty, because isEmpty checks the String fields, which
                // otherwise still hold null or values from an earlier tap.
                getTableInfo();
                // isEmpty returns true when something is missing, so the request is sent only when
                // all six form values have text.
                if (!isEmpty()) {
                    UserApi.receiptOrderListAdd(orderId, amount, title, content, recipient, recipientCellphone, region, recipientAddress, new OnHttpTaskListener<ReceiptOrderListBean>() {
                        // The start and error callbacks are empty, so nothing on screen changes
                        // while the request runs or if it fails.
                        @Override
                        public void onPreTask() {

                        }

                        @Override
                        public void onTaskError() {

                        }

                        @Override
                        public void onFinishTask(ReceiptOrderListBean bean) {
                            // Only rs equal to 1 counts as success. Any other value leaves the
                            // form open and unchanged, so submit can be tapped again.
                            if (bean.getData().getRs() == 1) {
                                ToastUtil.showShortToast("提交成功");
                                // Result code 1 is set before ActivityUtils hands off to
                                // ReceiptHistoryActivity, so an activity that opened this one for
                                // a result receives 1.
                                setResult(1);
                                ActivityUtils.startActivityAndFinish(ReceiptInfoActivity.this, ReceiptHistoryActivity.class);
                            }
                        }
                    });
                }

        }
    }

    /**
     * 判空处理
     */
    private boolean isEmpty() {
        // Starts as true (something missing) and becomes false only when every check passes.
        // Checks run in form order and stop at the first empty value, so only that field gets a
        // toast: with an empty title and an empty recipient, only the title message shows.
        boolean ret = true;
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_receipt_head_cannot_empty));
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_receipt_content_connot_empty));
        } else if (TextUtils.isEmpty(recipient)) {
            ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_recieve_person_cannot_empty));
        } else if (TextUtils.isEmpty(recipientCellphone)) {
            ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_connection_phone_number_cannot_empty));
        } else if (TextUtils.isEmpty(region)) {
            // region holds the address chosen in the picker, so this toast means no address has
            // been picked yet.
            ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_zero_cannot_empty));
        } else if (TextUtils.isEmpty(recipientAddress)) {
            ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_detail_address_cannot_empty));
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Any return that carries non-null data updates the region field, whatever the requestCode or
     * resultCode. A missing "address" extra gives null, which the field shows as empty, so isEmpty
     * then blocks submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            String address = data.getStringExtra("address");
            tvPersonalReceiptConnectionPersonAdddress.setText(address);
        }
    }
}
