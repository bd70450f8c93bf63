/*
 * Shows a web page inside a pull-to-refresh bridged web view and acts on the messages that page
 * sends through a JavaScript bridge. initView takes the inner web view and calls initWebViewPost.
 * That method reads the intent extras, lets setNavTitle pick the title (and sometimes the URL),
 * lets setTopAndBottom choose the toolbars, then loads the page and registers the receive handler.
 * Bridge messages go through handlerOperation, which dispatches on their type to other screens,
 * sharing, image preview or chat login. The collect and like buttons call the server and flip
 * shared flags. A success sets result code 100, which makes a parent instance that opened this one
 * via openLink reload in onActivityResult.
 */
package com.lanvato.decorate.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.hx.DemoHXSDKHelper;
import com.hx.activity.ChatActivity;
import com.hx.applib.controller.HXSDKHelper;
import com.hx.db.UserDao;
import com.hx.domain.User;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.orders.PayOnlineActivity;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.activity.reservation.ReserveSubmitActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.WebCollectionBean;
import com.lanvato.decorate.bean.WebLikeBean;
import com.lanvato.decorate.bean.WebMsgBean;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.common.MyApplication;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.BridgeWebView;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.lanvato.decorate.utils.AppUtil;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;
import com.lanvato.decorate.utils.social.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**通用webview-加载网页
 */
