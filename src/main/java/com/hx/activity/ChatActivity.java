/*
 * Runs a one-to-one text chat with the account passed in the intent. initView looks up the SDK
 * conversation for that account and binds an adapter of formatted strings. sendText hands a text
 * message to the chat manager, and refresh rebuilds every row from the conversation's full message
 * list. SDK events are received only between onResume and onPause, and each event re-renders the
 * list on the UI thread.
 */
package com.hx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.ToastUtil;

/**
 * 聊天页面：与extra "userId"的单聊（"chatType" 1），输入文字发送，消息列在上方（每条标明发送人），
 * 页面打开时新到的消息即时列出
 */
public class ChatActivity extends BaseActivity implements EMEventListener {

    WindowView titleView;
    ListView listView;
    EditText mEditTextContent;

    /** 对方的环信账号 */
    private String toChatUsername;
    private EMConversation conversation;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void initView() {
        titleView = (WindowView) findViewById(R.id.titleView);
        listView = (ListView) findViewById(R.id.list);
        mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(this);

        toChatUsername = getIntent().getStringExtra("userId");
        titleView.setTitle(toChatUsername);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The conversation is fetched once and kept. refresh reads all of its messages on every
        // call.
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        adapter = new ArrayAdapter<String>(this, R.layout.row_chat_message, R.id.tv_chatcontent);
        listView.setAdapter(adapter);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits refreshes to the time the page is
        // in the foreground.
        EMChatManager.getInstance().registerEventListener(this);
    }

    @Override
    protected void onPause() {
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onPause();
    }

    /**
     * 收到新消息：回到主线程刷新列表
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        // The event type is not inspected, so any event causes a full rebuild. The adapter and
        // ListView must only be touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send) {
            sendText(mEditTextContent.getText().toString());
        }
    }

    /**
     * 发送文本消息，空内容不发
     */
    private void sendText(String content) {
        // Blank or whitespace-only input is dropped. Other input is sent untrimmed.
        if (content.trim().length() == 0) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        message.setReceipt(toChatUsername);
        // Sending is asynchronous. The input is cleared and the list refreshed right away without
        // waiting for onSuccess, and only a failure is reported, as a toast.
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showShortToast(R.string.send_fail);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        mEditTextContent.setText("");
        refresh();
    }

    /**
     * 刷新消息列表，停在最后一条
     */
    private void refresh() {
        adapter.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            // Messages from the partner are labelled with that account. Every other message,
            // including the user's own, gets the "me" string.
            String sender = toChatUsername.equals(message.getFrom()) ? toChatUsername : getString(R.string.chat_me);
            adapter.add(getString(R.string.chat_row, sender, message.getBody().getMessage()));
        }
        // Keeps the newest row in view. For example, with 5 rows the selection goes to index 4.
        listView.setSelection(adapter.getCount() - 1);
    }
}
