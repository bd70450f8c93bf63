/*
 * Builds one tappable row per construction stage at runtime, without an adapter, and returns the
 * chosen stage's id and name to the caller. Rows are stacked in the layout's LinearLayout in the
 * order getStagList returns them. Tapping a row sets result code 200 and finishes. The title's
 * back button finishes with no result.
 */
package com.lanvato.decorate.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.ConstructionStageEnum;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.UIUtil;

/**
 * 施工阶段：列出ConstructionStageEnum的各阶段，选中后以200返回"stageId"和"house_stage"
 */
public class FriendHouseStageActivity extends BaseActivity {

    private WindowView titleView;
    private LinearLayout liFriendHouseStage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_friend_housestage);
    }

    @Override
    protected void initView() {
        titleView = (WindowView) findViewById(R.id.titleView);
        liFriendHouseStage = (LinearLayout) findViewById(R.id.li_friend_house_stage);
        titleView.setTitle(getString(R.string.publish_friends_stage_title));
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        for (final ConstructionStageEnum stage : ConstructionStageEnum.getStagList()) {
            TextView tvStage = new TextView(mContext);
            // Each row is full width and 48dp tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp2px(48));
            // The 1-pixel top margin is raw pixels, not dp, and separates the rows.
            params.topMargin = 1;
            tvStage.setLayoutParams(params);
            tvStage.setBackgroundColor(0xFFFFFFFF);
            tvStage.setGravity(Gravity.CENTER_VERTICAL);
            tvStage.setPadding(UIUtil.dp2px(16), 0, 0, 0);
            tvStage.setCompoundDrawablePadding(UIUtil.dp2px(10));
            // The stage icon sits on the left, 10dp from the text.
            tvStage.setCompoundDrawablesWithIntrinsicBounds(stage.getDrawable(), 0, 0, 0);
            tvStage.setText(stage.getName());
            // Because stage is final, each listener captures its own row's enum constant.
            tvStage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent back = new Intent();
                    back.putExtra("stageId", stage.getId());
                    back.putExtra("house_stage", stage.getName());
                    // The caller must match result code 200. The stageId and house_stage values
                    // both come from the same enum constant.
                    setResult(200, back);
                    finish();
                }
            });
            liFriendHouseStage.addView(tvStage);
        }
    }
}
