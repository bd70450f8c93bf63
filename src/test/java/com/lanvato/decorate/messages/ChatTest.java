/*
 * Exercises the customer-service chat. A user is signed in, given an account on the chat server
 * and the imAccount/imPwd preferences. The messages or home screen's chat button then signs into
 * chat and starts ChatActivity. The intent that click produces is reused to build the chat screen,
 * where messages are typed, sent, received and read back from the list adapter. Further cases
 * cover a wrong chat password, a signed-out user and how the contact list is stored in its SQLite
 * database.
 */
package com.lanvato.decorate.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.hx.activity.ChatActivity;
import com.hx.db.UserDao;
import com.hx.domain.User;
import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.HomeActivity;
import com.lanvato.decorate.activity.MessageActivity;
import com.lanvato.decorate.activity.personal.RegisterActivity;
import com.lanvato.decorate.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 客服：从消息页登录环信打开与客服的聊天，发送文字消息
 */
public class ChatTest extends AppTestBase {

    /** A signed-in user whose chat account was made as RegisterActivity2 makes it. */
    private static String newChatUser(String phone) throws Exception {
        // The chat password is "pwd" plus the phone, and the same pair goes into the preferences
        // the app reads when it signs into chat; overwriting imPwd afterwards makes that sign-in
        // fail.
        login(phone);
        EMChatManager.getInstance().createAccountOnServer(phone, "pwd" + phone);
        SharePrefUtil.putString("imAccount", phone);
        SharePrefUtil.putString("imPwd", "pwd" + phone);
        return phone;
    }

    /** Customer service on the messages screen: the chat screen it starts. */
    private static Intent customerService() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        messages.findViewById(R.id.tv_message_cousmeservice).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce resets on the looper
        // getNextStartedActivity also takes the intent off Robolectric's queue, so a later call
        // only sees later starts.
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static List<String> shown(ChatActivity activity) {
        ListView list = activity.findViewById(R.id.list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item becomes text through String.valueOf, so the expected strings depend on the
            // items' toString, e.g. 我：什么时候上门量房？ for one's own message.
            texts.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return texts;
    }

    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_sendmessage)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void customerServiceOpensTheChatWithTheServiceAccount() throws Exception {
        String phone = newChatUser("13700000001");

        Intent next = customerService();

        // The chat opens with the service account as userId and chatType 1; the current chat user
        // being the phone shows that sign-in finished before the screen started.
        assertEquals("jz_admin", next.getStringExtra("userId"));
        assertEquals(1, next.getIntExtra("chatType", 0));
        assertEquals(phone, EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void typedMessageShowsAndIsStillThereWhenTheChatIsOpenedAgain() throws Exception {
        newChatUser("13700000002");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, customerService()).setup();
        assertEquals("jz_admin", ((TextView) chat.get().findViewById(R.id.tv_title)).getText().toString());

        send(chat.get(), "什么时候上门量房？");

        assertEquals(Arrays.asList("我：什么时候上门量房？"), shown(chat.get()));
        // Sending clears the input box.
        assertEquals("", ((EditText) chat.get().findViewById(R.id.et_sendmessage)).getText().toString());
        // The first chat screen is fully torn down before a new one opens, so the message seen
        // next comes from the stored conversation, not from the old adapter.
        chat.pause().stop().destroy();
        assertEquals(Arrays.asList("我：什么时候上门量房？"),
                shown(Robolectric.buildActivity(ChatActivity.class, customerService()).setup().get()));
    }

    @Test
    public void serviceReplyAppearsInTheOpenChatMarkedAsTheServices() throws Exception {
        String phone = newChatUser("13700000005");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, customerService()).setup().get();
        send(chat, "在吗？");

        // The reply is built as a send message and handed to receive under the service account's
        // name, so it arrives as if from jz_admin, addressed to the user.
        EMMessage reply = EMMessage.createSendMessage(EMMessage.Type.TXT);
        reply.addBody(new TextMessageBody("您好，请讲"));
        reply.setReceipt(phone);
        EMChatManager.getInstance().receive("jz_admin", reply);

        assertEquals(Arrays.asList("我：在吗？", "jz_admin：您好，请讲"), shown(chat));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        newChatUser("13700000003");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, customerService()).setup().get();

        send(chat, "");
        // Whitespace-only input must count as empty too.
        send(chat, "   ");

        assertTrue(shown(chat).isEmpty());
        // Besides the list, the stored conversation must stay empty, which shows nothing was sent
        // rather than merely hidden.
        assertTrue(EMChatManager.getInstance().getConversation("jz_admin").getAllMessages().isEmpty());
    }

    @Test
    public void wrongChatPasswordShowsLoginFailedAndOpensNoChat() throws Exception {
        newChatUser("13700000004");
        SharePrefUtil.putString("imPwd", "wrong");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();

        messages.findViewById(R.id.tv_message_cousmeservice).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce resets on the looper

        assertNull(shadowOf(messages).getNextStartedActivity());
        // The toast joins the Login_failed string and the error text directly, with no separator.
        assertTrue(ShadowToast.showedToast(messages.getString(R.string.Login_failed) + "invalid password or username"));
    }

    @Test
    public void homeScreensChatSignsInWithTheUsersOwnChatAccount() throws Exception {
        String phone = newChatUser("13700000006");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.home_chat_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce resets on the looper

        assertEquals(ChatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void customerServiceWithoutSignInOpensTheLoginWithTag3() {
        // An empty access token means no one is signed in, so the click must lead to the login
        // screen instead of the chat.
        SharePrefUtil.putString("accessToken", "");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();

        messages.findViewById(R.id.tv_message_cousmeservice).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce resets on the looper

        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("tag", 0));
    }

    @Test
    public void savedContactListReplacesTheOldOneInTheDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        UserDao dao = new UserDao(context);
        dao.saveContactList(Arrays.asList(user("item_groups", "群聊"), user("item_new_friends", null)));
        // The second save must replace the first list: neither item_groups nor item_new_friends
        // may remain.
        dao.saveContactList(Arrays.asList(user("item_robots", "机器人"), user("o'neil", null)));

        // Reads the table straight from the app's database file, not through UserDao.
        SQLiteDatabase db = context.openOrCreateDatabase("hx_contacts.db", Context.MODE_PRIVATE, null);
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT username, nick FROM users ORDER BY username", null)) {
            while (c.moveToNext()) {
                // A NULL nick comes back as null and concatenates to the text null; the apostrophe
                // in o'neil checks that such a name is stored intact.
                rows.add(c.getString(0) + "/" + c.getString(1));
            }
        }
        // ORDER BY username puts item_robots before o'neil.
        assertEquals(Arrays.asList("item_robots/机器人", "o'neil/null"), rows);
    }

    private static User user(String username, String nick) {
        User user = new User();
        user.setUsername(username);
        user.setNick(nick);
        return user;
    }
}
