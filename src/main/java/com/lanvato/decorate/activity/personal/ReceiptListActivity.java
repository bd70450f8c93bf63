/*
 * Shows the user's receipt orders loaded from the server, with a bottom bar holding a total amount
 * and a next-step button. initView requests the order list and installs a ReceiptListAdapter only
 * when the response's rs is 1. setBottomBar stores the amount and order ID and switches the bar on
 * or off. The next-step click sends both to ReceiptInfoActivity, and a result code of 1 from there
 * reloads the list and resets the bar to zero. The title bar's left button closes the screen and
 * its right button opens the receipt history.
 */
package com.lanvato.decorate.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.personnalCenter.ReceiptListAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.ReceiptOrderListBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.ActivityUtils;

import java.math.BigDecimal;

/**
 * 收款清单
 */
public class ReceiptListActivity extends BaseActivity {

    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.lv_decorate_receipt_list)
    ListView lvDecorateReceiptList;
    @Bind(R.id.tv_receipt_list_bottom_next_step)
    TextView tvReceiptListBottomNextStep;
    @Bind(R.id.tv_receipt_list_bottom_money)
    TextView tvReceiptListBottomMoney;

    /**
     * Stays null until setBottomBar runs; onClick calls toString on it, so setBottomBar must have
     * been called before the next-step click.
     */
    BigDecimal totalMoney;
    String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_receipt_list);
        // Binding must follow setContentView so the views exist, and must precede the titleView
        // calls below, which would otherwise hit a null field.
        ButterKnife.bind(this);
        titleView.setTitle(R.string.personal_center_my_receipt);
        titleView.setTitleTextColor(R.color.person_center_text_color);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightButtonVisibility(View.VISIBLE);
        titleView.setRightButtonTextColor(R.color.person_center_text_color_shadow);
        titleView.setRightButtonContent(R.string.personal_center_receipt_history);
        titleView.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ReceiptListActivity.this,ReceiptHistoryActivity.class);
            }
        });

    }

    @Override
    protected void initView() {
        UserApi.receiptOrderList(new OnHttpTaskListener<ReceiptOrderListBean>() {

            @Override
            public void onPreTask() {

            }

            @Override
            public void onTaskError() {

            }

            @Override
            public void onFinishTask(ReceiptOrderListBean data) {
                // Any rs other than 1 leaves the list as it was, and onTaskError does nothing, so
                // a failed load shows no message.
                if(data.getData().getRs()==1){
                    lvDecorateReceiptList.setAdapter(new ReceiptListAdapter(ReceiptListActivity.this,data.getData().getOrderList()));
                }
            }
        });

    }

    @OnClick(R.id.tv_receipt_list_bottom_next_step)
    public void onClick() {

        Intent intent =new Intent(this,ReceiptInfoActivity.class);
        // The amount travels as its string form, e.g. 12.50 becomes "12.50"; request code 1 is not
        // checked in onActivityResult.
        intent.putExtra("data",totalMoney.toString());
        intent.putExtra("orderId",orderId);
        startActivityForResult(intent,1);
    }

    /**
     * Worked example: a total of 0.01 sets the money text to "￥0.01", shows it and enables next
     * step; a total of 0 sets "￥0" but hides it and disables the button.
     */
    public void setBottomBar(BigDecimal totalMoney,String orderId){
        this.totalMoney = totalMoney;
        this.orderId = orderId;
        tvReceiptListBottomMoney.setText("￥"+totalMoney.toString());

        // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so 0.00 counts as zero and
        // only a strictly positive total enables the bar.
        if(totalMoney.compareTo(new BigDecimal(0))==1){
            tvReceiptListBottomMoney.setVisibility(View.VISIBLE);
            tvReceiptListBottomNextStep.setEnabled(true);
        } else {
            tvReceiptListBottomMoney.setVisibility(View.GONE);
            tvReceiptListBottomNextStep.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested; on 1 the list is fetched again and the stored total and
        // order ID are reset to 0 and "0".
        if(resultCode==1){
            initView();
            setBottomBar(new BigDecimal(0),"0");
        }
    }
}
