/*
 * First step of phone registration: the user types a phone number and ticks an agreement checkbox.
 * The next button is enabled only while the box is checked and the trimmed number text is
 * non-empty, and both the check listener and the text watcher apply this rule. The text watcher
 * also inserts spaces as digits are typed. Clicking next strips the spaces, checks the number
 * format and network, then requests an SMS code. On success it opens RegisterActivity2 with the
 * number and the incoming "tag" extra and closes this screen.
 */
package com.lanvato.decorate.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.utils.CommonUtil;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.ValidateSMSBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.FormatUtils;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

public class RegisterActivity extends BaseActivity {


    @Bind(R.id.img_register_number)
    ImageView imgRegisterNumber;
    @Bind(R.id.btn_register_number)
    Button btnRegisterNumber;
    @Bind(R.id.et_register_number)
    EditText etRegisterNumber;
    @Bind(R.id.cb_register_number)
    CheckBox cbRegisterNumber;
    @Bind(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;

    /**
     * Holds, in turn, the incoming "data" extra, the space-free number sent for the SMS request,
     * and finally the field text as displayed.
     */
    String phonenumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_register);
        setHint();
    }

    @Override
    protected void initView() {

        // A "data" extra prefills the field; the button still starts disabled unless the checkbox
        // is already checked.
        phonenumber = getIntent().getStringExtra("data");
        if(phonenumber!=null){
            etRegisterNumber.setText(phonenumber);
            if(cbRegisterNumber.isChecked()){
                btnRegisterNumber.setEnabled(true);
            } else {
                btnRegisterNumber.setEnabled(false);
            }
        } else {
            btnRegisterNumber.setEnabled(false);
        }

        cbRegisterNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as afterTextChanged: checked and non-blank enables, anything else
                // disables.
                if(isChecked){
                    if(!TextUtils.isEmpty(etRegisterNumber.getText().toString().trim())){
                        btnRegisterNumber.setEnabled(true);
                    } else {
                        btnRegisterNumber.setEnabled(false);
                    }
                } else {
                        btnRegisterNumber.setEnabled(false);
                }
            }
        });


        etRegisterNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means one character was just inserted, so deletes and pastes add no
                // space. Example: typing the third digit gives "138", trimmed length 3, so the
                // text becomes "138 "; four more digits give "138 1234", length 8, and it becomes
                // "138 1234 ". The setText call reports its whole new text as the change, e.g.
                // count 4 for "138 ", so it does not trigger another insertion.
                if (count == 1) {
                    int length = s.toString().trim().length();
                    if (length == 3 || length == 8) {
                        etRegisterNumber.setText(s + " ");
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // keep typing in place.
                        etRegisterNumber.setSelection(etRegisterNumber.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the spaces added above.
                if(cbRegisterNumber.isChecked()){
                    if(!TextUtils.isEmpty(s.toString().trim())){
                        btnRegisterNumber.setEnabled(true);
                    } else {
                        btnRegisterNumber.setEnabled(false);
                    }
                } else {
                    btnRegisterNumber.setEnabled(false);
                }
            }
        } );
    }

    private void setHint() {

        SpannableString ss = new SpannableString(UIUtil.getString(R.string.register_auto_register_number));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);//设置字体大小 true表示单位是dp
        // The span covers the whole hint string, so only the hint is drawn at the smaller size.
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etRegisterNumber.setHint(new SpannedString(ss));

    }

    @OnClick(R.id.img_register_number)
    public void finishPage(View view) {
        finish();
    }

    //进入第二页
    @OnClick(R.id.btn_register_number)
    public void goinToSecondPage(View view) {
        // Removes the spaces the watcher inserted, e.g. "138 1234 5678" becomes "13812345678",
        // before the format check.
        phonenumber = FormatUtils.remove(etRegisterNumber.getText().toString(), ' ');
        LogUtil.e(phonenumber);
        if (!FormatUtils.isPhoneNumber(phonenumber)){
            ToastUtil.showShortToast(UIUtil.getString(R.string.register_wrong_number));
            return;
        }

        // Both checks return before any request, showing a toast instead.
        if (!CommonUtil.isNetWorkConnected(this)){
            ToastUtil.showShortToast(UIUtil.getString(R.string.toast_no_net_connected));
            return;
        }

        //获取短信验证码
        UserApi.getSMS(phonenumber.trim(),new OnHttpTaskListener<ValidateSMSBean>() {

            @Override
            public void onPreTask() {
                // The dialog shown here is dismissed in both onTaskError and onFinishTask.
                ShowProDialog(RegisterActivity.this,R.string.register2_logining);
            }

            @Override
            public void onTaskError() {
                // On error only the dialog is closed; no message is shown and the user can tap
                // next again.
                DissProDialog();
            }

            @Override
            public void onFinishTask(ValidateSMSBean data){
                // Reads the field again, so the number passed on keeps the inserted spaces, unlike
                // the value sent to getSMS.
                phonenumber = etRegisterNumber.getText().toString();
                DissProDialog();
                Intent intent = new Intent(mContext, RegisterActivity2.class);
                intent.putExtra("data", phonenumber);
                // Passes on the "tag" extra this screen received, or 0 if it was absent.
                intent.putExtra("tag", getIntent().getIntExtra("tag", 0));
                startActivityForResult(intent, 0);
                // Finishing right after starting step two removes this screen from the back stack.
                finish();
            }

        });
    }

    @OnClick(R.id.tv_register_agreement)
    public void goinAgreement(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // KEY_ACTION set to WEBVIEW_FORPROTOCOL tells WebViewActivity which page to load.
        intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORPROTOCOL);
        startActivity(intent);
    }
}
