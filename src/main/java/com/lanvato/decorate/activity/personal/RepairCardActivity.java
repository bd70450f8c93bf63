/*
 * Shows the user's repair cards. onCreate inflates the layout, binds the views with ButterKnife
 * and sets the title. initView then fetches the card list through UserApi and fills the ListView
 * with a RepairCardAdapter when the server reports success. The title bar's left button closes the
 * screen.
 */
package com.lanvato.decorate.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvato.decorate.utils.CommonUtil;
import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.RepairCard.RepairCardAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.RepairCardBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

public class RepairCardActivity extends BaseActivity {

    @Bind(R.id.lv_repaircard_card_list)
    ListView lvRepaircardCardList;

    @Bind(R.id.titleView)
    WindowView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_repair_card);
        // Binding must follow setContentView so the ids exist, and must precede setTitle, which
        // uses titleView.
        ButterKnife.bind(this);
        titleView.setTitle(R.string.title_reaircard);
    }

    @Override
    protected void initView() {
        // When offline, only a toast is shown and the list stays empty; nothing retries the
        // request.
        if (!CommonUtil.isNetWorkConnected(this)) {
            ToastUtil.showShortToast(UIUtil.getString(R.string.toast_no_net_connected));
        } else {
            UserApi.getRepariCard(new OnHttpTaskListener<RepairCardBean>() {
                @Override
                public void onPreTask() {
                    ShowProDialog(mContext, R.string.order_getting_data);
                }

                @Override
                public void onTaskError() {
                    DissProDialog();
                }

                @Override
                public void onFinishTask(RepairCardBean bean) {
                    DissProDialog();
                    // Only rs 1 fills the list. Any other value shows the same no-cards toast, so
                    // a server failure looks like an account with no cards.
                    if(bean.getData().getRs()==1){
                        lvRepaircardCardList.setAdapter(new RepairCardAdapter(RepairCardActivity.this,bean.getData().getGuarateeList()));
                    }else{
                        ToastUtil.showShortToast("还没有保修卡哦~");
                    }
                }
            });
        }
    }


    @OnClick({R.id.btn_title_Left})
    public void backClick(View view){
        // Only btn_title_Left is routed here, so the switch always finishes the activity.
        switch (view.getId()){
            case R.id.btn_title_Left:
                finish();
                break;
        }
    }
}
