/*
 * Hosts a pull-to-refresh web view whose page talks to the app through a JavaScript bridge.
 * initView first calls init to read the URL argument and wire the refresh control, then tunes the
 * web view, registers the receive handler, sends a greeting packet and finally loads the page.
 * Messages from the page pass through handlerOperation, which parses the JSON, picks an action by
 * its type and answers with a success packet. A file-upload request from the page is held in
 * mUploadMessage until onActivityResult hands back the picked image, and a pull from the top
 * reloads the current page.
 */
package com.lanvato.decorate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.activity.reservation.ReserveSubmitActivity;
import com.lanvato.decorate.base.BaseFragment;
import com.lanvato.decorate.bean.WebMsgBean;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.ui.BridgeWebView;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.AppUtil;
import com.lanvato.decorate.utils.LogUtil;

public class WebViewCandyFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener {

    @Bind(R.id.lin_mian_personal_center)
    LinearLayout linMianPersonalCenterBtn;//个人中心按钮
    @Bind(R.id.main_person_message)
    ImageView mainPersonMessage;//个人消息按钮
    @Bind(R.id.main_title_tv)
    ImageView mainTitleTv;//图片标题

    @Bind(R.id.tv_main_title)
    TextView tvTitle;
    @Bind(R.id.pull_to_refresh_webview)
    PullToRefreshMyWebView pull_to_refresh_webview;
    private View view;
    private BridgeWebView mWebView;
    public Gson gson;
    private String urlStr; //加载的url
    private boolean isAnimaiton;
    /**
     * Pending file-chooser callback from the page; openFileChooser sets it and onActivityResult
     * clears it, so only one request is held at a time.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Shared by pickFile and onActivityResult so the picker's result can be matched to its
     * request.
     */
    private int PICK_FILE_REQUEST_CODE = 0;
    /**
     * Name the page calls to reach this fragment; initView routes it to handlerOperation.
     */
    private static final String mJSBridgeReceiveHandlerName = "jzjz.webbridge.receivehandler";
    /**
     * Name of the page-side handler that initView calls with the greeting packet.
     */
    private static final String mJSBridgeSendHandlerName = "jzjz.webbridge.sendhandler";
    private static final String KEY_URL = "KEY_URL";
    private MainActivity main;
    /**
     * Stores the URL under KEY_URL so init can read it back; a null or empty url later falls back
     * to the default page in loadNormalMainPage.
     */
    public static WebViewCandyFragment newInstance(String url) {
        WebViewCandyFragment fragment = new WebViewCandyFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    /**
     * 加载普通显示的页面
     */
    private void loadNormalMainPage() {
        // Hides the image title, message and personal-center controls before loading.
        mainTitleTv.setVisibility(View.GONE);
        mainPersonMessage.setVisibility(View.GONE);
        linMianPersonalCenterBtn.setVisibility(View.GONE);
        if (TextUtils.isEmpty(urlStr)) {// 没有传入url时加载套餐页
            urlStr = "http://dms.homeshop.example/dms/app/goodssets/introduce.html";
        }
        mWebView.loadUrlByParams(urlStr);
    }

    /**
     * Must run before mWebView is used, because this is the only place it is assigned, taken from
     * the inner view of the pull-to-refresh control; the cast requires the host activity to be a
     * MainActivity.
     */
    public void init() {
        main = (MainActivity)getActivity();
        if (getArguments() != null) {
            urlStr = getArguments().getString(KEY_URL);
        }
        isAnimaiton = true;
        // Only a pull from the top starts a refresh.
        pull_to_refresh_webview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mWebView = pull_to_refresh_webview.getRefreshableView();
        pull_to_refresh_webview.setOnRefreshListener(this);
    }

    @Override
    protected void initView(View rootView) {
        init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        gson = new Gson();
        String ua = mWebView.getSettings().getUserAgentString();
        // Appends a client marker and the app version to the default user agent, so every request
        // from this web view carries them.
        mWebView.getSettings().setUserAgentString(ua + " JzApp(jzjzClient/" + AppUtil.getVersion(getActivity()) + ")");
        LogUtil.d("user Agent:" + mWebView.getSettings().getUserAgentString());

        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setRefreshView(pull_to_refresh_webview);
        // Calls from the page to this handler are answered at once with the JSON that
        // handlerOperation returns.
        mWebView.registerHandler(mJSBridgeReceiveHandlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i("handler = submitFromWeb, data from web = " + data);
                String result = handlerOperation(data);
                function.onCallBack(result);
            }
        });

