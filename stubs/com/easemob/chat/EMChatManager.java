/*
 * Stand-in for the Easemob chat SDK (not served): the chat client and its server, kept in memory.
 * Accounts are made by createAccountOnServer and checked by login; each account's conversations
 * hold the text messages it sent and received. Callbacks run at once on the caller's thread.
 * Another account's client is not here: receive() is the server handing on what it sent, and the
 * registered event listeners are told of a message for the signed-in account.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared instance keeps the password, nick and conversation maps, touched only under its own
 * lock, while the copy-on-write listener list lets receive notify outside the lock. store sets the
 * sender and files the same message object in both the sender's and the recipient's conversation,
 * which conversation() creates on first use. login sets currentUser on a match and clears it on
 * any failure; sendMessage and getConversation act for whoever currentUser then is.
 */
public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();

    /** account -> password */
    private final Map<String, String> accounts = new HashMap<String, String>();
    /** account -> nick */
    private final Map<String, String> nicks = new HashMap<String, String>();
    /** account -> (other user -> conversation) */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();

    private final List<EMEventListener> listeners = new CopyOnWriteArrayList<EMEventListener>();

    private String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * 在服务器上注册账号：-1025 用户名为空，-1015 用户已存在
     */
    public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
        if (username == null || username.trim().isEmpty()) {
            throw new EaseMobException(-1025, "illegal user name");
        }
        if (accounts.containsKey(username)) {
            throw new EaseMobException(-1015, "user already exists");
        }
        accounts.put(username, password);
    }

    /**
     * 登录：账号不存在或密码不对时 onError(-1005)
     */
    public void login(String username, String password, EMCallBack callback) {
        boolean ok;
        synchronized (this) {
            String saved = username == null ? null : accounts.get(username);
            ok = saved != null && saved.equals(password);
            currentUser = ok ? username : null;
        }
        if (!ok) {
            callback.onError(-1005, "invalid password or username");
        } else {
            callback.onSuccess();
        }
    }

    public void logout(EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 会话都在内存里，登录后无需再从本地库加载
     */
    public void loadAllConversations() {
    }

    public synchronized boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        nicks.put(currentUser, nick);
        return true;
    }

    /**
     * 当前账号与username的会话，没有就新建
     */
    public synchronized EMConversation getConversation(String username) {
        return conversation(currentUser, username);
    }

    /**
     * 发送消息：记入发送方和接收方各自的会话
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        boolean sent = false;
        synchronized (this) {
            if (currentUser != null) {
                store(currentUser, message);
                sent = true;
            }
        }
        if (callback != null) {
            if (sent) {
                callback.onSuccess();
            } else {
                callback.onError(-1002, "not logged in");
            }
        }
    }

    /**
     * 服务器转来另一账号from发出的消息：记入双方的会话，收信人是当前账号时通知监听者
     */
    public void receive(String from, EMMessage message) {
        boolean forMe;
        synchronized (this) {
            store(from, message);
            forMe = message.getTo().equals(currentUser);
        }
        if (forMe) {
            for (EMEventListener listener : listeners) {
                listener.onEvent(new EMNotifierEvent(message));
            }
        }
    }

    public void registerEventListener(EMEventListener listener) {
        listeners.add(listener);
    }

    public void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }

    private void store(String from, EMMessage message) {
        message.setFrom(from);
        conversation(from, message.getTo()).addMessage(message);
        conversation(message.getTo(), from).addMessage(message);
    }

    private EMConversation conversation(String owner, String username) {
        Map<String, EMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new HashMap<String, EMConversation>();
            conversations.put(owner, own);
        }
        EMConversation conversation = own.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            own.put(username, conversation);
        }
        return conversation;
    }
}
