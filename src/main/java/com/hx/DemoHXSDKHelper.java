/*
 * Narrows the chat SDK helper to this app's subclass and keeps the loaded friend map in memory.
 */
package com.hx;

import com.hx.applib.controller.HXSDKHelper;
import com.hx.domain.User;

import java.util.Map;

/**
 * 本应用的环信帮助类
 */
public class DemoHXSDKHelper extends HXSDKHelper {

    /**
     * 内存中的联系人
     */
    private Map<String, User> contactList;

    public static DemoHXSDKHelper getInstance() {
        // Casts the instance stored by the base constructor, so it works only when this subclass
        // was the helper constructed.
        return (DemoHXSDKHelper) HXSDKHelper.getInstance();
    }

    /**
     * 设置好友user list到内存中
     */
    public void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }
}
