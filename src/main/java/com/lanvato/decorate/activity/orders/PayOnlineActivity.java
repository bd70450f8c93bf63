/*
 * Runs the online payment screen for an order: it shows the price and a countdown to automatic
 * cancellation, and it starts a WeChat or Alipay payment. initView reads the price, order time and
 * sub-order id from the launching intent, then asks the server for its current time. When that
 * answer arrives, startTimerTask computes the remaining time of a 24-hour window and a Timer ticks
 * once a second on the UI thread, calling cancelOrder when it runs out. The confirm button fetches
 * signed pay data from the server for the selected channel. An Alipay success lands in mHandler,
 * which stops the timer, records the order as paid and opens the calendar page.
 */
package com.lanvato.decorate.activity.orders;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.SystemTimeBean;
import com.lanvato.decorate.bean.orders.AliPayResultBean;
import com.lanvato.decorate.bean.orders.OrderCancleBean;
import com.lanvato.decorate.bean.orders.PayAliRespondBean;
import com.lanvato.decorate.bean.orders.PayWxRespondBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 在线支付页面
 */
public class PayOnlineActivity extends BaseActivity {
    /**
     * These fields are filled by the generated view binder before initView and cleared to null on
     * unbind.
     */
    @Bind(R.id.pay_sure_btn)        //确认支付
    Button paySureBtn;
    @Bind(R.id.pay_wxpay_ln)
    LinearLayout payWxpayLn;
    @Bind(R.id.pay_alipay_ln)
    LinearLayout payAlipayLn;
    @Bind(R.id.pay_wxpaytag_imgview)
    ImageView payWxpaytagImgview;
    @Bind(R.id.pay_alitag_imgview)      //是否选中支付宝
    ImageView payAlitagImgview;
    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.pay_limit_title)
    TextView payLimitTitle;
    @Bind(R.id.pay_head_ln)
    LinearLayout payHeadLn;
    @Bind(R.id.pay_tip_line_view)
    View payTipLineView;
    @Bind(R.id.tv_payonline_price)
    TextView tvPayonlinePrice;
    @Bind(R.id.pay_type_ln)
    LinearLayout payTypeLn;
    @Bind(R.id.tv_pay_limit)
    TextView tvPayLimit;
    @Bind(R.id.pay_tips_ln)
    RelativeLayout payTipsLn;

    /**
     * A new Timer and task are created on each startTimerTask call; the timer is cancelled on
     * Alipay success, on timeout and in onDestroy.
     */
    Timer timer;
    MyTimerTask task;
    /**
     * Comes from the "orderid" intent extra; 0 means no sub-order, which cancelOrder treats as
     * nothing to cancel.
     */
    long suborderId = 0;        //微信 支付宝服务端，订单Id
    /**
     * Milliseconds left before the order is auto-cancelled, as the 24*60*60*1000 constant in
     * startTimerTask implies; it is only decremented inside the UI-thread runnable.
     */
    long remainderTime; //剩余时间
    private long orderTime;         //下单时间
    long serverTime;        //服务器时间
    /**
     * Split from remainderTime on each tick, only to build the countdown text.
     */
    int hour;
    int min;
    int se;
    /**
     * Starts as suborderId without its last two digits; paymentByAliRequest replaces it with the
     * order id the Alipay request returns.
     */
    private String orderId;


    private static String YOUR_URL = "http://203.0.113.10/demo/charge";
    public static final String URL =
    YOUR_URL;



    //微信
    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final int REQUEST_CODE_PAYMENT = 1;
    private static final int SDK_ALIPAY_FLAG = 1;
    private static final int SDK_ALICHECK_FLAG = 2;
    private IWXAPI WXApi;
    /**
     * Picks which server request the confirm button makes; initView sets it to true, matching
     * WeChat as the default choice.
     */
    private boolean isWxPay;        //是否要微信支付    支付宝为false


    //支付宝支付后的结果返回
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALIPAY_FLAG: {     //得到支付宝支付结果
                    // msg.obj is the raw result string returned by PayTask.pay in the pay thread.
                    AliPayResultBean payResult = new AliPayResultBean((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {       //支付宝支付返回结果：支付成功
                        ToastUtil.showShortToast("支付成功");
                        // Marks the order as paid and stores its id under HAS_PAY_ORDERID before
                        // leaving the screen.
                        SharePrefUtil.putOrderHasPay(orderId, true);  //判断 订单列表是否要刷新

                        SharePrefUtil.putString("HAS_PAY_ORDERID", String.valueOf(orderId));
                        //直接转跳到日历页面
                        try {
                            // Stops the countdown so it cannot cancel an order that was just paid;
                            // the catch also covers timer still being null when the server time
                            // never arrived.
                            timer.cancel();
                        }catch ( Exception e){
                            LogUtil.d(e.toString());
                        }
                        // This local reads back the value just stored and hides the field of the
                        // same name; the calendar page address is built from it.
                        String orderId = SharePrefUtil.getString("HAS_PAY_ORDERID");
                        String token = SharePrefUtil.getToken();
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("KEY_URL", "http://dms.homeplan.example/dms/app/decoration/calendar_" + orderId + ".html");
                        intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORCALENDAR);
                        startActivity(intent);
                        // finish closes the payment screen, so going back from the calendar does
                        // not return to it.
                        finish();

                    } else {        //支付宝返回此次支付结果或加签 判断是否正确
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                        // 最终交易是否成功以服务端异步通知为准
                        if (TextUtils.equals(resultStatus, "8000")) {   //支付宝返回结果：支付结果确认中
                            ToastUtil.showShortToast("支付结果确认中");
                        } else {                                         //支付宝返回结果：支付失败
                            ToastUtil.showShortToast("支付失败");
                        }
                    }
                    break;
                }
                case SDK_ALICHECK_FLAG: {
                    ToastUtil.showShortToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.decorate_activity_pay_online);

        // The WeChat API object is created once per activity and is used both for the support
        // check and for sendReq.
        WXApi= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");


    }

    @Override
    protected void initView() {
        //拿到当前服务器时间
        getServerTime();

        isWxPay = true;         //默认是微信支付

        titleView.setTitle(R.string.title_payonline);

        //将传过来的总价款放进去
        tvPayonlinePrice.setText(getIntent().getDoubleExtra("price",0)+" 元");
        paySureBtn.setText("确认支付("+getIntent().getDoubleExtra("price",0)+")元");

        orderTime = getIntent().getLongExtra("orderTime",0);
        suborderId = getIntent().getLongExtra("orderid", 0);
        orderId = String.valueOf(suborderId);
        // Example: suborderId 123456 gives "1234"; 0 gives "0", which is only one character and is
        // left as is.
        if (orderId.length() > 2) {     //网页直接打开时没有子订单号（0），无订单号可截
            orderId = orderId.substring(0, orderId.length() - 2);
        }
    }

    /**
     * 获得服务器时间  后面的剩余时间 都以这个当前服务器时间为标准
     */
    private void getServerTime() {
        UserApi.getServerTime(new OnHttpTaskListener<SystemTimeBean>() {
            @Override
            public void onPreTask() {

            }

            @Override
            public void onTaskError() {

            }

            @Override
            public void onFinishTask(SystemTimeBean systemTimeBean) {
                // If rs is not 1 or the screen is already gone, no timer is started and the limit
                // text is never updated.
                if (systemTimeBean.getData().getRs() == 1 && !isDestroyed()){   //页面已销毁就不再计时
                    serverTime = systemTimeBean.getData().getNow();
                    //拿到时间后启动计时器
                    startTimerTask();
                }

            }
        });
    }

    /**
     * 开启计时器
     */
    private void startTimerTask() {
        // Example: with an order placed one hour before serverTime, 86,400,000 - 3,600,000 + 1,000
        // = 82,801,000. The first tick subtracts 1,000 before drawing, so it shows exactly 23
        // hours 0 minutes 0 seconds.
        remainderTime = 24*60*60*1000 - (serverTime - orderTime);
        remainderTime += 1000;
        // A TimerTask can be scheduled only once, so each start needs a fresh task as well as a
        // fresh Timer.
        if (timer == null){
            timer = new Timer();
        }else if (timer != null) {
            timer = null;
            timer = new Timer();
        }
        if (task == null){
            task = new MyTimerTask();
        }else if (task != null) {
            task = null;
            task = new MyTimerTask();
        }
        // A zero delay makes the first tick run immediately, then every 1000 ms.
        timer.schedule(task,0,1000);
    }

    /**
     * 取消订单  超过24小时后 订单自动取消
     */
    private void cancelOrder() {
        // No cancel request is sent for an order opened without a sub-order id.
        if (orderId == null || suborderId == 0){
            return;
        }
        // The request sends the truncated order id and the full sub-order id as a string.
        UserApi.orderCancle(orderId, suborderId + "", new OnHttpTaskListener<OrderCancleBean>() {
            @Override
            public void onPreTask() {

            }

            @Override
            public void onTaskError() {

            }

            @Override
            public void onFinishTask(OrderCancleBean cancleBean) {
                // tvPayLimit is null-checked because the response can arrive after the views were
                // unbound.
                if (cancleBean.getData().getRs() == 1 && tvPayLimit != null) {
                    tvPayLimit.setText(R.string.payonline_timeout_order_cancle);
                }
            }
        });
    }

    /**
     * The ids here must match the four ids the view binder attaches click listeners to.
     */
    @OnClick({R.id.btn_title_Left, R.id.pay_wxpay_ln, R.id.pay_alipay_ln, R.id.pay_sure_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_title_Left:
                finish();
                break;
            case R.id.pay_wxpay_ln:         //选择微信支付
                isWxPay = true;
                payWxpaytagImgview.setImageResource(R.drawable.pay_type_selected);
                payAlitagImgview.setImageResource(R.drawable.pay_type_unselect);
                break;
            case R.id.pay_alipay_ln:        //选择支付宝支付
                isWxPay = false;
                payWxpaytagImgview.setImageResource(R.drawable.pay_type_unselect);
                payAlitagImgview.setImageResource(R.drawable.pay_type_selected);
                break;
            case R.id.pay_sure_btn:         //确认支付
                if (isWxPay){
                    paymentByWxRequest();
                }else {
                    paymentByAliRequest();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝支付请求
     * 请求失败 取消支付
     */
    private void paymentByAliRequest() {
        //调用支付宝 服务器的支付请求接口
        UserApi.payAliRequest(suborderId, new OnHttpTaskListener<PayAliRespondBean>() {
            @Override
            public void onPreTask() {
                // The progress dialog opened here is dismissed in both the error and the finish
                // callbacks.
                ShowProDialog(mContext,R.string.payonline_loading);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
                showMsg("请求出错","发起支付失败","");
            }

            @Override
            public void onFinishTask(PayAliRespondBean payAliRespondBean) {
                DissProDialog();
                //支付请求结果
                if (payAliRespondBean.getData().getRs() == 1){
                    final String payInfo = payAliRespondBean.getData().getPayInfo();
                    // The id from the response is what the Alipay success branch later stores as
                    // the paid order.
                    orderId = payAliRespondBean.getData().getOrderId();
                    if (payInfo ==  null){
                        showMsg("请求出错","请稍后再试","");
                    }else {
                        LogUtil.d("charge" + payInfo);
                        // 必须异步调用
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(PayOnlineActivity.this);
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(payInfo);
                                //把支付结果利用Handler存入message
                                Message msg = new Message();
                                msg.what = SDK_ALIPAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // PayTask.pay is run off the main thread, as the comment above requires;
                        // its result comes back only through mHandler.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }else {
                    //服务器返回支付失败
                    showMsg("请求出错","请稍后再试","");
                }
            }
        });

    }

    /**
     * 微信支付请求  就是从服务器拿到数据，然后传给WXApi PayReq 让系统处理
     *
     * 支付宝要传的是服务器拿到的并进行签名的字符串
     */
    private void paymentByWxRequest() {
        // 微信客户端支持支付的最低 API 版本
        boolean isPaySupported = WXApi.getWXAppSupportAPI() >= 570425345;

        // When the installed WeChat client reports an API level below that threshold, a notice is
        // shown and no server request is made.
        if (!isPaySupported) {
            showMsg("提示", "微信支付暂不可用", "");
            return;
        }

        //调用微信 服务器的支付请求接口
        UserApi.payWxRequest(suborderId, new OnHttpTaskListener<PayWxRespondBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext,R.string.payonline_loading);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
                showMsg("请求出错","发起支付失败","");
            }

            @Override
            public void onFinishTask(PayWxRespondBean payWxRespondBean) {
                DissProDialog();
                //支付请求结果
                if (payWxRespondBean.getData().getRs() == 1){
                    //支付请求成功，获取生成预支付数据
                    PayReq req = new PayReq();
                    // A null payInfo stops the flow with a notice before any PayReq field is read.
                    if (payWxRespondBean.getData().getPayInfo() == null){
                        showMsg("请求出错","请稍后再试","");
                        return;
                    }else {
                        req.appId = payWxRespondBean.getData().getPayInfo().getAppid();
                        req.partnerId = payWxRespondBean.getData().getPayInfo().getPartnerid();
                        req.prepayId = payWxRespondBean.getData().getPayInfo().getPrepayid();
                        req.nonceStr = payWxRespondBean.getData().getPayInfo().getNoncestr();
                        req.timeStamp = payWxRespondBean.getData().getPayInfo().getTimestamp();
                        req.packageValue = payWxRespondBean.getData().getPayInfo().getPackageX();
                        req.sign = payWxRespondBean.getData().getPayInfo().getSign();
                        // extData carries the truncated order id with the request; the same id is
                        // saved under HAS_PAY_ORDERID just before sendReq.
                        req.extData = orderId + "";
                        SharePrefUtil.putString("HAS_PAY_ORDERID", String.valueOf(orderId));
                        WXApi.sendReq(req);     //发起微信支付
                    }
                }else {
                    //服务器返回支付失败
                    showMsg("请求出错","请稍后再试","");
                }
            }
        });
    }

    /**
     * Joins the title and each non-empty message with newlines, e.g. ("请求出错","请稍后再试","") gives two
     * lines. That text becomes the dialog body under a fixed "提示" title.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", null);
        builder.create().show();
    }

    /**
     * Runs on the Timer's thread and only posts work to the UI thread, so remainderTime and
     * tvPayLimit are read and written on one thread.
     */
    public class MyTimerTask extends TimerTask{

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The value is decremented before the check, which is why startTimerTask adds
                    // an extra 1000 up front.
                    remainderTime = remainderTime -1000;
                    // Any remaining time at or below zero ends the countdown; cancelling the timer
                    // first keeps cancelOrder from being called on later ticks.
                    if (remainderTime < 1){
                        if (timer != null) {
                            timer.cancel();
                        }
                        cancelOrder();      //取消订单
                    }else {
                        // Example: 5,025,000 ms gives hour 1, min (5,025,000 - 3,600,000) / 60,000
                        // = 23, se (1,425,000 - 1,380,000) / 1000 = 45, shown as " 1小时23分钟45秒".
                        // With hour at most 24 the int products stay within range.
                        hour = (int)(remainderTime / 1000 / 60 / 60);
                        min = (int)((remainderTime - (hour * 60 * 60 * 1000)) / 1000/ 60);
                        se = (int)((remainderTime - (hour * 60 * 60 * 1000) - (min * 60 * 1000))/ 1000);
                        if (min < 10){
                            if (tvPayLimit != null) {
                                tvPayLimit.setText(" " + hour + "小时" + min + "分钟" + se + "秒");
                            }
                        }else {
                            if (tvPayLimit != null) {
                                tvPayLimit.setText(" " + hour + "小时" + min + "分钟" + se + "秒");
                            }

                        }
                    }

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is still null if the server time never arrived; the catch absorbs that case and
        // only logs it.
        try {
            timer.cancel();
        }catch (Exception e){
            LogUtil.d(e.toString());
        }

    }
}
