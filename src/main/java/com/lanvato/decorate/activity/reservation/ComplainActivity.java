/*
 * Shows the first complaint screen, where the user ticks any of four checkboxes and then moves on
 * to ComplainProblemActivity. The @Bind fields and @OnClick methods are wired by the generated
 * binder. Each row click flips its checkbox, and the next-step button opens the problem screen and
 * closes this one.
 */
package com.lanvato.decorate.activity.reservation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.utils.ActivityUtils;

/**
 * @description 投诉
 * @packge com.lanvato.decorate.activity.reservation
 */

public class ComplainActivity extends BaseActivity {
    @Bind(R.id.img_complain_back)
    ImageButton imgComplainBack;
    @Bind(R.id.ch_complain_manager)
    CheckBox chComplainManager;
    @Bind(R.id.cb_complain_designer)
    CheckBox cbComplainDesigner;
    @Bind(R.id.cb_complain_housekeep)
    CheckBox cbComplainHousekeep;
    @Bind(R.id.cb_complain_foreman)
    CheckBox cbComplainForeman;
    @Bind(R.id.cb_complain_next_step)
    Button cbComplainNextStep;
    @Bind(R.id.ll_complain_manager)
    LinearLayout llComplainManager;
    @Bind(R.id.ll_complain_designer)
    LinearLayout llComplainDesigner;
    @Bind(R.id.ll_complain_housekeep)
    LinearLayout llComplainHousekeep;
    @Bind(R.id.ll_complain_foreman)
    LinearLayout llComplainForeman;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout whose ids the @Bind fields refer to; every one of those ids must exist
        // in it or binding fails.
        setContentView(R.layout.decorate_activity_complain);
    }

    @Override
    protected void initView() {

    }

    /**
     * The checkbox choices are not passed on. Because this activity finishes right after starting
     * the next one, pressing Back on the problem screen does not return here.
     */
    @OnClick(R.id.cb_complain_next_step)
    public void goNext(View view) {
        ActivityUtils.startActivity(ComplainActivity.this, ComplainProblemActivity.class);
        finish();
    }

    @OnClick(R.id.ll_complain_manager)
    public void checkedManager(View view) {
        // Inverts the current state: a checked box becomes unchecked and an unchecked one becomes
        // checked, so each row tap flips it exactly once.
        chComplainManager.setChecked(!chComplainManager.isChecked());
    }

    @OnClick(R.id.ll_complain_designer)
    public void checkedDesigner(View view) {
        // Same toggle for the second checkbox; the designer row click reaches here through its own
        // listener.
        cbComplainDesigner.setChecked(!cbComplainDesigner.isChecked());
    }

    @OnClick(R.id.ll_complain_housekeep)
    public void checkedHousekeep(View view) {
        cbComplainHousekeep.setChecked(!cbComplainHousekeep.isChecked());
    }

    @OnClick(R.id.ll_complain_foreman)
    public void checkedForeman(View view) {
        cbComplainForeman.setChecked(!cbComplainForeman.isChecked());
    }
}
