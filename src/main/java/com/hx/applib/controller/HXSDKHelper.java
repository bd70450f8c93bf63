/*
 * Holds one process-wide helper for the chat SDK. The subclass constructor stores itself as the
 * instance that getInstance returns, and onInit records the context. The account id and password
 * are kept in plain fields until logout clears the password and asks the chat manager to log out.
 */
package com.hx.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * 环信SDK的帮助类：保存当前的环信账号和密码，负责初始化和退出
 */
public abstract class HXSDKHelper {

    private static HXSDKHelper me;

    protected Context appContext;

    private String hxId;
    private String password;

    protected HXSDKHelper() {
        // The most recently constructed helper replaces any earlier one. getInstance returns null
        // until one exists.
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    /**
     * 初始化环境，在Application的onCreate里调用
     */
    public synchronized boolean onInit(Context context) {
        appContext = context;
        return true;
    }

    public String getHXId() {
        return hxId;
    }

    public void setHXId(String hxId) {
        this.hxId = hxId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 退出环信登录，清空保存的密码
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The password is cleared before the logout request, whatever its outcome. The
        // unbindDeviceToken flag is not used here.
        setPassword(null);
        EMChatManager.getInstance().logout(callback);
    }
}
