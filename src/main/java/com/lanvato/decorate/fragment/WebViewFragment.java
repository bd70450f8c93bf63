/*
 * Hosts the main screen in a pull-to-refresh bridge web view and picks one of two home pages
 * depending on whether a paid order id is stored in shared preferences. initView calls init, then
 * sets up the user agent, chrome client and JS bridge handler; onResume then calls loadMainPage,
 * whose two load flags stop the same page from reloading on every resume. Messages from the page
 * arrive as JSON through the receive handler, and handlerOperation dispatches on their type to
 * launch activities or store tokens, answering with the err 0, success message. The title buttons,
 * the personal-center popup and its rotation animation share the isAnimaiton flag, and
 * onActivityResult finishes file-chooser uploads and settings results.
 */
package com.lanvato.decorate.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.MessageActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.activity.personal.SettingActivity;
import com.lanvato.decorate.activity.reservation.ReservePersonIntroduceActivity;
import com.lanvato.decorate.activity.reservation.ReserveServicePersonActivity;
import com.lanvato.decorate.activity.reservation.ReserveSubmitActivity;
import com.lanvato.decorate.base.BaseFragment;
import com.lanvato.decorate.bean.WebMsgBean;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.ui.BridgeWebView;
import com.lanvato.decorate.ui.PersonalCenter.PersonnalCenterPop;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.AppUtil;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;

/**
 * Implements the pull-to-refresh listener so that pulling the page down reloads the web view.
 */
public class WebViewFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener {
    /**
     * Argument key written by newInstance and read back into urlStr by init.
     */
    private static final String KEY_URL = "KEY_URL";

    private View view;

    private OnFragmentInteractionListener mListener;

    @Bind(R.id.pull_to_refresh_webview)
    PullToRefreshMyWebView pull_to_refresh_webview;

    /**
     * Taken from the pull-to-refresh container in init, so it is null until init has run, and
     * every method that uses it depends on that order.
     */
    private BridgeWebView mWebView;
    /**
     * init casts the host activity, so this fragment must be attached to MainActivity.
     */
    private MainActivity main;
    @Bind(R.id.lin_mian_personal_center)
    LinearLayout linMianPersonalCenterBtn;
    @Bind(R.id.tv_main_title)
    TextView tvTitle;
    @Bind(R.id.iv_mian_personal_center_btn)
    ImageView ivMianPersonalCenterBtn;
    private PersonnalCenterPop personnalCenterPop;
    @Bind(R.id.v_sparator_personnal_central)
    View vSparatorPersonnalCentral;
    @Bind(R.id.main_person_more_imgbtn)
    ImageView mainPersonMoreImgbtn;


    private String url;

    // 上传文件请求码
    private int PICK_FILE_REQUEST_CODE = 0;
    /**
     * 上传文件
     */

    private ValueCallback<Uri> mUploadMessage;


    // 原生和JS交互通信基础
    private static final String mJSBridgeSendHandlerName = "jzjz.webbridge.sendhandler";

    /**
     * Native code calls the page under the send name, and the page calls native code under this
     * receive name.
     */
    private static final String mJSBridgeReceiveHandlerName = "jzjz.webbridge.receivehandler";
    //nav 标题

    @Bind(R.id.main_title_tv)
    ImageView mainTitleTv;
    @Bind(R.id.main_haspay_title_ln)
    LinearLayout mainHaspayTitleLn;
    @Bind(R.id.nav_title_myproduce_tv)
    Button navTitleMyproduceTv;
    @Bind(R.id.nav_title_produce_combo_tv)
    Button navTitleProduceComboTv;
    // 加载主页的URL

    private String urlStr;
    /**
     * True while the popup is closed and the icon sits at 0 degrees, false while the popup is
     * open. init sets it true, opening the popup sets it false, and judgeIsShow and
     * setCloseAnimation set it back to true.
     */
    boolean isAnimaiton;
    @Bind(R.id.nav_title_home)
    RelativeLayout navTitleHome;
    @Bind(R.id.main_person_message)
    ImageView mainPersonMessage;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WebViewFragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        // Putting the url in the arguments bundle lets it survive when the system recreates the
        // fragment.
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    // 加载过以后标记
    private boolean hasNormalMainPage;// 标记加载过非支付后的URL
    /**
     * The two flags never hold true together: each loader sets its own and clears the other, so a
     * change of payment state reloads once and repeated resumes in the same state do not.
     */
    private boolean hasPayMainPage;// 标记加载过支付后的URL

