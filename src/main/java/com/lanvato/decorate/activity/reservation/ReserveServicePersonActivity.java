/*
 * Shows the staff member assigned to a reservation. It fetches service info for the order id in
 * the launching intent; on a successful reply it fills in rank, role, name and title and keeps the
 * phone number. The photo opens the dialer with that number, the confirm button opens
 * MessageActivity and closes this screen, and the cancel icon only closes it. telNum links the
 * request callback to the click handler.
 */
package com.lanvato.decorate.activity.reservation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lanvato.decorate.utils.ToastUtil;

public class ReserveServicePersonActivity extends BaseActivity {

    @Bind(R.id.tv_reserve_service_success_title)
    TextView tvReserveServiceSuccessTitle;
    @Bind(R.id.tv_reserve_service_success_msg)
    TextView tvReserveServiceSuccessMsg;
    @Bind(R.id.tv_reserve_service_success_rank)
    TextView tvReserveServiceSuccessRank;
    @Bind(R.id.tv_reserve_service_person)
    TextView tvReserveServicePerson;
    @Bind(R.id.tv_reserve_service_position)
    TextView tvReserveServicePosition;
    @Bind(R.id.dialogLayout)
    LinearLayout dialogLayout;
    @Bind(R.id.img_reserve_service_person)
    SimpleDraweeView imgReserveServicePerson;
    @Bind(R.id.btnConfirm)
    TextView btnConfirm;
    @Bind(R.id.img_input_cancle)
    ImageView imgInputCancle;
    @Bind(R.id.rl_reserve)
    RelativeLayout rlReserve;
    /**
     * Contact cellphone from the last reply with rs equal to 1; null until then.
     */
    private String telNum;
    private String msg;
    private String Receiver;
    private String Role;
    private String Introduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_service_person);
        // Must come after setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // When the intent lacks instanceId, getStringExtra yields null and the request is made
        // with a null order id.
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
                // The error path also closes the progress dialog, so it does not remain after a
                // failed request.
                DissProDialog();
            }

            @Override
            public void onFinishTask(ServiceInfoBean json) {
                // The reply is logged before it is checked, so rejected replies appear in the log
                // too.
                LogUtil.e("ReserveServicePersonActivity-->" + json.toString());
                DissProDialog();
                // rs == 1 marks success; any other value leaves the views as laid out and shows a
                // short error toast instead.
                if (json.getData().getRs() == 1) {
                    // definitionId up to 2 gives the first rank label, e.g. 2 does; 3 or more,
                    // e.g. 3, gives the second.
                    if (json.definitionId <= 2) {
                        tvReserveServiceSuccessRank.setText("客户经理");
                    } else {
                        tvReserveServiceSuccessRank.setText("设计师");
                    }
                    // Appending "" turns the roles value into text; a null value shows up as the
                    // word null.
                    tvReserveServicePosition.setText(json.getData().getUser().getUserRoles() + "");
                    tvReserveServicePerson.setText(json.getData().getUser().getUsername() + "");
                    tvReserveServiceSuccessTitle.setText(R.string.decorate_reservate_submit_sussess);
                    telNum = json.getData().getUser().getCellphone();
                } else {
                    ToastUtil.showShortToast("出错了");
                }
            }
        });
    }

    @Override
    @OnClick({R.id.img_reserve_service_person, R.id.btnConfirm, R.id.img_input_cancle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_reserve_service_person:
                // Before a successful load telNum is null and the dialer opens empty;
                // ACTION_DIAL only opens the dialer and does not place the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (telNum == null ? "" : telNum)));
                startActivity(dialIntent);
                break;
            case R.id.btnConfirm:
                // successmsg = 1 goes to MessageActivity; finish() then takes this screen off the
                // back stack.
                Intent showTips = new Intent(mContext, MessageActivity.class);
                showTips.putExtra("successmsg", 1);
                startActivity(showTips);
                finish();
                break;
            case R.id.img_input_cancle:
                // Cancel closes the screen without opening anything else.
                finish();
                break;
            default:
                break;
        }
    }
}