public class WebViewActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    // 此KEY是传递进来的URL的键值
    private static final String KEY_URL = "KEY_URL";

    // WebView加载网页最长时间
    private static final int TIME_OUT_TIME = 20 * 1000;

    // 接收web消息使用的handle name
    private static final String mJSBridgeReceiveHandlerName = "jzjz.webbridge.receivehandler";
    // 向web发送消息使用的handle name
    private static final String mJSBridgeSendHandlerName = "jzjz.webbridge.sendhandler";

    /**
     * These are action codes passed as KEY_ACTION and switched on in setNavTitle. A code with no
     * case there, such as WEBVIEW_FORABOUT, gets the default title.
     */
    public static final int WEBVIEW_FORABOUT = 1000;//关于
    public static final int WEBVIEW_FORURL = 1001;//跳转下个页面
    public static final int WEBVIEW_FORACTIVITE = 1002;//活动
    public static final int WEBVIEW_FORPROTOCOL = 1003;//服务协议
    public static final int WEBVIEW_FORREPAIR = 1004;
    public static final int WEBVIEW_FORGOODSDETAIL = 1005;//商品详情
    public static final int WEBVIEW_FORWORKDIARY = 1006;//工作日志
    public static final int WEBVIEW_FORMYCOMBO = 1007;//我的套餐
    public static final int WEBVIEW_FORCALENDAR = 1008;//日程
    public static final int WEBVIEW_FORCOMBODETAIL = 1009;//套餐详情
    public static final int WEBVIEW_QUOTATION = 1010;//套餐报价
    public static final int WEBVIEW__ABOUT_US = 1011;//关于我们
    public static final int RECEIPT_EXPLAIN = 1012;//发票说明

    /**
     * This is the view inside pull_to_refresh_webview, taken in initView. Every bridge call goes
     * through it, so it must be set before initWebViewPost runs.
     */
    private BridgeWebView mWebView;
    private String mUrl;
    /**
     * When this is non-empty, shareAction copies it over mUrl so later shares use it.
     */
    private String shareURL;//分享的url
    /**
     * 导航标题
     */
    private String mNavTitle;

    /**
     * These fields are set by WebViewActivity$$ViewBinder.bind and cleared by its unbind, so they
     * are null outside that span.
     */
    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.nav_left_btn)
    Button navLeftBtn;
    @Bind(R.id.nav_title_produce_tv)
    TextView navTitleProduceTv;
    @Bind(R.id.nav_title_producedetial__tv)
    TextView navTitleProducedetialTv;
    @Bind(R.id.nav_custom_rl)
    RelativeLayout navCustomRl;
    @Bind(R.id.web_view_bottom_bar)
    LinearLayout webViewBottomBar;
    @Bind(R.id.web_view_bottom_bar_collection)
    CheckBox webViewBottomBarCollection;
    @Bind(R.id.web_view_bottom_bar2)
    LinearLayout webViewBottomBar2;
    @Bind(R.id.web_view_bottom_bar2_zan)
    CheckBox webViewBottomBar2Zan;
    @Bind(R.id.web_view_bottom_bar2_share)
    ImageView webViewBottomBar2share;
    @Bind(R.id.web_view_bottom_bar_finish)
    RelativeLayout webViewBottomBarfinish;
    @Bind(R.id.web_view_bottom_bar_share)
    ImageView webViewBottomBarshare;
    @Bind(R.id.pull_to_refresh_webview)
    PullToRefreshMyWebView pull_to_refresh_webview;

    private final String TAG = "CommenWebViewActivity";

    public Gson gson;
    private String tabIndex = "0";
    /**
     * Defaults to WEBVIEW_FORURL, here and again in initWebViewPost when the intent carries no
     * KEY_ACTION.
     */
    private int mWebAction = WebViewActivity.WEBVIEW_FORURL;
    /**
     * Request code for the image chooser. Child screens from openLink are started with code 1, so
     * onActivityResult can tell the two apart.
     */
    private int PICK_FILE_REQUEST_CODE = 0;
    /**
     * Used as a result code, not a request code. A child sets it after a successful like or
     * collect change, and a parent that receives it reloads its page.
     */
    private int LIKE_RESULT_CODE = 100;
    private String title;
    private String content;
    private String imgUrl;
    /**
     * isCollection and isLike mirror the state shown by the two check boxes and decide whether a
     * tap adds or cancels.
     */
    private boolean isCollection;
    private boolean isLike;

    private String articleId;

    /**
     * isCollect and liked hold the raw intent values: 1 means collected or liked, and any other
     * value means not.
     */
    private int isCollect;

    private int liked;

    /*IM聊天*/
    private String currentUsername;
    private String currentPassword;
    /**
     * Both chat login callbacks check this flag and return without touching the dialog when it is
     * false.
     */
    private boolean progressShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id the binder looks up, or binding fails.
        setContentView(R.layout.decorate_activity_web_view);

    }

    @Override
    protected void initView() {
        // PULL_FROM_START allows pulling down from the top. setNavTitle may later switch the mode
        // to DISABLED, so this line has to run before initWebViewPost.
        pull_to_refresh_webview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mWebView = pull_to_refresh_webview.getRefreshableView();
        // The activity itself is the listener, and onRefresh reloads the page.
        pull_to_refresh_webview.setOnRefreshListener(this);
        initWebViewPost();
    }

    @SuppressWarnings("deprecation")
    private void initWebViewPost() {

        // Appends an app marker and the app version to the default user agent so pages can detect
        // they run inside this app. For example, agent A becomes "A JzApp(jzjzClient/<version>)".
        String ua = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setUserAgentString(ua + " JzApp" + "(jzjzClient/"
                + AppUtil.getVersion(mContext) + ")");
        LogUtil.d("user Agent:" + mWebView.getSettings().getUserAgentString());

        Intent getIntent = getIntent();
        mUrl = getIntent.getStringExtra(KEY_URL);
        shareURL = getIntent.getStringExtra("KEY_SHARE_URL");
        mWebAction = getIntent.getIntExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);
        articleId = getIntent.getStringExtra("KEY_ID");
        // These two values are read before setTopAndBottom, which uses them to preset the check
        // boxes.
        isCollect = getIntent.getIntExtra("KEY_ISCOLLECT", 0);
        liked = getIntent.getIntExtra("KEY_LIKED", 0);
        //通过intent传递进来  内容分享时的标题、内容、头像
        title = getIntent().getStringExtra("SHARE_TITLE");
        content = getIntent().getStringExtra("SHARE_CONTENT");
        imgUrl = getIntent().getStringExtra("SHARE_IMG");
        gson = new Gson();
        // This call must come before the load below. For several actions it replaces mUrl with a
        // fixed page, and for goods detail it already sends a tab command through the web view.
        setNavTitle();
        LogUtil.d("打开url：" + mNavTitle + mUrl);
        setTopAndBottom();
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setRefreshView(pull_to_refresh_webview);
        // A URL from the caller or from setNavTitle is loaded through loadUrlByParams. Only an
        // empty URL falls back to the fixed page.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrlByParams(mUrl);
        } else {
            mWebView.loadUrl("http://192.168.55.234:8020/SCHtml/demo/jsbridge/demo.html");
        }

        // The Handler is bound to the current (main) thread. Twenty seconds after setup it stops
        // any load still running at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //取消加载
                mWebView.stopLoading();
            }
        }, TIME_OUT_TIME);

        // Each page message under the receive name is handled synchronously by handlerOperation,
        // and its JSON reply goes back through the bridge callback.
        mWebView.registerHandler(mJSBridgeReceiveHandlerName,
                new BridgeHandler() {
                    @Override
                    public void handler(String data,
                                        CallBackFunction function) {
                        Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                        String result = handlerOperation(data);
                        function.onCallBack(result);
                    }
                });
        // Right after setup, sends the page a fixed success message under the send name. Any reply
        // is ignored.
        WebMsgBean.send msg = new WebMsgBean.send();
        msg.err = "0";
        msg.msg = "success";
        mWebView.callHandler(mJSBridgeSendHandlerName, gson.toJson(msg),
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
        // Also sends a plain text message with no handler name, and no reply is awaited.
        mWebView.send("hello");
    }

    /**
     * 设置导航按钮
     */
    private void setTopAndBottom() {

        // KEY_BOTTOM equal to 1 shows the collect bar and hides the standard navigation. Any other
        // value, including a missing extra, hides the bar.
        int isShowSpecilBottomBar = getIntent().getIntExtra("KEY_BOTTOM", 0);
        if (isShowSpecilBottomBar == 1) {//显示收藏工具条
            webViewBottomBar.setVisibility(View.VISIBLE);
            titleView.setNavHide(View.GONE);
            // Both the flag and the check box are set, so the first tap knows whether to add or
            // cancel.
            if (1 == isCollect) {
                isCollection = true;
                webViewBottomBarCollection
                        .setChecked(true);
            } else {
                isCollection = false;
                webViewBottomBarCollection.setChecked(false);
            }
        } else {
            webViewBottomBar.setVisibility(View.GONE);
        }

        // This bar is independent of the first one: both show when both extras are 1.
        int isShowBottombar =getIntent().getIntExtra("KEY_ISSHOWBOTTOMBAR_TWO",0);
        if(isShowBottombar == 1){
            webViewBottomBar2.setVisibility(View.VISIBLE);
            if (liked == 1) {
                //true表示被赞了
                isLike = true;
                webViewBottomBar2Zan.setChecked(true);
            } else {
                //false表示没被赞
                isLike = false;
                webViewBottomBar2Zan.setChecked(false);
            }
        }else{
            webViewBottomBar2.setVisibility(View.GONE);
        }

        // With KEY_TOP equal to 1, the title bar's right button shares using title and content
        // from the intent, or the values a later share message wrote over them.
        int isShowShareMenu = getIntent().getIntExtra("KEY_TOP", 0);
        if (isShowShareMenu == 1) {//显示分享按钮
            //设置标题在栏右侧的分享按钮
            titleView.setRightButtonVisibility(View.VISIBLE);
            titleView.setRightButtonContent(R.string.share_button_title);
            titleView.setRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareAction(title, content, "dad_share");
                }
            });
        } else {
            titleView.setRightButtonVisibility(View.GONE);
        }


    }


    /**
     * 设置导航头
     */
    private void setNavTitle() {
        // Sets mNavTitle and, for fixed pages, overrides whatever URL the intent supplied.
        switch (mWebAction) {
            case WEBVIEW_FORURL://webview跳转下个页面
                // Only this case takes the title from the intent. Null becomes empty so the trim
                // at the end of this method is never called on null.
                mNavTitle = getIntent().getStringExtra("KEY_TITLE");
                if (mNavTitle == null) {// 网页没有给标题
                    mNavTitle = "";
                }
                break;
            case WEBVIEW_FORACTIVITE://活动
                mNavTitle = UIUtil.getString(R.string.title_activity);
                mUrl = "http://dms.decor.example/dms/app/home/index.html";
                break;
            case WEBVIEW_FORPROTOCOL://服务协议
                mNavTitle = UIUtil.getString(R.string.title_protocol);
                mUrl = "http://dms.decor.example/dms/app/user/agreement.html";
                break;
            case WEBVIEW_FORREPAIR:
                mNavTitle = UIUtil.getString(R.string.title_repair_tips);
                mUrl = "file:///android_asset/repair.html";
                break;
            case WEBVIEW_FORGOODSDETAIL://商品详情
                // Goods detail uses the two-tab navigation: tab 0 is highlighted and sent to the
                // page, and the normal navigation is hidden.
                sendCommand("0");
                mNavTitle = UIUtil.getString(R.string.title_googs_detail);
                titleView.setNavHide(View.GONE);
                navCustomRl.setVisibility(View.VISIBLE);
                break;
            case WEBVIEW_FORWORKDIARY://工作日志
                mNavTitle = UIUtil.getString(R.string.title_work_diary);
                break;
            case WEBVIEW_FORMYCOMBO://我的套餐
                mNavTitle = UIUtil.getString(R.string.title_my_combo);
                mUrl = "http://dms.decor.example/dms/app/home/index.html";
                break;
            case WEBVIEW_FORCALENDAR://日程
                mNavTitle = UIUtil.getString(R.string.title_calendar);
                break;
            case WEBVIEW_FORCOMBODETAIL://套餐详情
                mNavTitle = UIUtil.getString(R.string.title_combo_detail);
                break;
            case WEBVIEW__ABOUT_US:
                mNavTitle = UIUtil.getString(R.string.title_about);
                mUrl = "file:///android_asset/user-about.html";
                break;
            case RECEIPT_EXPLAIN:
                mNavTitle = UIUtil.getString(R.string.personal_center_receipt_explain);
                mUrl = "http://dms.decor.example/dms/app/user/invoice/explain.html";
                break;
            // Also reached by WEBVIEW_FORABOUT and by any unlisted action code.
            default:
                mNavTitle = UIUtil.getString(R.string.title_activity_third_web_view);
                break;
        }
        titleView.setTitle(mNavTitle);

        // One fixed title turns pull-to-refresh off, overriding the mode set in initView.
        if ("极装主材".equals(mNavTitle.trim())) {
            pull_to_refresh_webview.setMode(PullToRefreshBase.Mode.DISABLED);
        }

    }


    @Override
    protected void initData() {

    }

    /**
     * Returns the same success JSON for every message, whichever branch ran.
     */
    protected String handlerOperation(String data) {
        WebMsgBean.send resMsg = new WebMsgBean.send();
        resMsg.err = "0";
        resMsg.msg = "success";
        // A null parse result, such as from empty input, gets the success reply and nothing else
        // happens.
        WebMsgBean.Receive msgBean = gson.fromJson(data, WebMsgBean.Receive.class);
        if (msgBean == null) {// 空消息，没有要做的事
            return gson.toJson(resMsg);
        }
        // An empty data object lets every branch below read data's fields without a null check on
        // data itself.
        if (msgBean.data == null) {// 没有data的消息按空的data处理
            msgBean.data = new WebMsgBean.WebMsgData();
        }
        String type = msgBean.type;
        // A message without a type is treated as a link to open. For example, a message holding
        // only data.url opens that URL in a new screen.
        if (TextUtils.isEmpty(msgBean.type)) {
            type = "device.util.openLink";
        }

        LogUtil.d("事件类型：" + type);
        // This flag is only logged. The login checks below are made per type through JudgeIsLogin.
        if (msgBean.data.haslogin) {
            LogUtil.d("需要登陆");
        }


        Intent intent;
        switch (type) {
            case "jzjz.webbridge.onekeybuy":
                //一键预约
                if (JudgeIsLogin.islogin(mContext, ConstantsValue.LOGIN_BUY)) {
                    intent = new Intent(mContext, ReserveSubmitActivity.class);
                    intent.putExtra("data", msgBean.data.id + "");
                    startActivity(intent);
                }
                break;
            case "jzjz.webbridge.payonline":
                //在线付款
                startNextActivity(PayOnlineActivity.class);
                break;
            case "jzjz.webbridge.bookorder":
                startNextActivity(PayOnlineActivity.class);
                break;
            case "device.telephone.call":
                //拨打电话
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:400-00-00000"));
                startActivity(intent);
                break;
            case "jzjz.webbridge.goodsdetail":
                //商品详情
                String url = "http://dms.decor.example/dms/app/goods/view_" + msgBean.data.id + ".html?goodsSetsId=" + msgBean.data.cid;
                openNewWebView(WEBVIEW_FORGOODSDETAIL, url);
                break;
            case "jzjz.webbridge.share":
                //分享
                title = msgBean.data.title;
                content = msgBean.data.sharedescStr;
                shareAction(title, content, "little");
                break;
            case "jzjz.webbridge.kefu":
                //客服
                if (JudgeIsLogin.islogin(mContext, ConstantsValue.LOGIN_CHAT)) {
                    // Chat opens only for logged-in users, and inside kefuAction only for
                    // registered chat accounts.
                    kefuAction();
                }
                break;
            case "jzjz.webbridge.688buy":
                //创建预约单
                if (JudgeIsLogin.islogin(mContext, ConstantsValue.LOGIN_BUY)) {

                    intent = new Intent(mContext, ReserveSubmitActivity.class);
                    intent.putExtra("data", msgBean.data.id);
                    startActivity(intent);
                }

                break;
            case "jzjz.webbridge.imageview":
                //图片预览
                openImagesArr(msgBean.data.index, msgBean.data.images);
                break;
            case "jzjz.webbridge.backmain":
                //首页跳转
                intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from MainActivity does not return
                // here.
                finish();
                break;
            case "jzjz.webbridge.workdiary":
                LogUtil.d(msgBean.data.id);
                break;
            case "device.util.openLink":
                //打开下个webview
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("KEY_URL", msgBean.data.url);
                // Pages whose title contains one fixed substring pass their own URL as the share
                // URL. The child's shareAction then shares that address instead of its own.
                if (mNavTitle.contains("小算盘")) {
                    intent.putExtra("KEY_SHARE_URL", mUrl);
                } else {
                    intent.putExtra("KEY_SHARE_URL", "");
                }
                intent.putExtra("KEY_TITLE", msgBean.data.title);
                intent.putExtra("KEY_ID", msgBean.data.id);
                intent.putExtra("KEY_BOTTOM", msgBean.data.isShowSpecilBottomBar);
                intent.putExtra("KEY_LIKED", msgBean.data.liked);
                intent.putExtra("KEY_ISSHOWBOTTOMBAR_TWO", msgBean.data.isShowBottomBar);
                intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);
                LogUtil.e(msgBean.data.url + "zhuzhu");
                // Started for result so that a like or collect change in the child (result 100)
                // reloads this page in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            // The remaining device types get the success reply but no action.
            case "device.user.get":
                //获取用户信息
                break;
            case "device.message.send":
                //发送信息
                break;
            case "device.ui.datepicker":
                //日期
                break;
            case "device.ui.timepicker":
                //时间
                break;
            case "device.notification.alert":
                break;
            case "device.notification.confirm":
                break;
            case "device.notification.prompt":
                break;
            case "device.notification.showPreloader":
                break;
        }
        return gson.toJson(resMsg);
    }


    /**
     * One handler covers every bound click and tells the views apart by id.
     */
    @OnClick({R.id.btn_title_Left, R.id.nav_left_btn, R.id.nav_title_produce_tv, R.id.nav_title_producedetial__tv,
            R.id.web_view_bottom_bar_finish, R.id.web_view_bottom_bar_collection, R.id.web_view_bottom_bar_share, R.id.web_view_bottom_bar2_zan, R.id.web_view_bottom_bar2_share})
    public void backClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_Left://返回按钮
                finish();
                break;
            case R.id.nav_left_btn://商品详情返回键
                finish();
                break;
            // The two tab labels send their index to the page and restyle themselves through
            // sendCommand.
            case R.id.nav_title_produce_tv:
                sendCommand("0");
                break;
            case R.id.nav_title_producedetial__tv:
                sendCommand("1");
                break;
            case R.id.web_view_bottom_bar_finish://关闭
                finish();
                break;
            // A CheckBox has already toggled when this runs. Without login it is unchecked and no
            // request is made.
            case R.id.web_view_bottom_bar_collection://星星收藏按钮
                if (JudgeIsLogin.islogin(this, -1)) {
                    collectAndCancle();
                } else {
                    webViewBottomBarCollection.setChecked(false);
                }
                break;
            case R.id.web_view_bottom_bar_share://分享按钮
                // Shares with the image, title and text from the intent (or from a later share
                // message) and the current mUrl.
                shareActionWithImg(title, content, imgUrl);
                break;
            case R.id.web_view_bottom_bar2_zan://点赞功能
                if (JudgeIsLogin.islogin(this, -1)) {
                    clickLikeOrCancle();
                } else {
                    webViewBottomBar2Zan.setChecked(false);
                }
                break;
            case R.id.web_view_bottom_bar2_share://黄色工具栏-公共分享
                // Uses fixed share text with the "heart" tag, together with mUrl or the share URL
                // that replaces it.
                shareAction("身为极客，我是这样打造从0到1的", "经历从无到有，是幸福的。幸福需要传递，亲爱的装友，我邀您跟我一起见证幸福！", "heart");
                break;

        }

    }

    /**
     * 点赞功能
     */
    private void clickLikeOrCancle() {
        // Like and unlike use the same request, and isLike decides which state and message follow.
        // For example, with isLike false, a tap checks the box; rs 1 keeps it checked, sets isLike
        // true and sets result 100, while an error unchecks it again.
        UserApi.addLike(articleId, new OnHttpTaskListener<WebLikeBean>() {
            @Override
            public void onPreTask() {
            }

            @Override
            public void onTaskError() {
                // On error the box is put back to match isLike, undoing the toggle from the tap.
                if (!isLike) {
                    webViewBottomBar2Zan.setChecked(false);

                    ToastUtil.showShortToast(UIUtil.getString(R.string.web_like_failure));
                } else {
                    webViewBottomBar2Zan.setChecked(true);
                    ToastUtil.showLongToast(UIUtil.getString(R.string.web_like_cancle_failure));
                }
            }

            @Override
            public void onFinishTask(WebLikeBean bean) {
                // Only rs == 1 changes state. setResult(100) tells a parent opened through
                // openLink to reload.
                if (bean.getData().getRs() == 1) {
                    if (!isLike) {
                        webViewBottomBar2Zan.setChecked(true);
                        isLike = true;
                        setResult(LIKE_RESULT_CODE);
                        ToastUtil.showShortToast(UIUtil.getString(R.string.web_like_success));

                    } else {
                        webViewBottomBar2Zan.setChecked(false);
                        isLike = false;
                        setResult(LIKE_RESULT_CODE);
                        ToastUtil.showShortToast(UIUtil.getString(R.string.web_like_cancle_sucess));

                    }
                }
            }
        });

    }

    /**
     * 收藏跟取消收藏
     */
    private void collectAndCancle() {

        // Follows the same pattern as clickLikeOrCancle, with isCollection as the flag and the
        // collect check box.
        UserApi.addFavorite(articleId, new OnHttpTaskListener<WebCollectionBean>() {

            @Override
            public void onPreTask() {
            }

            @Override
            public void onTaskError() {
                if (!isCollection) {
                    ToastUtil.showShortToast(UIUtil.getString(R.string.web_colletion_failure));
                    webViewBottomBarCollection.setChecked(false);
                } else {
                    ToastUtil.showShortToast(UIUtil.getString(R.string.web_colletion_cancle_failure));
                    webViewBottomBarCollection.setChecked(true);
                }

            }

            @Override
            public void onFinishTask(WebCollectionBean bean) {
                if (bean.getData().getRs() == 1) {

                    // Flipping isCollection here keeps the next tap's add-or-cancel choice in step
                    // with what the server accepted.
                    if (!isCollection) {
                        webViewBottomBarCollection.setChecked(true);
                        isCollection = true;
                        setResult(LIKE_RESULT_CODE);

                        ToastUtil.showShortToast(UIUtil.getString(R.string.web_colletion_success));
                    } else {
                        webViewBottomBarCollection.setChecked(false);
                        isCollection = false;
                        setResult(LIKE_RESULT_CODE);

                        ToastUtil.showShortToast(UIUtil.getString(R.string.web_colletion_cancle_success));

                    }

                }

            }
        });

    }

    /**
     * Highlights one of the two nav tabs and tells the page which one: "0" selects the first, and
     * any other value selects the second. The parameter hides the tabIndex field, which this
     * method never changes.
     */
    private void sendCommand(String tabIndex) {

        if (tabIndex.equals("0")) {
            navTitleProduceTv.setTextColor(getResources().getColor(R.color.color_367683));
            navTitleProducedetialTv.setTextColor(getResources().getColor(R.color.color_64D2E9));
            navTitleProduceTv.getPaint().setFakeBoldText(true);

        } else {
            navTitleProduceTv.setTextColor(getResources().getColor(R.color.color_64D2E9));
            navTitleProducedetialTv.setTextColor(getResources().getColor(R.color.color_367683));
            navTitleProducedetialTv.getPaint().setFakeBoldText(true);
        }

        // For example, tabIndex "1" gives {"data":{"index":"1"},"type":"jzjz.webbridge.navtab"}.
        // The index is inserted as is, so it should be a plain value such as a digit.
        final String jsonData = "{\"data\":{\"index\":\"" + tabIndex + "\"},\"type\":\"jzjz.webbridge.navtab\"}";

        mWebView.callHandler(
                mJSBridgeSendHandlerName,
                jsonData,
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
    }

    private void openNewWebView(int type, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // An empty url leaves KEY_URL unset, so the new screen relies on setNavTitle for its
        // address.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra(KEY_URL, url);
        }
        intent.putExtra("KEY_ACTION", type);
        startActivity(intent);
    }

    /**
     * @param title
     * @param content
     * @param tag     分享功能
     */
    private void shareAction(String title, String content, String tag) {
        try {
            ShareHelper helper = new ShareHelper(this);

            // A non-empty shareURL replaces mUrl for the rest of this screen's life, so later
            // shares, and the share URL passed to openLink children, use it.
            if (!TextUtils.isEmpty(shareURL)) {
                mUrl = shareURL;
            }
            helper.setContentWithTag(title, content, mUrl, tag);
            helper.handleShare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareActionWithImg(String title, String content, String Img) {
        try {
            ShareHelper helper = new ShareHelper(this);
            // Uses mUrl as it stands, which an earlier shareAction may already have replaced with
            // shareURL.
            helper.setContent(title, content, mUrl, Img, "");
            helper.handleShare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openImagesArr(int index, ArrayList<String> urlArr) {
        Intent intent = new Intent(mContext, ImageViewActivity.class);
        intent.putExtra("image_urls", urlArr);
        intent.putExtra("image_index", index);
        startActivity(intent);
    }

    private void kefuAction() {
        currentUsername = SharePrefUtil.getString("imAccount");
        currentPassword = SharePrefUtil.getString("imPwd");

        // Chat login only runs when the stored HAS_REGISTER value is "1". Otherwise nothing
        // happens and no message is shown.
        if (SharePrefUtil.getString("HAS_REGISTER").equals("1")) {
            loginIM();
        }
    }

    private void loginIM() {
        progressShow = true;
        final ProgressDialog pd = new ProgressDialog(this);
        // The dialog stays up until a callback dismisses it, and touches outside it do not close
        // it.
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();
        // 调用sdk登陆方法登陆聊天服务器
        EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                if (!progressShow) {
                    return;
                }
                // 登陆成功，保存用户名密码
                MyApplication.getApplication().setUserName(currentUsername);
                MyApplication.getApplication().setPassword(currentPassword);

                try {
                    // 第一次登录或者之前logout后再登录，加载所有本地群和回话
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    // 处理好友和群组
                    initializeContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                    // 取好友或者群聊失败，不让进入主页面
                    pd.dismiss();
                    DemoHXSDKHelper.getInstance().logout(true, null);
                    LogUtil.d(UIUtil.getString(R.string.login_failure_failed));
                    return;
                }
                // 更新当前用户的nickname
                boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                        MyApplication.currentUserNick.trim());
                // A failed nickname update is only logged and does not stop the chat from opening.
                if (!updatenick) {
                    LogUtil.e("update current user nick fail");
                }

                pd.dismiss();
                Intent intent = new Intent(mContext, ChatActivity.class);
                // Opens ChatActivity with a fixed user id and chatType 1.
                intent.putExtra("userId", "jz_admin");
                intent.putExtra("chatType", 1);
                startActivity(intent);

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                if (!progressShow) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        LogUtil.d(getString(R.string.Login_failed) + message);
                    }
                });
            }
        });
    }

    /**
     * 初始化联系人
     */
    private void initializeContacts() {
        // Builds three placeholder entries keyed by their usernames. The same map is then stored
        // in the chat helper's memory and in the local database.
        Map<String, User> userlist = new HashMap<String, User>();
        // 添加user"申请与通知"
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = getResources().getString(
                R.string.Application_and_notify);
        newFriends.setNick(strChat);

        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 添加"Robot"
        User robotUser = new User();
        String strRobot = getResources().getString(R.string.robot_chat);
        robotUser.setUsername("item_robots");
        robotUser.setNick(strRobot);
        robotUser.setHeader("");
        userlist.put("item_robots", robotUser);

        // 存入内存
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(mContext);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);
    }

    /**
     * The three openFileChooser overloads are not overrides. They match the signatures older
     * WebView versions call for file inputs, and all of them lead to the one-argument form.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public MyWebChromeClient() {
            super();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            // Stores the callback so onActivityResult can answer it. A new chooser replaces any
            // callback still pending.
            mUploadMessage = uploadMsg;
            pickFile();
        }
    }

    private ValueCallback<Uri> mUploadMessage;

    public void pickFile() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // Only images can be picked, and the result returns under PICK_FILE_REQUEST_CODE.
        chooserIntent.setType("image/*");
        startActivityForResult(chooserIntent, PICK_FILE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The chooser result is delivered only when a callback is waiting. With none, the method
        // returns before the reload check.
        if (requestCode == PICK_FILE_REQUEST_CODE) {
            if (null == mUploadMessage) {
                return;
            }
            // A cancelled pick or a missing intent gives null, which is still passed on so the
            // page's file request ends. Clearing the field afterwards stops a second answer.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        // Result 100 comes from a child screen after a like or collect change, and reloading shows
        // the new state.
        if (resultCode == LIKE_RESULT_CODE) {
            mWebView.reload();
        }
    }

    @Override
    public void onClick(View v) {
        // Sends a fixed string to a page handler named functionInJs and only logs the reply.
        mWebView.callHandler("functionInJs", "data from Java", new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                LogUtil.i("reponse data from js " + data);
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Ends a running refresh animation before the activity is torn down.
        completeRefresh();
        super.onDestroy();
    }

    /**
     * 完成刷新
     */
    private void completeRefresh() {
        // The null check covers a destroy where binding never set the field.
        if (pull_to_refresh_webview != null && pull_to_refresh_webview.isRefreshing()) {
            pull_to_refresh_webview.onRefreshComplete();
        }

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Pull-to-refresh reloads the current page.
        mWebView.reload();
    }

}