    public WebViewFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    /**
     * Must run before anything touches mWebView, because it fetches the web view and registers the
     * refresh listener.
     */
    public void init() {
        main = (MainActivity) getActivity();
        if (getArguments() != null) {

            urlStr = getArguments().getString(KEY_URL);


        }
        tvTitle.setVisibility(View.GONE);

        isAnimaiton = true;
        // Only a pull down from the top of the page starts a refresh.
        pull_to_refresh_webview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mWebView = pull_to_refresh_webview.getRefreshableView();

        pull_to_refresh_webview.setOnRefreshListener(this);
    }

    /**
     * Created in initView before the bridge handler is registered, and handlerOperation uses it
     * for both parsing and replies.
     */
    public Gson gson;

    @Override
    protected void initView(View rootView) {

        init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        gson = new Gson();
        // 初始化WebView
        initWebViewClient();

        // A greeting with err 0 and success is sent to the page over the send handler, and the
        // page's reply is ignored.
        final WebMsgBean.send msg = new WebMsgBean.send();
        msg.err = "0";
        msg.msg = "success";
        mWebView.callHandler(mJSBridgeSendHandlerName,
                new Gson().toJson(msg), new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {
                    }
                });
        // Sent without a handler name, so it goes to the page's default bridge handler.
        mWebView.send("hello");

    }

    @Override
    public void onResume() {
        // loadMainPage is called on every resume, so a payment recorded while another screen was
        // open switches the home page when the user comes back.
        super.onResume();

        // 重新加载页面
        loadMainPage();

    }

    /**
     * Example: if the stored order id is "42" and getOrderHasPay("42") is true, the paid page
     * loads. If the id is empty, the normal page loads whatever the paid lookup returns.
     */
    private void loadMainPage() {

        /**
         * 如果有支付
         */
        String orderId = SharePrefUtil.getString("HAS_PAY_ORDERID");
        boolean hasPay = SharePrefUtil.getOrderHasPay(orderId);
        LogUtil.d("订单id" + orderId);
        if (hasPay && !TextUtils.isEmpty(orderId)) {
            loadHasPayMainPage();

        } else {/** 如果未支付 */
            loadNormalMainPage();

        }

    }

    /**
     * The title views are switched on every call, but the page itself loads only when
     * hasNormalMainPage is false.
     */
    private void loadNormalMainPage() {

        mainHaspayTitleLn.setVisibility(View.GONE);
        mainTitleTv.setVisibility(View.VISIBLE);
        urlStr = "http://dms.decor-portal.example/dms/app/home/index.html";
        // Example: the first resume loads the page and sets the flag, so the second resume skips
        // the load. After the paid page has loaded, the flag is cleared and the next unpaid resume
        // loads this page again.
        if (!hasNormalMainPage) {
            // 加载未支付的页面
            LogUtil.d("未支付" + "http://dms.decor-portal.example/dms/app/home/index.html");

            mWebView.loadUrlByParams("http://dms.decor-portal.example/dms/app/home/index.html");
            hasNormalMainPage = true;
            hasPayMainPage = false;
        }

    }

    /**
     * 加载支付过后的页面
     */
    private void loadHasPayMainPage() {
        // The paid state shows the two-tab title bar in place of the single title image.
        mainHaspayTitleLn.setVisibility(View.VISIBLE);
        mainTitleTv.setVisibility(View.GONE);
        // 加载已经完成的订单的主页
        String orderid = SharePrefUtil.getString("HAS_PAY_ORDERID");
        LogUtil.d("已支付" + orderid);
        // The order page path ends in list_ followed by the stored order id and .html.
        urlStr = "http://dms.decor-portal.example/dms/app/order/workflow/list_" + orderid + ".html";
        if (!hasPayMainPage) {

            mWebView.loadUrlByParams(urlStr);
            hasPayMainPage = true;
            hasNormalMainPage = false;

        }

    }

    /**
     * Adds a client marker with the app version to the user agent, so the page can detect it is
     * running inside the app.
     */
    private void initWebViewClient() {
        // 添加UserAgent
        String ua = mWebView.getSettings().getUserAgentString();
        // Example: an agent string X becomes "X JzApp(jzjzClient/" followed by the version and a
        // closing parenthesis.
        mWebView.getSettings().setUserAgentString(ua + " JzApp(jzjzClient/" + AppUtil.getVersion(getActivity()) + ")");
        LogUtil.d("user Agent:" + mWebView.getSettings().getUserAgentString());
        // 初始化WebView
        mWebView.setDefaultHandler(new DefaultHandler());
        // The custom chrome client receives the page's file-chooser requests.
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setRefreshView(pull_to_refresh_webview);
        // Every call from the page under the receive name is passed to handlerOperation, and its
        // JSON result goes back through the bridge callback.
        mWebView.registerHandler(mJSBridgeReceiveHandlerName, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // the payload may carry access tokens, so it is not logged
                LogUtil.i("handler = submitFromWeb");

                String result = handlerOperation(data);
                function.onCallBack(result);
            }
        });

    }

    /**
     * 处理网页发来的事件
     */
    protected String handlerOperation(String data) {
        // The same err 0, success reply is returned for every message type, including unknown
        // ones.
        WebMsgBean.send resMsg = new WebMsgBean.send();

        resMsg.err = "0";
        resMsg.msg = "success";

        // Gson returns null for null or empty input, which the next check handles, and malformed
        // JSON throws here.
        WebMsgBean.Receive msgBean = gson.fromJson(data, WebMsgBean.Receive.class);
        if (msgBean == null) {// 空消息，没有要做的事
            return gson.toJson(resMsg);
        }
        // An empty data object stands in so the later reads of msgBean.data fields cannot fail on
        // a missing data block.
        if (msgBean.data == null) {// 没有data的消息按空的data处理
            msgBean.data = new WebMsgBean.WebMsgData();
        }

        String type = msgBean.type;
        // A message with no type is treated as an open-link request.
        if (TextUtils.isEmpty(msgBean.type)) {
            type = "device.util.openLink";
        }
        LogUtil.d("事件类型：" + type);
        // The login flag is only logged; no branch below reads it.
        if (msgBean.data.haslogin) {
            LogUtil.d("需要登陆");
        }
        // Types not listed here do nothing and still get the success reply.
        switch (type) {
            case "jzjz.webbridge.payonline":

                break;
            //跳转到商品详情
            case "jzjz.webbridge.goodsdetail":
                // The goods page path is built from the message id and opened as a goods-detail
                // web view.
                String url = "http://dms.decor-portal.example/dms/app/goods/view_" + msgBean.data.id + ".html";
                openNewWebView(WebViewActivity.WEBVIEW_FORGOODSDETAIL, url);

                break;
            //跳转到套餐详情页面
            case "jzjz.webbridge.combo":
                String urlCombo = "http://dms.decor-portal.example/dms/app/goodssets/introduce.html";
                openNewWebView(WebViewActivity.WEBVIEW_FORCOMBODETAIL, urlCombo);


                break;
            //            跳转到工人日志
            case "jzjz.webbridge.workdiary":
                Intent manager;
                LogUtil.e("msgBean-->" + msgBean.data.toString());
                LogUtil.e("instanceId-->" + msgBean.data.id);
                //设计师添加进度
                if ("6".equals(msgBean.data.id)) {
                    manager = new Intent(getActivity(), ReservePersonIntroduceActivity.class);
                    manager.putExtra("instanceId", msgBean.data.id);
                    startActivity(manager);
                } else {
                    // 施工人员的添加进度
                    manager = new Intent(getActivity(), ReserveServicePersonActivity.class);
                    manager.putExtra("instanceId", msgBean.data.id);
                    startActivity(manager);
                }

                break;
            case "jzjz.webbridge.bookorder":

                break;
            //跳转到我的页面
            case "jzjz.webbridge.my":

                break;
            //打开h5 页面
            case "device.util.openLink":

                // Copies the page-supplied fields into extras under string keys and opens them as
                // a plain URL web view.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);

                intent.putExtra("KEY_URL", msgBean.data.url);// url
                intent.putExtra("KEY_TITLE", msgBean.data.title);// title
                intent.putExtra("KEY_BOTTOM", msgBean.data.isShowSpecilBottomBar);// 底部自己的bar
                intent.putExtra("KEY_ISSHOWBOTTOMBAR_TWO", msgBean.data.isShowBottomBar);// 是否显示底部bar
                intent.putExtra("SHARE_TITLE", msgBean.data.shareTitle);// 分享title
                intent.putExtra("SHARE_CONTENT", msgBean.data.sharedescStr);// 分享内容
                intent.putExtra("SHARE_IMG", msgBean.data.shareImage);// 分享picurl
                intent.putExtra("KEY_TOP", msgBean.data.isShowShareMenu);
                intent.putExtra("KEY_ID", msgBean.data.id);// ,web页面的id，传值
                intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);// webviewActivity
                // 加载的类型

                // 判断该url 是否收藏，点赞，比如文章详情，案例详情

                intent.putExtra("KEY_ISCOLLECT", msgBean.data.isCollect);// 收藏标识
                intent.putExtra("KEY_LIKED", msgBean.data.liked);// 喜欢标识

                startActivity(intent);
                break;

            case "jzjz.webbridge.onekeybuy":
                // ReserveSubmitActivity opens with the id only when islogin returns true.
                if (JudgeIsLogin.islogin(getActivity(), ConstantsValue.LOGIN_SUBMIT)) {
                    ActivityUtils.startActivityForData(getActivity(), ReserveSubmitActivity.class,
                            msgBean.data.id);
                }

                break;
            //设置accessToken和refreshToken
            case "jzjz.webbridge.refreshAccessToken":
                // Both tokens from the page overwrite the stored ones.
                SharePrefUtil.setToken(msgBean.data.accessToken);
                SharePrefUtil.setRefreshToken(msgBean.data.refreshToken);
                break;
            case "device.telephone.call":
                //跳转到拨打电话页面拨打电话
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:00000000000"));
                startActivity(intent1);
                break;
        }
        return gson.toJson(resMsg);

    }

    /**
     * 打开H5页面
     *
     * @param type WEBVIEW_FORCOMBODETAIL，WEBVIEW_FORGOODSDETAIL
     * @param url
     */
    private void openNewWebView(int type, String url) {
        // The url extra is left out when the url is null or empty, while the action type is always
        // set.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("KEY_URL", url);// url
        }
        intent.putExtra("KEY_ACTION", type);// webviewActivity
        startActivity(intent);
    }

    /**
     * 上传照片选择
     */

    public void pickFile() {

        // The chosen image comes back to onActivityResult under PICK_FILE_REQUEST_CODE.
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");

        startActivityForResult(chooserIntent, PICK_FILE_REQUEST_CODE);
    }

    /**
     * All three openFileChooser overloads funnel into the one-argument form, which saves the web
     * view's callback and opens the image picker.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The saved callback is answered and cleared in onActivityResult.
            mUploadMessage = uploadMsg;
            pickFile();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

    }

    @OnClick({R.id.main_person_more_imgbtn, R.id.lin_mian_personal_center, R.id.nav_title_myproduce_tv,
            R.id.nav_title_produce_combo_tv,
            R.id.main_person_message})
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 顶部的调用动画
             */
            case R.id.lin_mian_personal_center:
                // judgeIsShow closes an open popup and returns true, so this click toggles: it
                // opens the popup when closed and only closes it when open.
                if (!judgeIsShow()) {
                    personnalCenterPop = PersonnalCenterPop
                            .getPopuWindow(getActivity(), vSparatorPersonnalCentral);
                    personnalCenterPop.show();
                    isAnimaiton = false;
                    // Rotates the icon from 0 to 90 degrees over 500 ms; setCloseAnimation turns
                    // it back.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivMianPersonalCenterBtn, "rotation", 0f, 90f)
                            .setDuration(500);
                    animator.start();
                    // While the popup is open the more button replaces the message icon;
                    // setMoreViewInvisible swaps them back.
                    mainPersonMoreImgbtn.setVisibility(View.VISIBLE);
                    mainPersonMessage.setVisibility(View.GONE);
                }

                break;

            case R.id.nav_title_myproduce_tv:
                String orderId = SharePrefUtil.getString("HAS_PAY_ORDERID");
                // Loads the order page directly, highlights this tab and unpresses the other; the
                // resume load flags are left as they are.
                urlStr = "http://dms.decor-portal.example/dms/app/order/workflow/list_" + orderId + ".html";
                navTitleMyproduceTv.setTextColor(getResources().getColor(R.color.color_64D2E9));
                navTitleMyproduceTv.setPressed(true);
                navTitleProduceComboTv.setPressed(false);
                navTitleProduceComboTv.setTextColor(getResources().getColor(R.color.color_367683));
                mWebView.loadUrlByParams(urlStr);

                break;
            case R.id.nav_title_produce_combo_tv:
                navTitleProduceComboTv.setPressed(true);
                navTitleMyproduceTv.setPressed(false);
                navTitleMyproduceTv.setTextColor(getResources().getColor(R.color.color_367683));
                navTitleProduceComboTv.setTextColor(getResources().getColor(R.color.color_64D2E9));
                // The load flags are untouched here, so the next onResume does not switch the page
                // back while hasPayMainPage stays true.
                urlStr = "http://dms.decor-portal.example/dms/app/home/index.html";
                mWebView.loadUrlByParams(urlStr);

                break;
            case R.id.main_person_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.main_person_more_imgbtn://更多
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // A SETTING_RESPONSE result from this screen is handled in onActivityResult.
                startActivityForResult(intent, ConstantsValue.SETTING);


                break;
        }
    }

    /**
     * Returns whether the popup was open and closes it if so. personnalCenterPop is always set
     * before isAnimaiton becomes false, so the dismiss call has a popup to act on.
     */
    public boolean judgeIsShow() {
        boolean isShow = false;
        if (!isAnimaiton) {

            personnalCenterPop.dimissPpm();
            isAnimaiton = true;
            isShow = true;
        }
        return isShow;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        // Stops a running refresh spinner before the fragment is torn down.
        completeRefresh();
        super.onDestroy();
    }

    /**
     * Restores the closed-popup state of the title icons; only the more button is null-checked.
     */
    public void setMoreViewInvisible() {
        if (mainPersonMoreImgbtn != null) {
            mainPersonMoreImgbtn.setVisibility(View.GONE);
        }
        mainPersonMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the icon back to 0 degrees and marks the popup closed without dismissing it.
     */
    public void setCloseAnimation() {
        ObjectAnimator animator;
        animator = ObjectAnimator.ofFloat(ivMianPersonalCenterBtn, "rotation", 90f, 0f)
                .setDuration(500);
        animator.start();
        isAnimaiton = true;

    }

    public PersonnalCenterPop getPopupWindow() {
        return personnalCenterPop;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_FILE_REQUEST_CODE && null != mUploadMessage) {
            // The web view callback gets null on cancel or when no intent comes back, and the
            // picked URI otherwise. Clearing the field afterwards means a later result cannot
            // answer the same callback twice.
            mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
            mUploadMessage = null;
        }
        // This switch checks the result code, not the request code, so any request that returns
        // SETTING_RESPONSE closes an open popup.
        switch (resultCode) {
            case ConstantsValue.SETTING_RESPONSE:
                judgeIsShow();
                break;

        }
    }

    private void completeRefresh() {
        // onRefreshComplete runs only while a refresh is in progress and the view is bound.
        if (pull_to_refresh_webview != null && pull_to_refresh_webview.isRefreshing())
            pull_to_refresh_webview.onRefreshComplete();
    }


    /**
     * Reloads whatever page is showing now instead of calling loadMainPage, so a tab chosen by
     * hand stays in place.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        /**刷新页面*/
        mWebView.reload();
    }
}
