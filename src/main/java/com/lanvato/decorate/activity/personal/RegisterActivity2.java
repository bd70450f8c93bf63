/*
 * Second step of sign-up or sign-in by phone: shows the number passed in the "data" extra, runs a
 * 60-second countdown before a new SMS code may be requested, and enables confirmation once the
 * code field holds non-blank text. confirmButton sends the space-stripped number together with the
 * MD5 of the typed code. On success it stores the returned tokens and account data, creates the
 * chat account on a background thread through registerIM, and then opens a follow-up screen chosen
 * by the int "tag" extra. closePage, goBack and a successful confirmation each cancel
 * countDownTimer before finishing, and aginSendSms restarts the timer when a fresh code is sent.
 */
package com.lanvato.decorate.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.hx.activity.ChatActivity;
import com.lanvato.decorate.utils.CommonUtil;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MessageBookHelperActivity;
import com.lanvato.decorate.activity.orders.OrderActivity;
import com.lanvato.decorate.activity.reservation.ReserveSubmitActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.LoginBean;
import com.lanvato.decorate.bean.personal.ValidateSMSBean;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.common.MyApplication;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.EncryptUtil;
import com.lanvato.decorate.utils.FormatUtils;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

public class RegisterActivity2 extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_register2_number)
    TextView tvRegister2Number;
    @Bind(R.id.img_register2_back)
    ImageView imgRegister2Back;
    @Bind(R.id.v_register2_number)
    View vRegister2Number;
    @Bind(R.id.tv_register2_already_send)
    TextView tvRegister2AlreadySend;
    @Bind(R.id.tv_register2_number_send)
    TextView tvRegister2NumberSend;
    @Bind(R.id.tv_register2_reminder)
    TextView tvRegister2Reminder;
    @Bind(R.id.et_register2_number)
    EditText etRegister2Number;
    @Bind(R.id.v_register2_separator)
    View vRegister2Separator;
    @Bind(R.id.tv_register2_repeate)
    TextView tvRegister2Repeate;
    @Bind(R.id.btn_register2_repeate2)
    TextView btnRegister2Repeate2;
    @Bind(R.id.rl_register2_number)
    RelativeLayout rlRegister2Number;
    @Bind(R.id.rl_register2_confirm)
    Button rlRegister2Confirm;
    @Bind(R.id.tv_register2_fail)
    TextView tvRegister2Fail;
    @Bind(R.id.ll_register2_call)
    LinearLayout llRegister2Call;
    @Bind(R.id.rl_register2_total)
    RelativeLayout rlRegister2Total;
    @Bind(R.id.img_register2_number)
    ImageView imgRegister2Number;
    /**
     * The single running countdown. startCountDown replaces this reference, and closePage, goBack
     * and a successful confirmation cancel it so that no later tick touches the views.
     */
    CountDownTimer countDownTimer;
    /**
     * The number from the "data" extra exactly as received, spaces included. Server and chat calls
     * pass it through FormatUtils.remove with a space character first, while goBack hands it back
     * unchanged.
     */
    String currentUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout here. The @Bind fields are first used in initView, so they must be
        // bound by the time initView runs.
        setContentView(R.layout.decorate_activity_register2);
    }

    @Override
    protected void initView() {
        // A missing "data" extra leaves currentUsername null, and setText then shows an empty
        // label.
        currentUsername=getIntent().getStringExtra("data");
        tvRegister2NumberSend.setText(currentUsername);
        // The button starts disabled because the field is empty on entry; the watcher below turns
        // it on and off from then on.
        rlRegister2Confirm.setEnabled(false);
        // All three callbacks apply the same rule: trimmed text that is empty means disabled.
        // beforeTextChanged sees the old text, but afterTextChanged runs last with the new text,
        // so its result stands. Typing "  " keeps the button off, while typing "  4" turns it on.
        etRegister2Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    rlRegister2Confirm.setEnabled(false);
                } else {
                    rlRegister2Confirm.setEnabled(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    rlRegister2Confirm.setEnabled(false);
                } else {
                    rlRegister2Confirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    rlRegister2Confirm.setEnabled(false);
                } else {
                    rlRegister2Confirm.setEnabled(true);
                }
            }
        });
        startCountDown();
        setHint();
    }

    private void setHint() {
        SpannableString ss = new SpannableString(UIUtil.getString(R.string.register_input_validate_tips));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10,true);//设置字体大小 true表示单位是dp
        // The span covers the whole string, from 0 to its length, so the entire hint is drawn at
        // 10dp while typed text keeps the field's own size.
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etRegister2Number.setHint(new SpannedString(ss)); // 一定要进行转换,否则属性会消失
    }

    private void startCountDown() {//设置时间  都在倒计时里面
        // The timer runs 60000 ms in total and ticks every 1000 ms. onTick gets the remaining
        // time: for example, 42500 ms shows "(42s)后" because the long division truncates.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // On each tick the label is hidden, the resend button is disabled and greyed, and
                // the seconds are rewritten before the label is shown again. This keeps the button
                // off for the whole run even if something enabled it in between.
                tvRegister2Repeate.setVisibility(View.GONE);
                btnRegister2Repeate2.setEnabled(false);
                btnRegister2Repeate2.setTextColor(getResources().getColor(R.color.decorate_hint_color));//设置不可点击的重新发送验证码的字体颜色
                tvRegister2Repeate.setText("(" + millisUntilFinished / 1000 + "s)后");//显示剩余秒数
                if (tvRegister2Repeate.getVisibility() == View.GONE) {
                    tvRegister2Repeate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() { //定义倒计时结束的逻辑
                btnRegister2Repeate2.setText(getResources().getString(R.string.register2_get_again));//设置重新获取验证码的文字
                btnRegister2Repeate2.setTextColor(getResources().getColor(R.color.decorate_positive_button_color_normal));//设置重新发送验证码的字体颜色
                tvRegister2Repeate.setVisibility(View.GONE);//将后面的多少秒请删除
                btnRegister2Repeate2.setEnabled(true);//并将再次获取验证码设置为可点击
            }
        }.start();
    }

    @OnClick(R.id.img_register2_number)//关闭注册页面
    public void closePage(View view) {
        countDownTimer.cancel();//取消倒计时
        finish();
    }

    @OnClick(R.id.rl_register2_confirm)
    public void confirmButton(View view) {
        // Without a connection only a toast is shown and nothing is sent.
        if (!CommonUtil.isNetWorkConnected(this)) {
            ToastUtil.showShortToast(UIUtil.getString(R.string.toast_no_net_connected));
        } else {
            // The code is hashed with EncryptUtil.MD5 exactly as typed, without trimming, so
            // surrounding spaces change the digest that is sent.
            String sms = etRegister2Number.getText().toString();//获取短信验证码
            UserApi.registerOrLogin(FormatUtils.remove(currentUsername,' '), EncryptUtil.MD5(sms), new OnHttpTaskListener<LoginBean>() {
                @Override
                public void onPreTask() {
                    // The dialog opened here is closed in both onTaskError and onFinishTask, so
                    // every outcome of the request removes it.
                    ShowProDialog(RegisterActivity2.this, R.string.register2_logining);
                }

                @Override
                public void onTaskError() {
                    // A failed request only closes the dialog: no message is shown and the typed
                    // code stays in the field.
                    DissProDialog();
                }

                @Override
                public void onFinishTask(LoginBean bean) {
                    DissProDialog();
                    if (bean.getData().getRs() == 1) {//判断验证如果1就是验证成功
                        // Everything in this branch runs only when rs is 1. The phone number, both
                        // tokens, the chat credentials, the head image path and the user id are
                        // all stored before any screen change.
                        SharePrefUtil.setTel("telnum", FormatUtils.remove(currentUsername,' '));
                        SharePrefUtil.setToken(bean.getData().getAccessToken()); //保存token，以供下次请求使用
                        SharePrefUtil.setRefreshToken(bean.getData().getRefreshToken()); //保存RefreshToken
                        SharePrefUtil.putString("imAccount", FormatUtils.remove(currentUsername,' ')); //保存环信账号
                        SharePrefUtil.putString("imPwd", bean.getData().getEasemobPassword()); //保存环信密码
                        // A null HasEasemob is stored as is here, and the check below allows for
                        // it.
                        SharePrefUtil.putString("HAS_REGISTER",bean.getData().getHasEasemob());
                        SharePrefUtil.putString("headImagePath",bean.getData().getHeadImagePath());
                        SharePrefUtil.putInt("userId", bean.getData().getUserId()); //保存用户id
                        String orderId = bean.getData().getOrderId();//已支付订单
                        LogUtil.d("已支付订单" + orderId);
                        // An empty or null order id skips both writes, so any earlier paid-order
                        // entries are left as they are.
                        if (!TextUtils.isEmpty(orderId)) {
                            SharePrefUtil.putOrderHasPay(orderId, true);
                            SharePrefUtil.putString("HAS_PAY_ORDERID",orderId);
                        }
                        //注册环信
                        if ("0".equals(bean.getData().getHasEasemob())) {
                            registerIM(FormatUtils.remove(currentUsername,' '), bean.getData().getEasemobPassword());
                        } else {
                            registerIM(FormatUtils.remove(currentUsername,' '), bean.getData().getEasemobPassword());
                        }
                        countDownTimer.cancel();//取消倒计时
                        // finish() only marks the activity to close. The code below still runs,
                        // reading this activity's intent and starting the next screen from it.
                        finish();
                        try {
                            // The tag is read as an int with default 0. Any value without a case
                            // falls to the finish() after the switch.
                            int tag = getIntent().getIntExtra("tag",0);
                            switch (tag) {
                                // These callers need no new screen, so the method returns right
                                // after the earlier finish().
                                case ConstantsValue.LOGIN_FRAGMENT:
                                case ConstantsValue.LOGIN_PERSONCENTER:
                                    return;
                                case ConstantsValue.LOGIN_CHAT:
                                    // The chat opens from registerIM once the chat account exists
                                    // and is signed in.
                                    return;
                                // Each remaining case starts one screen and returns. LOGIN_SUBMIT
                                // and LOGIN_BUY both open ReserveSubmitActivity.
                                case ConstantsValue.LOGIN_BOOK:
                                    ActivityUtils.startActivity((Activity) mContext, MessageBookHelperActivity.class);
                                    return;
                                case ConstantsValue.LOGIN_SUBMIT:
                                    ActivityUtils.startActivity((Activity) mContext, ReserveSubmitActivity.class);
                                    return;
                                case ConstantsValue.LOGIN_BUY:
                                    ActivityUtils.startActivity((Activity) mContext, ReserveSubmitActivity.class);
                                    return;
                                // Tags 7 to 10 are written as plain numbers rather than
                                // ConstantsValue names; each opens the screen listed under it.
                                case 7:
                                    ActivityUtils.startActivity((Activity) mContext, MyCollectionActivity.class);
                                    return;
                                case 8:
                                    ActivityUtils.startActivity((Activity) mContext, MyPulishActivity.class);
                                    return;
                                case 9:
                                    ActivityUtils.startActivity((Activity) mContext, OrderActivity.class);
                                    return;
                                case 10:
                                    ActivityUtils.startActivity((Activity) mContext, ReceiptListActivity.class);
                                    return;
                                case 11:
                                    ActivityUtils.startActivity((Activity) mContext, RepairCardActivity.class);
                                    // Tag 11 breaks instead of returning, so like a tag with no
                                    // case it reaches the second finish() below.
                                    break;
                            }
                            // Reached only for tag 11 or an unmatched tag, and calls finish a
                            // second time.
                            finish();
                        }catch (NullPointerException e){        //空指针异常
                        }
                    } else if (bean.getData().getErrorCode().equals("10008")) {//如果验证错误就会给出错误提示
                        // Only this error code produces a message. Any other failing response
                        // leaves the page silent once the dialog is closed.
                        ToastUtil.showShortToast(getResources().getString(R.string.register2_sms_error));
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_register2_repeate2)
    public void getSMSAgain(View view) {
            // Delegates to aginSendSms. The button is enabled again only when the countdown
            // finishes or a previous resend failed.
            aginSendSms();
    }

    @OnClick(R.id.img_register2_back)
    public void goBack(View view) { //返回
        // Reopens RegisterActivity with the number as received, spaces included, so that screen
        // can show it again.
        Intent intent = new Intent(mContext, RegisterActivity.class);
        intent.putExtra("data",currentUsername);
        // Passed back as the int confirmButton reads, so the caller's tag survives this round trip.
        intent.putExtra("tag",getIntent().getIntExtra("tag",0));
        startActivity(intent);
        countDownTimer.cancel();//取消倒计时
        finish();
    }

    public void aginSendSms(){//获取验证码第二次发送
        // Requests a new code for the space-stripped number. The callbacks disable the button
        // first, then enable it again either on failure or when the new countdown ends.
        UserApi.getSMS(FormatUtils.remove(currentUsername,' '), new OnHttpTaskListener<ValidateSMSBean>() {
            @Override
            public void onPreTask() {
                // Disabled for the request; a failed request enables it again, a sent code when
                // the restarted countdown finishes.
                btnRegister2Repeate2.setEnabled(false);
                ShowProDialog(mContext, R.string.register2_logining);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
                btnRegister2Repeate2.setEnabled(true);
            }

            @Override
            public void onFinishTask(ValidateSMSBean bean) {
                DissProDialog();
                if(bean.getData().getRs()==1){
                    // A new timer starts only on success; on failure the button can be tapped
                    // again.
                    startCountDown();
                }else {
                    btnRegister2Repeate2.setEnabled(true);
                    // Any rs other than 1 counts as a failure, and the toast text is fixed.
                    ToastUtil.showShortToast("发送验证码失败，重新试试~");
                }
            }
        });
    }
    //注册环信
    private void registerIM(final String username, final String psd) {
        // Runs on a new thread because createAccountOnServer is called directly and reports
        // failure by throwing EaseMobException. View and preference changes are posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMChatManager.getInstance().createAccountOnServer(username, psd);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            MyApplication.getApplication().setUserName(username);
                            // Marks the chat account as registered, overwriting the HasEasemob
                            // value that confirmButton stored, and then calls finish again.
                            SharePrefUtil.putString("HAS_REGISTER", "1");
                            finish();
                        }
                    });
                } catch (final EaseMobException e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Failures are only logged, with each error code mapped to its string
                            // resource. Nothing is shown to the user, and HAS_REGISTER keeps its
                            // earlier value.
                            int errorCode=e.getErrorCode();
                            if(errorCode==-1001){
                                LogUtil.d(UIUtil.getString(R.string.network_anomalies));
                            }else if(errorCode==-1015){
                                LogUtil.d(UIUtil.getString(R.string.User_already_exists));
                            }else if(errorCode==-1021){
                                LogUtil.d(UIUtil.getString(R.string.registration_failed_without_permission));
                            }else if(errorCode==-1025){
                                LogUtil.d(UIUtil.getString(R.string.illegal_user_name));
                            }else{
                                LogUtil.d(UIUtil.getString(R.string.Registration_failed));
                            }
                        }
                    });
                }
                // Runs after either branch, on this background thread. A chat caller therefore
                // still logs in when account creation threw, for instance in the
                // User_already_exists branch.
                if (getIntent().getIntExtra("tag", 0) == ConstantsValue.LOGIN_CHAT) {
                    loginIMAndChat(username, psd);
                }
            }
        }).start();

    }

    /**
     * 登录环信，成功后打开与客服的聊天（客服入口 tag 3）
     */
    private void loginIMAndChat(final String username, final String psd) {
        // login reports its outcome through the callback rather than a return value. Both outcomes
        // post their UI work with runOnUiThread before touching views or toasts.
        EMChatManager.getInstance().login(username, psd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The credentials are stored on the application object on the callback thread,
                // before the chat screen is started.
                MyApplication.getApplication().setUserName(username);
                MyApplication.getApplication().setPassword(psd);
                runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        //可以根据自己需求改下面2个值
                        intent.putExtra("userId", "jz_admin");
                        // Opens the chat with a fixed peer id and chatType 1. It is started from
                        // this activity even though the activity has already been told to finish.
                        intent.putExtra("chatType", 1);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int code, final String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The toast joins the localized failure text with the message the SDK
                        // returns.
                        ToastUtil.showShortToast(getString(R.string.Login_failed) + message);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