        // Pushes an err "0" / "success" packet to the page-side handler; any reply is ignored.
        WebMsgBean.send msg = new WebMsgBean.send();
        msg.err = "0";
        msg.msg = "success";
        mWebView.callHandler(mJSBridgeSendHandlerName, new Gson().toJson(msg), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });

        mWebView.send("hello");
        // Loading comes last, after the handlers and chrome client are in place.
        loadNormalMainPage();
    }



    /**
     * 处理网页操作
     * @param data 网页端json数据
     * @return 给网页返回的json数据
     */
    protected String handlerOperation(String data) {
        // Each path that returns sends this same success packet; only the side effects differ by
        // type.
        WebMsgBean.send resMsg = new WebMsgBean.send();  //组装返回给网页的数据包。
        resMsg.err = "0";
        resMsg.msg = "success";
        // Gson returns null for null or empty input, which the next check turns into a no-op;
        // malformed JSON throws instead.
        WebMsgBean.Receive msgBean = gson.fromJson(data, WebMsgBean.Receive.class);  //将Json字符串解析为Model类
        if (msgBean == null) {// 空消息，没有要做的事
            return gson.toJson(resMsg);
        }
        if (msgBean.data == null) {// 没有data的消息按空的data处理
            msgBean.data = new WebMsgBean.WebMsgData();
        }

        //取出操作类型
        String type = msgBean.type;
        // A message without a type is handled as a link to open, so {"data":{"url":...}} lands in
        // the openLink case.
        if (TextUtils.isEmpty(msgBean.type)) {
            type = "device.util.openLink";
        }
        LogUtil.d("事件类型：" + type);
        //判断登陆
        if(msgBean.data.haslogin){
            LogUtil.d("需要登陆");
        }
        //开启对应事件
        switch (type) {
            case "jzjz.webbridge.onekeybuy":
                // When islogin returns false nothing is started here.
                if (JudgeIsLogin.islogin(getActivity(), ConstantsValue.LOGIN_SUBMIT)) {
                    ActivityUtils.startActivityForData(getActivity(), ReserveSubmitActivity.class, msgBean.data.id);
                }
                break;
            case "jzjz.webbridge.combo":
                String url = "http://dms.homeshop.example/dms/app/goodssets/introduce.html";
                openNewWebView(WebViewActivity.WEBVIEW_FORCOMBODETAIL, url);
                break;
            case "jzjz.webbridge.goodsdetail":
                // The goods id goes into the page name, e.g. id 42 gives view_42.html.
                String urls = "http://dms.homeshop.example/dms/app/goods/view_"+msgBean.data.id+".html";
                openNewWebView(WebViewActivity.WEBVIEW_FORGOODSDETAIL, urls);
                break;
            case "device.util.openLink":
                // Opens the link in a new WebViewActivity with the page's own title; url and title
                // stay null if the message left them out.
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra(KEY_URL,msgBean.data.url);
                intent.putExtra("KEY_TITLE",msgBean.data.title);
                intent.putExtra("KEY_ACTION",WebViewActivity.WEBVIEW_FORURL);
                startActivity(intent);
                break;
        }
        return gson.toJson(resMsg);
    }
    /**
     * 开启新的WebView
     */
    private void openNewWebView(int type, String url) {
        // Unlike the openLink case no title is passed, and an empty url is left out, so only the
        // action code reaches WebViewActivity.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra(KEY_URL, url);
        }
        intent.putExtra("KEY_ACTION", type);
        startActivity(intent);
    }
    /**
     * 上传文件
     */
    public void pickFile() {
        // Offers images only; the choice comes back to onActivityResult under
        // PICK_FILE_REQUEST_CODE.
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        startActivityForResult(chooserIntent, PICK_FILE_REQUEST_CODE);
    }
    /**
     * The three openFileChooser overloads cover the signatures that different WebView versions
     * call; each funnels into the one-argument form, which keeps the callback and opens the
     * picker.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            pickFile();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_FILE_REQUEST_CODE && null != mUploadMessage) {
            // The callback is answered once, with null on cancel or missing data, then dropped so
            // a later result is not delivered to it again.
            mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
            mUploadMessage = null;
        }
    }

    /**
     * Reloads from urlStr rather than the page now shown, so any navigation inside the web view is
     * left behind.
     */
    public void reloadWebView() {
        LogUtil.d("重新加载网页");
        mWebView.loadUrlByParams(urlStr);
    }

    @Override
    public void onDestroyView() {
        // Ends a running refresh before the view goes away so the control is not left in its
        // refreshing state.
        completeRefresh();
        super.onDestroyView();
    }

    private void completeRefresh() {
        // The null check skips the call when the bound view is not set.
        if (pull_to_refresh_webview != null && pull_to_refresh_webview.isRefreshing()) {
            pull_to_refresh_webview.onRefreshComplete();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Reloads the page currently shown, unlike reloadWebView, which goes back to urlStr.
        mWebView.reload();
    }
}
