/*
 * Shows a message screen with a reservation-helper row and a customer-service row. initView sets
 * the title and back button, then starts a request whose result writes the reservation count into
 * the helper row. Both rows first pass a login check. The service row then logs into the chat
 * service with stored credentials. On success it loads groups and conversations, registers three
 * fixed placeholder contacts, saves them to the local database and opens a chat screen.
 */
package com.lanvato.decorate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.hx.DemoHXSDKHelper;
import com.hx.activity.ChatActivity;
import com.hx.applib.controller.HXSDKHelper;
import com.hx.db.UserDao;
import com.hx.domain.User;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.reservation.ReservationListBean;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.common.MyApplication;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity {

    @Bind(R.id.tv_message_book_helper)
    TextView tvMessageBookHelper;
    @Bind(R.id.tv_message_cousmeservice)
    TextView tvMessageCousmeservice;
    @Bind(R.id.titleView)
    WindowView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_message);
    }

    @Override
    protected void initView() {
        titleView.setTitle(R.string.decorate_home_message);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBookSize();
    }

    @Override
    @OnClick({R.id.tv_message_book_helper, R.id.tv_message_cousmeservice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message_book_helper://预约小助手
                // The tag tells the login screen which entry sent the user there. The target
                // screen or the chat login runs only when islogin returns true.
                if (JudgeIsLogin.islogin(mContext, ConstantsValue.LOGIN_BOOK)) {
                    ActivityUtils.startActivity((Activity) mContext, MessageBookHelperActivity.class);
                }
                break;
            case R.id.tv_message_cousmeservice://客服
                if (JudgeIsLogin.islogin(mContext, ConstantsValue.LOGIN_CHAT)) {
                    loginIM();
                }
                break;
        }
    }

    /**
     * Holds the number of reservations from the last successful getBookSize response; it stays 0
     * until then.
     */
    private int size;

    /**
     * 获取最新预约消息条数
     */
    private void getBookSize() {
        UserApi.getOrderList(new OnHttpTaskListener<ReservationListBean>() {
            @Override
            public void onPreTask() {
                // The progress dialog opened here is closed in both onTaskError and onFinishTask,
                // so the dialog is dismissed on both outcomes.
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
            }

            @Override
            public void onFinishTask(ReservationListBean bean) {
                DissProDialog();
                // The row text changes only when rs is 1. For example, a list of three
                // reservations writes 您有3条新的预约. Any other rs leaves the text as it was, with the
                // dialog already dismissed.
                if (bean.getData().getRs() == 1) {
                    size = bean.getData().getReservationList().size();
                    tvMessageBookHelper.setText("您有" + size + "条新的预约");
                }
            }
        });
    }

    /**
     * 环信
     */
    public void loginIM() {
        // Chat credentials are read from shared preferences under imAccount and imPwd; they are
        // not passed in.
        final String currentUsername = SharePrefUtil.getString("imAccount");
        final String currentPassword = SharePrefUtil.getString("imPwd");
        Boolean progressShow = true;
        final ProgressDialog pd = new ProgressDialog(this);
        // The dialog cannot be closed by touching outside it, so it stays up until a callback
        // dismisses it.
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();
        // On success the user is saved, contacts are loaded and the chat opens. onError switches
        // to the UI thread with runOnUiThread before dismissing the dialog and showing the
        // message.
        EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
            @Override
            public void onSuccess() {
                if (progressShow) {
                    // 登陆成功，保存用户名密码
                    MyApplication.getApplication().setUserName(currentUsername);
                    MyApplication.getApplication().setPassword(currentPassword);
                    try {
                        // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();
                        // 处理好友和群组
                        initializeContacts();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 取好友或者群聊失败
                        pd.dismiss();
                        // If loading groups, conversations or contacts throws, the chat session is
                        // logged out and the method returns without opening the chat.
                        DemoHXSDKHelper.getInstance().logout(true, null);
                        ToastUtil.showShortToast(UIUtil.getString(R.string.login_failure_failed));
                        return;
                    }
                    // 更新当前用户的nickname
                    boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(MyApplication.currentUserNick.trim());
                    // A failed nickname update is only logged; the chat screen still opens
                    // afterwards.
                    if (!updatenick) {
                        LogUtil.e("update current user nick fail");
                    }
                    pd.dismiss();
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    // The chat partner id and chat type are fixed values and are not chosen by the
                    // user.
                    intent.putExtra("userId", "jz_admin");
                    intent.putExtra("chatType", 1);
                    startActivity(intent);                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                if (progressShow) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

    }
    /**
     * 初始化联系人
     */
    private void initializeContacts() {
        // Builds three placeholder entries keyed by their usernames. The map goes to the chat
        // helper's contact list, and the same users are written to the local database.
        Map<String, User> userlist = new HashMap<String, User>();
        // 添加user"申请与通知"
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = getResources().getString(R.string.Application_and_notify);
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
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(mContext);
        // The map's values are copied into a new list because saveContactList takes a List.
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);
    }

    @Override
    protected void onPause() {
        // Adds nothing to the base class's pause handling.
        super.onPause();
    }
}
