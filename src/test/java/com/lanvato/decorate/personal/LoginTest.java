/*
 * Robolectric tests for the two-step SMS login and for where it leads. RegisterActivity takes the
 * phone number and the agreement tick, and RegisterActivity2 takes the code, which smsCode reads
 * from the server. The asking screen's "tag" extra rides through both steps, and after login the
 * app opens the screen that the tag belongs to. sendCode and confirmCode chain the two steps, and
 * confirmCode returns without waiting, so callers idle until step two starts its next screen.
 * Other tests check the saved login preferences, the chat login, the resend countdown and the
 * refusals of a bad code or a bad number.
 */
package com.lanvato.decorate.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.lanvato.decorate.R;
import com.hx.activity.ChatActivity;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.MessageActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.personal.MyCollectionActivity;
import com.lanvato.decorate.activity.personal.RegisterActivity;
import com.lanvato.decorate.activity.personal.RegisterActivity2;
import com.lanvato.decorate.activity.personal.RepairCardActivity;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.web.WebPageTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.DecorateServer;

public class LoginTest extends PersonalTestBase {

    /** Types the number key by key, as the field's 3-4-4 spacing expects. */
    private static void type(EditText field, String digits) {
        // Appending one character at a time lets the field's per-keystroke spacing run, so
        // 13800138000 becomes 138 0013 8000.
        for (char c : digits.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** Step one for the phone: number typed, agreement ticked, code sent; returns the intent of step two. */
    private static Intent sendCode(Intent toLogin, String phone) {
        RegisterActivity step1 = start(toLogin);
        type((EditText) step1.findViewById(R.id.et_register_number), phone);
        ((CheckBox) step1.findViewById(R.id.cb_register_number)).setChecked(true);
        click(step1.findViewById(R.id.btn_register_number));
        // Sending the code is asynchronous, so the test waits until step one has started step two,
        // then checks that step one finished itself.
        idleUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        assertTrue(step1.isFinishing());
        return next(step1);
    }

    private static boolean chatLoginWorks(String account, String password) {
        // A one-element array lets the anonymous callback set a flag the method can return; the
        // flag is read as soon as login returns, so only a success reported before then counts,
        // and callers retry through idleUntil.
        final boolean[] ok = new boolean[1];
        EMChatManager.getInstance().login(account, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return ok[0];
    }

    @Test
    public void panelRowLogsInWithTheCodeFromTheServerLogAndOpensTheRow() {
        String phone = "13800138000";
        MainActivity main = openPanel();
        // Signed out, the panel's name row reads 登录 / 注册.
        assertEquals("登录 / 注册", popupText(R.id.tv_personal_name));
        click(inPopup(R.id.personnal_center_collection));
        Intent toLogin = next(main);
        assertEquals(RegisterActivity.class.getName(), screen(toLogin));
        // The collection row sends tag 7, and step two gets the same tag.
        assertEquals(7, toLogin.getIntExtra("tag", 0));

        Intent toStep2 = sendCode(toLogin, phone);
        // The "data" extra carries the number in its spaced form.
        assertEquals("138 0013 8000", toStep2.getStringExtra("data"));
        assertEquals(7, toStep2.getIntExtra("tag", 0));

        RegisterActivity2 step2 = confirmCode(toStep2, phone);
        idleUntil(() -> shadowOf(step2).peekNextStartedActivity() != null);
        // After login, the screen behind tag 7, MyCollectionActivity, opens.
        assertEquals(MyCollectionActivity.class.getName(), screen(next(step2)));

        DecorateServer.User user = server.usersByPhone.get(phone);
        // Login stores the user id, the phone, the chat account and password, and non-empty access
        // and refresh tokens in the preferences.
        assertEquals(user.userId, SharePrefUtil.getInt("userId"));
        assertEquals(phone, SharePrefUtil.getTel());
        assertEquals(phone, SharePrefUtil.getString("imAccount"));
        assertEquals(user.easemobPassword, SharePrefUtil.getString("imPwd"));
        assertFalse(SharePrefUtil.getToken().isEmpty());
        assertFalse(SharePrefUtil.getRefreshToken().isEmpty());
        // The chat account is made on a background thread.
        idleUntil(() -> chatLoginWorks(phone, user.easemobPassword));
    }

    @Test
    public void demoAccountSignedInFromTheRepairCardRowSeesItsFinishedOrdersCards() {
        String phone = "13900001010";
        MainActivity main = openPanel();
        // No cards are issued in this test, so the three it checks are the ones the server holds
        // for this number; after login this row leads to RepairCardActivity.
        click(inPopup(R.id.tv_personal_my_customer_service));
        RegisterActivity2 step2 = confirmCode(sendCode(next(main), phone), phone);
        idleUntil(() -> shadowOf(step2).peekNextStartedActivity() != null);

        RepairCardActivity cards = start(next(step2));
        ListView list = cards.findViewById(R.id.lv_repaircard_card_list);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(text(list.getAdapter().getView(0, null, list), R.id.repair_dialog_tips_textview).startsWith("水电改造保修卡"));
    }

    /** Step two of the SMS login: the code from the server's log typed and confirmed. */
    private static RegisterActivity2 confirmCode(Intent toStep2, String phone) {
        RegisterActivity2 step2 = start(toStep2);
        ((EditText) step2.findViewById(R.id.et_register2_number)).setText(smsCode(phone));
        // The confirm tap only sends the request; confirmCode returns at once and leaves the
        // waiting to its callers.
        click(step2.findViewById(R.id.rl_register2_confirm));
        return step2;
    }

    @Test
    public void customerServiceLoginSignsInToTheChatAndOpensIt() {
        String phone = "13800138004";
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        // Signed out, the booking count's request is refused and HttpTask opens the login itself.
        idleUntil(() -> shadowOf(messages).peekNextStartedActivity() != null);
        // Clearing that login intent makes the next() after the service tap return that tap's own
        // intent.
        shadowOf(messages).clearNextStartedActivities();
        click(messages.findViewById(R.id.tv_message_cousmeservice));
        RegisterActivity2 step2 = confirmCode(sendCode(next(messages), phone), phone);
        idleUntil(() -> shadowOf(step2).peekNextStartedActivity() != null);

        // After login the chat opens; a sent message shows in the list with the 我： prefix and is
        // stored as coming from the phone in the jz_admin conversation.
        ChatActivity chat = start(next(step2));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好");
        click(chat.findViewById(R.id.btn_send));
        assertEquals("我：你好", ((ListView) chat.findViewById(R.id.list)).getAdapter().getItem(0));
        assertEquals(phone, EMChatManager.getInstance().getConversation("jz_admin").getAllMessages().get(0).getFrom());
    }

    @Test
    public void webPagesCustomerServiceOpensTheChatAfterTheFirstLogin() {
        String phone = "13800138005";
        // A first login stores "1" under HAS_REGISTER, and the web page's service button relies on
        // it.
        confirmCode(sendCode(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), phone), phone);
        idleUntil(() -> "1".equals(SharePrefUtil.getString("HAS_REGISTER")));

        WebViewActivity page = start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL).putExtra("KEY_URL", "http://dms.decor.example/dms/app/a.html").putExtra("KEY_TITLE", "页面"));
        // The page sends the jzjz.webbridge.kefu message with an empty JSON object, which must
        // start ChatActivity.
        WebPageTestSupport.pageSends(((PullToRefreshMyWebView) page.findViewById(R.id.pull_to_refresh_webview))
                .getRefreshableView(), "jzjz.webbridge.kefu", "{}");
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), screen(next(page)));
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneStillWorks() {
        String phone = "13800138001";
        Intent toStep2 = sendCode(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class), phone);
        RegisterActivity2 step2 = start(toStep2);
        EditText code = step2.findViewById(R.id.et_register2_number);
        // 12345 is expected to be refused with the toast; no token is stored and step two stays
        // open.
        code.setText("12345");
        click(step2.findViewById(R.id.rl_register2_confirm));
        idleUntil(() -> "验证码错误，请重新输入".equals(toast()));
        assertEquals("", SharePrefUtil.getToken());
        assertFalse(step2.isFinishing());

        // The real code from the server still works after the refusal.
        code.setText(smsCode(phone));
        click(step2.findViewById(R.id.rl_register2_confirm));
        idleUntil(step2::isFinishing);
        assertFalse(SharePrefUtil.getToken().isEmpty());
    }

    @Test
    public void numberNeedsTheAgreementAndAValidPhone() {
        RegisterActivity step1 = Robolectric.setupActivity(RegisterActivity.class);
        EditText number = step1.findViewById(R.id.et_register_number);
        // Ten digits, one short of a mobile number, which is enough to test the check made on
        // tapping.
        type(number, "1380013800");
        assertFalse(step1.findViewById(R.id.btn_register_number).isEnabled());
        ((CheckBox) step1.findViewById(R.id.cb_register_number)).setChecked(true);
        // The button's enabled state follows only the agreement tick, since ten digits are enough
        // to enable it; the number itself is checked on tapping.
        assertTrue(step1.findViewById(R.id.btn_register_number).isEnabled());

        click(step1.findViewById(R.id.btn_register_number));
        assertEquals("请输入正确的手机号码", toast());
        assertNull(shadowOf(step1).peekNextStartedActivity());
        // The refused number leads to no request, so the server has no code for it.
        assertNull(smsCode("1380013800"));
    }

    @Test
    public void codeCanBeSentAgainOnceTheCountdownEndsOrTheResendFails() {
        String phone = "13800138003";
        // Step two is started directly, with only the spaced number, to test its own resend.
        Intent toStep2 = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity2.class);
        toStep2.putExtra("data", "138 0013 8003");
        RegisterActivity2 step2 = start(toStep2);
        TextView again = step2.findViewById(R.id.btn_register2_repeate2);
        assertFalse(again.isEnabled());
        // Idling 61 seconds of looper time runs the countdown out and enables the resend button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(again.isEnabled());
        assertEquals("重新获取验证码", again.getText().toString());

        // A resend that can't reach the server leaves the button to be tapped again.
        unreachable(() -> {
            click(again);
            // The resend shows a progress dialog, and this waits until the failed request has
            // closed it.
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertTrue(again.isEnabled());

        click(again);
        assertEquals("请稍候…", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // A successful resend puts a new code on the server and disables the button again for a
        // new countdown.
        idleUntil(() -> smsCode(phone) != null && !again.isEnabled());
    }

    @Test
    public void backFromTheCodeStepKeepsTheNumberAndTheAskingScreensTag() {
        Intent toStep2 = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity2.class);
        toStep2.putExtra("data", "138 0013 8002");
        // Tag 9 is an arbitrary value that must come back unchanged.
        toStep2.putExtra("tag", 9);
        RegisterActivity2 step2 = start(toStep2);
        click(step2.findViewById(R.id.img_register2_back));
        // Back starts RegisterActivity again with the same number and tag, and finishes step two.
        Intent back = next(step2);
        assertEquals(RegisterActivity.class.getName(), screen(back));
        assertEquals("138 0013 8002", back.getStringExtra("data"));
        assertEquals(9, back.getIntExtra("tag", 0));
        assertTrue(step2.isFinishing());
    }
}
