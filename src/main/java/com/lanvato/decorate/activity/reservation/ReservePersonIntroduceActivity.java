/*
 * Shows who will serve a reservation. It fetches service info for the order id given in the
 * launching intent, fills the rank and title from the reply and keeps the contact's phone number.
 * Tapping the photo opens the dialer with that number, and the confirm button moves on to
 * MessageActivity and closes this screen. telNum is the only state shared between the request
 * callback and the click handler.
 */
package com.lanvato.decorate.activity.reservation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MessageActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.reservation.ServiceInfoBean;
import com.lanvato.decorate.net.api.ProduceApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.LogUtil;

public class ReservePersonIntroduceActivity extends BaseActivity {

    @Bind(R.id.tv_reserve_service_success_title)
    TextView tvReserveServiceSuccessTitle;
    @Bind(R.id.tv_reserve_service_name)
    TextView tvReserveServiceName;
    @Bind(R.id.tv_reserve_service_success_rank)
    TextView tvReserveServiceSuccessRank;
    @Bind(R.id.img_reserve_service_person)
    SimpleDraweeView imgReserveServicePerson;
    @Bind(R.id.tv_reserve_service_tips)
    TextView tvReserveServiceTips;
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    @Bind(R.id.dialogLayout)
    LinearLayout dialogLayout;
    /**
     * Cellphone of the service contact; it stays null until a reply with rs equal to 1 arrives.
     */
    private String telNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_service_person_indrouce);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that null is then passed on as
        // the order id.
        String orderId = getIntent().getStringExtra("instanceId");
        getDatas(orderId);
    }

    private void getDatas(String orderId) {
        ProduceApi.getServiceInfo(orderId, new OnHttpTaskListener<ServiceInfoBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                // Closing the progress dialog on the error path as well keeps it from staying on
                // screen after a failed request.
                DissProDialog();
            }

            @Override
            public void onFinishTask(ServiceInfoBean json) {
                DissProDialog();
                LogUtil.e("ReservePersonIntroduceActivity-->" + json.toString());
                // Only rs == 1 updates the screen; any other value leaves the views and telNum
                // unchanged and shows the user nothing.
                if (json.getData().getRs() == 1) {
                    // Picks the rank label: definitionId 2 or anything lower gives the first
                    // label, while 3 and above give the second.
                    if (json.definitionId <= 2) {
                        tvReserveServiceSuccessRank.setText("客户经理");
                    } else {
                        tvReserveServiceSuccessRank.setText("设计师");
                    }
                    tvReserveServiceSuccessTitle.setText(R.string.decorate_reservate_submit_sussess);
                    telNum = json.getData().getUser().getCellphone();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.img_reserve_service_person, R.id.btnConfirm})
    public void onClick(View v) {
        Intent dialIntent;
        switch (v.getId()) {
            case R.id.img_reserve_service_person:
                // If the tap comes before the request succeeds, telNum is still null and the
                // dialer opens empty.
                dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (telNum == null ? "" : telNum)));
                startActivity(dialIntent);
                break;
            case R.id.btnConfirm:
                Intent showTips = new Intent(mContext, MessageActivity.class);
                // Passes successmsg = 1 to MessageActivity; finish() then removes this screen so
                // pressing back does not return to it.
                showTips.putExtra("successmsg", 1);
                startActivity(showTips);
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btnConfirm)
    public void onClick() {
    }
}
