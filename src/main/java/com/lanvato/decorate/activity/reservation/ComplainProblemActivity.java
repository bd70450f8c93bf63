/*
 * Shows the second complaint screen, where the user ticks problem categories and can type other
 * problems before submitting. The generated binder fills the fields and routes clicks. Row clicks
 * flip their checkbox, back returns to ComplainActivity, and submit only shows a toast.
 */
package com.lanvato.decorate.activity.reservation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.ToastUtil;

/**
 * @packge com.lanvato.decorate.activity.reservation
 */

public class ComplainProblemActivity extends BaseActivity {
    @Bind(R.id.cb_complain_problem_back)
    RelativeLayout cbComplainProblemBack;
    @Bind(R.id.cb_complain_problem_service)
    CheckBox cbComplainProblemService;
    @Bind(R.id.cb_complain_problem_money)
    CheckBox cbComplainProblemMoney;
    @Bind(R.id.cb_complain_problem_product)
    CheckBox cbComplainProblemProduct;
    /**
     * Free-text field for other problems; nothing in this class reads its contents.
     */
    @Bind(R.id.cb_complain_problem_others)
    EditText cbComplainProblemOthers;
    @Bind(R.id.cb_complain_problem_submit)
    Button cbComplainProblemSubmit;
    @Bind(R.id.rl_complain_problem_service)
    RelativeLayout rlComplainProblemService;
    @Bind(R.id.rl_complain_problem_money)
    RelativeLayout rlComplainProblemMoney;
    @Bind(R.id.rl_complain_problem_product)
    RelativeLayout rlComplainProblemProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout whose ids the @Bind fields refer to; every annotated id must be present
        // in it.
        setContentView(R.layout.decorate_activity_complain_problem);
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.cb_complain_problem_back)
    public void goBack(View view) {
        // Opens ComplainActivity again; because that screen finished itself when it launched this
        // one, it has to be started anew rather than returned to.
        ActivityUtils.startActivityAndFinish(ComplainProblemActivity.this, ComplainActivity.class);
        // Finishes this activity after the launch so it is removed from the back stack.
        finish();
    }

    @OnClick(R.id.rl_complain_problem_service)
    public void checkedService(View view) {
        // Inverts the current state: a checked box becomes unchecked and an unchecked one becomes
        // checked.
        cbComplainProblemService.setChecked(!cbComplainProblemService.isChecked());
    }

    @OnClick(R.id.rl_complain_problem_money)
    public void checkedMoney(View view) {
        cbComplainProblemMoney.setChecked(!cbComplainProblemMoney.isChecked());
    }

    @OnClick(R.id.rl_complain_problem_product)
    public void checkedProduct(View view) {
        cbComplainProblemProduct.setChecked(!cbComplainProblemProduct.isChecked());
    }

    @OnClick(R.id.cb_complain_problem_submit)
    public void submitProblems(View view) {
        // Shows a short toast with fixed text. The checkbox states and the text field are not
        // read, and the screen stays open.
        ToastUtil.showShortToast("提交问题");

    }


}
