/*
 * Home screen whose buttons lead to orders, the personal center, web pages, online payment, repair
 * cards and a customer-service chat. The order and personal-center buttons check a stored access
 * token and fall back to registration when it is empty. The chat button shows a progress dialog,
 * logs in to the IM service with saved credentials, then loads groups, conversations and built-in
 * contacts before opening the chat. The progressShow flag is set when login starts and cleared
 * when the dialog is cancelled, and it lets both login callbacks stop once the user backs out. The
 * generated binder wires the click handlers.
 */
package com.lanvato.decorate.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.hx.Constant;
import com.hx.DemoHXSDKHelper;
import com.hx.activity.ChatActivity;
import com.hx.applib.controller.HXSDKHelper;
import com.hx.db.UserDao;
import com.hx.domain.User;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.orders.OrderActivity;
import com.lanvato.decorate.activity.orders.PayOnlineActivity;
import com.lanvato.decorate.activity.personal.PersonalCenterActivity;
import com.lanvato.decorate.activity.personal.RegisterActivity;
import com.lanvato.decorate.activity.personal.RepairCardActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.common.MyApplication;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity {
    @Bind(R.id.img_home_order)
    ImageButton imgHomeOrder;//我的订单
    /**
     * Only openAbout assigns and uses this field.
     */
    Intent intent;
    /**
     * Read from preferences when a chat login starts; onSuccess copies them into the application
     * object.
     */
    private String currentUsername;
    private String currentPassword;
    /**
     * While this is false, both login callbacks return without touching the dialog or opening
     * anything.
     */
    private boolean progressShow;
    @Bind(R.id.btn_home_person_center)
    Button btnHomePersonCenter;
    @Bind(R.id.home_webview_btn)
    Button mHomeWebviewBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.home_webview_btn)
    public void openWebviewAction(View view){
        startNextActivity(WebViewActivity.class);
    }

    @OnClick(R.id.img_home_order)
    public void openMyOrder(View view){
       // The stored token decides the route: TextUtils.isEmpty treats both null and "" as empty,
       // so either one sends the user to registration, and any other value opens the orders
       // screen.
       String token = SharePrefUtil.getString("accessToken");
       if (!TextUtils.isEmpty(token)){
           ActivityUtils.startActivity(this, OrderActivity.class);
       }else{
           ActivityUtils.startActivity(this,RegisterActivity.class);
       }
    }

    @OnClick(R.id.btn_home_person_center)
    public void openPersonCenter(View view){
        // Same token rule as openMyOrder: an empty or missing token leads to registration instead
        // of the personal center.
        String token = SharePrefUtil.getString("accessToken");
        if (!TextUtils.isEmpty(token)){
            ActivityUtils.startActivity(this, PersonalCenterActivity.class);
        }else{
            ActivityUtils.startActivity(this,RegisterActivity.class);
        }
    }
    private boolean autoLogin = false;

    @OnClick(R.id.home_imageview_btn)
    public void imageViewAction(View view) {
    }

    @OnClick(R.id.home_about_btn)
    public void openAbout(View view) {
        // The page address and the about action travel as intent extras for WebViewActivity.
        intent = new Intent(this, WebViewActivity.class);
        //跳转到About
        intent.putExtra("KEY_URL", "http://www.baidu.com");
        intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORABOUT);
        startActivity(intent);
    }

    // 登录
    @OnClick(R.id.home_chat_btn)
    public void chatAction(View view) {
        // Set before login so the callbacks proceed; cancelling the dialog sets it false, and the
        // callbacks then return early.
        progressShow = true;
        // Declared final because both login callbacks capture it in order to dismiss it.
        final ProgressDialog pd = new ProgressDialog(HomeActivity.this);

        // Touches outside the dialog cannot dismiss it, but the back key still cancels it, and the
        // cancel listener stops the callbacks from saving the account and opening the chat.
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressShow = false;
            }
        });
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();

        // Chat login uses the IM account and password kept in preferences, not the access token
        // the other buttons check.
        currentUsername = SharePrefUtil.getString("imAccount");
        currentPassword = SharePrefUtil.getString("imPwd");

        // 呼叫登录接口
        EMChatManager.getInstance().login(currentUsername, currentPassword,
                new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        if (!progressShow) {
                            return;
                        }
                        // These are stored before the loading step, so they remain set even when
                        // loading fails and the session is logged out.
                        MyApplication.getApplication().setUserName(currentUsername);
                        MyApplication.getApplication().setPassword(currentPassword);
                        // 登录成功,初始化联系人
                        try {
                            EMGroupManager.getInstance().loadAllGroups(); // 加载群组信息
                            EMChatManager.getInstance().loadAllConversations();//加载会话信息
                            initializeContacts(); //初始化联系人
                        } catch (Exception e) {
                            e.printStackTrace();
                            pd.dismiss();
                            // Any exception while loading groups, conversations or contacts logs
                            // the session out and returns here, so the chat screen is opened only
                            // after all three loads succeed.
                            DemoHXSDKHelper.getInstance().logout(true, null);
                            ToastUtil.showShortToast(UIUtil.getString(R.string.login_failure_failed));
                            return;
                        }
                        // 更新当前用户的nickname
                        boolean updatenick = EMChatManager.getInstance()
                                .updateCurrentUserNick(
                                        MyApplication.currentUserNick.trim());
                        // A failed nickname update is only logged; the chat still opens.
                        if (!updatenick) {
                            LogUtil.e("update current user nick fail");
                        }
                        pd.dismiss();
                        // Every successful login opens the chat with the fixed service_admin
                        // account and passes chatType 1 as an extra.
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("userId", "service_admin");
                        intent.putExtra("chatType", 1);
                        startActivity(intent);

                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, final String message) {
                        if (!progressShow) {
                            return;
                        }
                        // The dialog and toast work is posted through runOnUiThread, so it runs on
                        // the main thread whichever thread reports the error.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                pd.dismiss();
                                // The error message from the login call is appended to the
                                // localized failure text.
                                Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.home_payonline_btn)
    public void payOnlineAction(View view) {
        startNextActivity(PayOnlineActivity.class);
    }

    @OnClick(R.id.home_repir_btn)
    public void repairAction(View view) {
        startNextActivity(RepairCardActivity.class);
    }

    /** 初始化联系人 */
    private void initializeContacts() {
        // Each of the three built-in entries is keyed by its reserved username, so every map key
        // equals its User's username; a later put with the same key would replace the entry.
        Map<String, User> userlist = new HashMap<String, User>();
        // 添加user"申请与通知"
        User newFriends = new User();
        newFriends.setUsername(Constant.NEW_FRIENDS_USERNAME);
        String strChat = getResources().getString(
                R.string.Application_and_notify);
        newFriends.setNick(strChat);

        userlist.put(Constant.NEW_FRIENDS_USERNAME, newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setUsername(Constant.GROUP_USERNAME);
        groupUser.setNick(strGroup);
        // The header is set to empty for the group and robot entries but left unset for the
        // new-friends entry.
        groupUser.setHeader("");
        userlist.put(Constant.GROUP_USERNAME, groupUser);

        // 添加"机器人"
        User robotUser = new User();
        String strRobot = getResources().getString(R.string.robot_chat);
        robotUser.setUsername(Constant.CHAT_ROBOT);
        robotUser.setNick(strRobot);
        robotUser.setHeader("");
        userlist.put(Constant.CHAT_ROBOT, robotUser);

        // 存入内存
        ((DemoHXSDKHelper) HXSDKHelper.getInstance())
                .setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(mContext);
        // The list is built from the map's values, so its order follows HashMap iteration and is
        // not fixed.
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);
    }

}
