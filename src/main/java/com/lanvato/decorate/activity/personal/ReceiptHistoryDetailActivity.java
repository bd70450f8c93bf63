/*
 * Shows a single invoice request from the user's history. The invoice id arrives in the launching
 * intent; the screen sets up its title bar, loads the invoice through UserApi, and writes the
 * returned fields into three groups of text views: invoice details, shipping details, and
 * recipient details. Views are bound with ButterKnife in onCreate. All text is filled in the
 * asynchronous onFinishTask callback, and only when the response's rs field equals 1.
 */
package com.lanvato.decorate.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.ReiceptDetailBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.TimePattern;
import com.lanvato.decorate.utils.TimeUtil;

/**
 * 历史发票详情
 */
public class ReceiptHistoryDetailActivity extends BaseActivity {

    /**
     * Title bar; its left button closes the screen.
     */
    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.lv_decorate_receipt_history_detail)
    ListView lvDecorateReceiptHistoryDetail;

    @Bind(R.id.tv_personal_receipt_title1)
    TextView tvPersonalReceiptTitle1;
    @Bind(R.id.tv_personal_receipt_title1_attr1_reminder)
    TextView tvPersonalReceiptTitle1Attr1Reminder;
    @Bind(R.id.tv_personal_receipt_title1_attr1)
    TextView tvPersonalReceiptTitle1Attr1;
    @Bind(R.id.tv_personal_receipt_title1_attr2_reminder)
    TextView tvPersonalReceiptTitle1Attr2Reminder;
    @Bind(R.id.tv_personal_receipt_title1_attr2)
    TextView tvPersonalReceiptTitle1Attr2;
    @Bind(R.id.tv_personal_receipt_title1_attr3_reminder)
    TextView tvPersonalReceiptTitle1Attr3Reminder;
    @Bind(R.id.tv_personal_receipt_title1_attr3)
    TextView tvPersonalReceiptTitle1Attr3;
    @Bind(R.id.tv_personal_receipt_title1_attr4_reminder)
    TextView tvPersonalReceiptTitle1Attr4Reminder;
    @Bind(R.id.tv_personal_receipt_title1_attr4)
    TextView tvPersonalReceiptTitle1Attr4;
    @Bind(R.id.tv_personal_receipt_title1_attr5_reminder)
    TextView tvPersonalReceiptTitle1Attr5Reminder;
    @Bind(R.id.tv_personal_receipt_title1_attr5)
    TextView tvPersonalReceiptTitle1Attr5;
    @Bind(R.id.tv_personal_receipt_title1_attr6_reminder)
    TextView tvPersonalReceiptTitle1Attr6Reminder;
    @Bind(R.id.tv_personal_receipt_title1_attr6)
    TextView tvPersonalReceiptTitle1Attr6;
    @Bind(R.id.tv_personal_receipt_title1_attr7_reminder)
    TextView tvPersonalReceiptTitle1Attr7Reminder;
    @Bind(R.id.tv_personal_receipt_title1_attr7)
    TextView tvPersonalReceiptTitle1Attr7;
    //第2项
    @Bind(R.id.tv_personal_receipt_title2)
    TextView tvPersonalReceiptTitle2;
    @Bind(R.id.tv_personal_receipt_title2_attr1_reminder)
    TextView tvPersonalReceiptTitle2Attr1Reminder;
    @Bind(R.id.tv_personal_receipt_title2_attr1)
    TextView tvPersonalReceiptTitle2Attr1;
    @Bind(R.id.tv_personal_receipt_title2_attr2_reminder)
    TextView tvPersonalReceiptTitle2Attr2Reminder;
    @Bind(R.id.tv_personal_receipt_title2_attr2)
    TextView tvPersonalReceiptTitle2Attr2;
    @Bind(R.id.tv_personal_receipt_title2_attr3_reminder)
    TextView tvPersonalReceiptTitle2Attr3Reminder;
    @Bind(R.id.tv_personal_receipt_title2_attr3)
    TextView tvPersonalReceiptTitle2Attr3;
    //第3项
    @Bind(R.id.tv_personal_receipt_title3)
    TextView tvPersonalReceiptTitle3;
    @Bind(R.id.tv_personal_receipt_title3_attr1_reminder)
    TextView tvPersonalReceiptTitle3Attr1Reminder;
    @Bind(R.id.tv_personal_receipt_title3_attr1)
    TextView tvPersonalReceiptTitle3Attr1;
    @Bind(R.id.tv_personal_receipt_title3_attr2_reminder)
    TextView tvPersonalReceiptTitle3Attr2Reminder;
    @Bind(R.id.tv_personal_receipt_title3_attr2)
    TextView tvPersonalReceiptTitle3Attr2;
    @Bind(R.id.tv_personal_receipt_title3_attr3_reminder)
    TextView tvPersonalReceiptTitle3Attr3Reminder;
    @Bind(R.id.tv_personal_receipt_title3_attr3)
    TextView tvPersonalReceiptTitle3Attr3;
    /**
     * Id read from the intent extra "data" and sent to the detail request. It is null if the extra
     * is absent.
     */
    String invoiceId;

    /**
     * setContentView must run before ButterKnife.bind, because binding looks up views in the
     * inflated layout. Calling titleView before binding would dereference null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate_personal_receipt_histroy_detail);
        ButterKnife.bind(this);
        titleView.setTitle(R.string.personal_center_my_receipt_history);
        // The colour is passed as a resource id; how WindowView resolves it is decided by that
        // class.
        titleView.setTitleTextColor(R.color.person_center_text_color);
        // The left button simply finishes this activity, with no result passed back to the caller.
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        invoiceId = getIntent().getStringExtra("data");
        // The request is asynchronous. The text views stay as the layout defines them until
        // onFinishTask runs. The pre-task and error hooks are empty, so a failed request leaves
        // the screen unfilled without any message.
        UserApi.receiptDetail(invoiceId, new OnHttpTaskListener<ReiceptDetailBean>() {
            @Override
            public void onPreTask() {

            }

            @Override
            public void onTaskError() {

            }

            @Override
            public void onFinishTask(ReiceptDetailBean bean) {
                // Only rs == 1 fills the views. Any other value leaves every field showing its
                // layout default.
                if (bean.getData().getRs() == 1) {
                    ReiceptDetailBean.DataEntity.InvoiceEntity invoiceEntity = bean.getData().getInvoice();
                    // Concatenating with "" turns the value into a String before setText. Most of
                    // the fields below use the same pattern.
                    tvPersonalReceiptTitle1Attr1.setText(invoiceEntity.getOrderId() + "");
                    // A non-positive timestamp shows as an empty string instead of a formatted
                    // date. For example, 0 gives "", while a positive millisecond value is
                    // formatted with DATE_TIME_PATTERN2.
                    if (invoiceEntity.getApplyTimeLong() > 0) {
                        tvPersonalReceiptTitle1Attr2.setText(TimeUtil.convertLong2StrDate(invoiceEntity.getApplyTimeLong(), TimePattern.DATE_TIME_PATTERN2));
                    } else {
                        tvPersonalReceiptTitle1Attr2.setText("");
                    }
                    tvPersonalReceiptTitle1Attr3.setText(invoiceEntity.getAmount() + "");
                    tvPersonalReceiptTitle1Attr4.setText(invoiceEntity.getContent() + "");
                    tvPersonalReceiptTitle1Attr5.setText(invoiceEntity.getTitle());
                    // Status codes map to labels: 1 is pending review, 2 is review not passed, 3
                    // is awaiting mailing, 4 is mailed. Any other code leaves this view's text
                    // unchanged.
                    if (invoiceEntity.getInvoiceStatus() == 1) {
                        tvPersonalReceiptTitle1Attr6.setText("待审核");
                    } else if (invoiceEntity.getInvoiceStatus() == 2) {
                        tvPersonalReceiptTitle1Attr6.setText("审核未通过");
                        // The refusal-reason row is made visible only for status 2. For other
                        // statuses it keeps whatever visibility the layout gives it.
                        tvPersonalReceiptTitle1Attr7.setVisibility(View.VISIBLE);
                        tvPersonalReceiptTitle1Attr7Reminder.setVisibility(View.VISIBLE);
                        tvPersonalReceiptTitle1Attr7.setText(invoiceEntity.getRefuseReason());
                    } else if (invoiceEntity.getInvoiceStatus() == 3) {
                        tvPersonalReceiptTitle1Attr6.setText("待邮寄");
                    } else if (invoiceEntity.getInvoiceStatus() == 4) {
                        tvPersonalReceiptTitle1Attr6.setText("已邮寄");
                    }
                    // Shipping fields are written whatever the status is, so an invoice that has
                    // not been mailed shows whatever values the response carries for them.
                    tvPersonalReceiptTitle2Attr1.setText(invoiceEntity.getTrackingCompany() + "");
                    tvPersonalReceiptTitle2Attr2.setText(invoiceEntity.getTrackingNumber() + "");
                    tvPersonalReceiptTitle2Attr3.setText(invoiceEntity.getTrackingCost() + "");
                    tvPersonalReceiptTitle3Attr1.setText(invoiceEntity.getRecipient());
                    tvPersonalReceiptTitle3Attr2.setText(invoiceEntity.getRecipientCellphone() + "");
                    // Region and address are joined with no separator; for example, "X" and "Y"
                    // are shown as "XY".
                    tvPersonalReceiptTitle3Attr3.setText(invoiceEntity.getRegion() + invoiceEntity.getRecipientAddress());
                }
            }
        });
    }

    /**
     * No listeners are added beyond what BaseActivity's own initListener sets up.
     */
    @Override
    protected void initListener() {
        super.initListener();

    }
}
