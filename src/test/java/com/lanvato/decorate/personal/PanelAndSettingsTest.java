/*
 * Drives the personal-centre panel, a popup over MainActivity, along with the settings screen and
 * PersonalCenterActivity through Robolectric against DecorateServer. It checks views, shared
 * preferences and counts in the server's log. Each test optionally logs in, opens the panel with
 * openPanel, taps through click, and waits with idleUntil for the replies that arrive
 * asynchronously. Settings hands result code 1011 back to whichever screen started it for result,
 * and that code is what closes the panel or the old personal page.
 */
package com.lanvato.decorate.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.personal.PersonalCenterActivity;
import com.lanvato.decorate.activity.personal.SettingActivity;
import com.lanvato.decorate.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.android.api.JPushInterface;
import server.DecorateServer;

public class PanelAndSettingsTest extends PersonalTestBase {

    /**
     * Presses OK on the most recently shown AlertDialog, so it must follow the tap that opens the
     * dialog; called earlier it would hit an older dialog, or none.
     */
    private static void confirmDialog() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void panelShowsTheSignedInUsersNicknameAndAvatar() {
        // login hands back the server's record for the user; fields set on it before openPanel are
        // what the server answers when the panel loads the profile.
        DecorateServer.User user = login("13800138010");
        user.nickname = "小李";
        user.headImagePath = "http://server.example/dms/images/head/li.jpeg";
        openPanel();
        // The panel fills its name asynchronously; once the popup shows the nickname, the same
        // nickname and avatar path must also have been written to shared preferences.
        idleUntil(() -> "小李".equals(popupText(R.id.tv_personal_name)));
        assertEquals("小李", SharePrefUtil.getString("userNickname"));
        assertEquals(user.headImagePath, SharePrefUtil.getString("headImagePath"));
    }

    @Test
    public void settingsSwitchPushShowAndClearTheCacheAndOpenAbout() throws IOException {
        // An 8192-byte file in the cache directory ensures the shown cache size is not "0K" before
        // cleaning, so the later change to "0K" proves the clean ran.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[8192]);
        }
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);

        ToggleButton push = settings.findViewById(R.id.rl_setting_goin_push_info_switch);
        // Push starts on; each tap flips JPush's stopped state, and the state is checked after
        // both taps.
        assertTrue(push.isChecked());
        click(push);
        assertTrue(JPushInterface.isPushStopped(settings));
        click(push);
        assertFalse(JPushInterface.isPushStopped(settings));

        TextView size = settings.findViewById(R.id.rl_setting_goin_clean_cache_size);
        assertNotEquals("0K", size.getText().toString());
        click(settings.findViewById(R.id.rl_setting_goin_clean_cache));
        // Cleaning needs the dialog confirmed, and the size label only reaches "0K" after the
        // clean finishes, hence the wait before checking that the file is gone.
        confirmDialog();
        idleUntil(() -> "0K".equals(size.getText().toString()));
        assertFalse(junk.exists());

        click(settings.findViewById(R.id.rl_setting_goin_about_us));
        // next pops the next started intent; the about entry opens WebViewActivity with KEY_ACTION
        // set to the about-us constant, and 0 comes back if the extra is missing.
        Intent about = next(settings);
        assertEquals(WebViewActivity.class.getName(), screen(about));
        assertEquals(WebViewActivity.WEBVIEW__ABOUT_US, about.getIntExtra("KEY_ACTION", 0));
    }

    @Test
    public void logoutFromThePanelsSettingsClearsTheUserAndClosesThePanel() {
        login("13800138011");
        // The stored phone lets the test prove that logout clears it to "" alongside the token.
        SharePrefUtil.setTel("telnum", "13800138011");
        MainActivity main = openPanel();
        assertTrue(latestPopup().isShowing());
        click(main.findViewById(R.id.main_person_more_imgbtn));
        // The captured request both starts the real settings screen and later carries the result
        // back to main.
        ShadowActivity.IntentForResult toSettings = shadowOf(main).getNextStartedActivityForResult();
        SettingActivity settings = start(toSettings.intent);

        // Successful logout answers are counted before the tap, so exactly one more proves this
        // logout reached the server.
        int logouts = answers("user/logout", 1);
        click(settings.findViewById(R.id.btn_setting_logout));
        confirmDialog();
        // Settings finishes only after the logout reply, so the test waits on isFinishing rather
        // than checking at once.
        idleUntil(settings::isFinishing);
        assertEquals(logouts + 1, answers("user/logout", 1));
        assertEquals(1011, shadowOf(settings).getResultCode());
        assertEquals("", SharePrefUtil.getToken());
        assertEquals("", SharePrefUtil.getTel());

        // Delivering settings' 1011 result to main is what must dismiss the still-open panel.
        shadowOf(main).receiveResult(toSettings.intent, 1011, null);
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void panelsSettingOpensSettingsAndItsCrossClosesThePanel() {
        MainActivity main = openPanel();
        // The panel's setting entry starts settings for result but leaves the popup showing; only
        // the cross dismisses it.
        click(inPopup(R.id.tv_personal_setting));
        assertEquals(SettingActivity.class.getName(), screen(shadowOf(main).getNextStartedActivityForResult().intent));
        assertTrue(latestPopup().isShowing());
        click(inPopup(R.id.im_personal_close));
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void panelClosedByBackOpensOnTheNewMainScreen() {
        // A first MainActivity opens the panel, which is then dismissed and the activity
        // destroyed; the static panel instance survives within a test, so the fresh MainActivity's
        // panel must start settings from the new activity.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        click(first.get().findViewById(R.id.lin_mian_personal_center));
        latestPopup().dismiss(); // Back, or a tap outside
        first.pause().stop().destroy();

        MainActivity main = openPanel();
        click(inPopup(R.id.tv_personal_setting));
        assertEquals(SettingActivity.class.getName(), screen(shadowOf(main).getNextStartedActivityForResult().intent));
    }

    @Test
    public void logoutIsOffWithoutASessionAndClosesTheOldPersonalPage() {
        // With no session, the logout button is disabled.
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        assertFalse(settings.findViewById(R.id.btn_setting_logout).isEnabled());

        login("13800138013");
        SharePrefUtil.setTel("telnum", "13800138013");
        // PersonalCenterActivity shows the stored phone in its name field; its setting entry
        // starts settings for result, and result 1011 finishes the page.
        PersonalCenterActivity page = Robolectric.setupActivity(PersonalCenterActivity.class);
        assertEquals("13800138013", text(page, R.id.tv_personal_name));
        click(page.findViewById(R.id.tv_personal_setting));
        ShadowActivity.IntentForResult toSettings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), screen(toSettings.intent));
        shadowOf(page).receiveResult(toSettings.intent, 1011, null);
        assertTrue(page.isFinishing());
    }
}
