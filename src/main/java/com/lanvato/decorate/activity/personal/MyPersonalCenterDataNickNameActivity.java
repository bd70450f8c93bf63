/*
 * Lets the user edit the nickname cached in preferences and save it to the server. initView fills
 * the field from preferences, limits it to 10 characters, consumes the Enter key and makes the
 * title bar's right button the save action. When the server accepts a save, the new name is
 * written to preferences and the screen closes, which is how the calling screen learns of it.
 */
package com.lanvato.decorate.activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.AlertNicknameBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.FormatUtils;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

public class MyPersonalCenterDataNickNameActivity extends BaseActivity {
    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.edi_decorate_personal_center_nickname)
    EditText ediNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_personal_center_data_nickname_edit);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        titleView.setTitle(R.string.personal_center_my_personal_data);
        titleView.setTitleTextColor(R.color.person_center_text_color);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finish();


            }
        });
        titleView.setRightButtonVisibility(View.VISIBLE);
        titleView.setRightButtonContent(R.string.decorate_person_center_nickname_save);
        titleView.setRightButtonTextColor(R.color.person_center_text_color);
        ediNickname.setText(SharePrefUtil.getString("userNickname"));
        ediNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Enter key events so the field gets no line break. Editor
                // actions with no key event return false and keep their default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    return true;
                }
                return false;
            }
        });
        ediNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The watcher removes itself first because the setText below would otherwise call
                // onTextChanged again from inside itself.
                ediNickname.removeTextChangedListener(this);
                // For example, pasting text that makes the field 12 characters long shows the
                // toast and keeps characters 0 to 9.
                if (s.length() > 10) {
                    ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_nickname_is_too_long));
                    ediNickname.setText(s.toString().substring(0, 10));
                }
                ediNickname.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleView.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: blank after trimming, unchanged from the stored nickname,
                // then FormatUtils.isNickname on the untrimmed text. Only input that passes all
                // three is sent, and it is sent trimmed.
                if (TextUtils.isEmpty(ediNickname.getText().toString().trim())){
                    ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_nickname_cannot_empty));
                } else if(SharePrefUtil.getString("userNickname").equals(ediNickname.getText().toString().trim())){
                    ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_nickname_donot_alert));
                    // An unchanged name closes the screen without a request, so the caller just
                    // reads the same stored value again.
                    finish();
                }else if (!FormatUtils.isNickname(ediNickname.getText().toString())){

                    ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_contains_illegal_char));
                } else {
                    final String nickname = ediNickname.getText().toString().trim();
                    UserApi.alertNickname(nickname, new OnHttpTaskListener<AlertNicknameBean>() {
                        @Override
                        public void onPreTask() {

                        }

                        @Override
                        public void onTaskError() {

                        }

                        @Override
                        public void onFinishTask(AlertNicknameBean bean) {
                            // The trimmed name is stored only when rs is 1. Any other value keeps
                            // the screen open for another try, and network errors do nothing.
                            if (bean.getData().getRs() == 1) {
                                SharePrefUtil.putString("userNickname", nickname);
                                ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_nickname_alert_success));
                                finish();
                            } else {
                                ToastUtil.showShortToast(UIUtil.getString(R.string.personal_center_alert_nickename_failure_try_again));
                            }
                        }
                    });
                }

            }
        });
    }
}
