/*
 * Builds WebViewActivity under Robolectric from intents that carry KEY_ACTION and page extras, and
 * checks the title, the loaded address, the bottom bars and the screens that bridge messages open.
 * The collect and like tests go through the base class's test server: they click a checkbox, wait
 * with idleUntil for the result toast, then read the server's stored favorites or its log. Small
 * helpers build the intents, reach the title view and the inner WebView, and read an asset as
 * UTF-8 text so the local pages' content can be checked.
 */
package com.lanvato.decorate.web;

import static com.lanvato.decorate.web.WebPageTestSupport.lastScript;
import static com.lanvato.decorate.web.WebPageTestSupport.pageLoaded;
import static com.lanvato.decorate.web.WebPageTestSupport.pagePosts;
import static com.lanvato.decorate.web.WebPageTestSupport.pageSends;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.hx.activity.ChatActivity;
import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.ImageViewActivity;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.orders.PayOnlineActivity;
import com.lanvato.decorate.activity.personal.RegisterActivity;
import com.lanvato.decorate.activity.personal.SettingActivity;
import com.lanvato.decorate.activity.reservation.ReserveSubmitActivity;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.social.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import server.DecorateServer;

/**
 * 通用网页：标题和页面、网页发来的事件、文章页的收藏/点赞/分享/关闭、本地的关于和维护页面
 */
public class WebViewActivityTest extends AppTestBase {

    private static WebViewActivity open(Intent intent) {
        // setup() takes the activity through creation and resume, so its views and first page load
        // are in place on return.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static Intent page(int action) {
        // Carries only the action; callers add the page extras they need.
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("KEY_ACTION", action);
    }

    private static Intent article(String id) {
        // The article address and KEY_ID come from the same id, so "101" gives detail_101.html
        // with KEY_ID "101".
        return page(WebViewActivity.WEBVIEW_FORURL)
                .putExtra("KEY_URL", "http://dms.homeservice.example/dms/app/home/arcticle/head/detail_" + id + ".html")
                .putExtra("KEY_TITLE", "文章").putExtra("KEY_ID", id);
    }

    private static WebView webViewOf(WebViewActivity activity) {
        return ((PullToRefreshMyWebView) activity.findViewById(R.id.pull_to_refresh_webview)).getRefreshableView();
    }

    private static String title(WebViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String read(String asset) throws Exception {
        // try-with-resources closes the asset stream even when reading fails.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutAndRepairPagesOpenFromTheAppsAssets() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_setting_goin_about_us).performClick();
        // Robolectric only records started activities, so the recorded Intent is used to build the
        // about page directly.
        Intent about = shadowOf(setting).getNextStartedActivity();

        WebViewActivity aboutPage = open(about);
        assertEquals("关于我们", title(aboutPage));
        assertTrue(shadowOf(webViewOf(aboutPage)).getLastLoadedUrl().startsWith("file:///android_asset/user-about.html"));
        // The loaded page is not rendered in the test, so the heading text is checked in the asset
        // file itself.
        assertTrue(read("user-about.html").contains("关于我们"));

        // The repair page is chosen by its action alone, with no address extra.
        WebViewActivity repairPage = open(page(WebViewActivity.WEBVIEW_FORREPAIR));
        assertEquals("报修须知", title(repairPage));
        assertTrue(shadowOf(webViewOf(repairPage)).getLastLoadedUrl().startsWith("file:///android_asset/repair.html"));
        assertTrue(read("repair.html").contains("维护"));
    }

    @Test
    public void linkedPageShowsItsTitleAndUrl() {
        WebViewActivity activity = open(article("101"));

        assertEquals("文章", title(activity));
        assertTrue(shadowOf(webViewOf(activity)).getLastLoadedUrl()
                .startsWith("http://dms.homeservice.example/dms/app/home/arcticle/head/detail_101.html?"));
    }

    @Test
    public void collectAsksForLoginThenTurnsOnAndOffAtTheServer() {
        SharePrefUtil.putString("accessToken", "");
        // Shows the bottom bar with the star unchecked, for a user with a blank token.
        WebViewActivity activity = open(article("105").putExtra("KEY_BOTTOM", 1).putExtra("KEY_ISCOLLECT", 0));
        CheckBox star = activity.findViewById(R.id.web_view_bottom_bar_collection);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_view_bottom_bar).getVisibility());

        star.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While logged out, a click leaves the star unchecked and starts the login screen instead.
        assertFalse(star.isChecked());
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DecorateServer.User user = login("13800004101");
        star.performClick();
        idleUntil(() -> ShadowToast.showedToast("收藏成功"));
        assertTrue(star.isChecked());
        // The favorites map is keyed by Integer ids, so containsKey(105) matches only an int key,
        // not the string "105".
        assertTrue(((Map<?, ?>) user.extra.get("articles.favorites")).containsKey(105));
        // After a successful collect, the page sets result code 100 for the screen that opened it.
        assertEquals(100, shadowOf(activity).getResultCode());

        star.performClick();
        idleUntil(() -> ShadowToast.showedToast("已取消收藏"));
        assertFalse(star.isChecked());
        assertFalse(((Map<?, ?>) user.extra.get("articles.favorites")).containsKey(105));
    }

    @Test
    public void likeTurnsOnAndOffAtTheServer() {
        login("13800004102");
        // KEY_ISSHOWBOTTOMBAR_TWO selects the second bottom bar, the one with the like checkbox,
        // and KEY_LIKED 0 starts it unchecked.
        WebViewActivity activity = open(article("55").putExtra("KEY_ISSHOWBOTTOMBAR_TWO", 1).putExtra("KEY_LIKED", 0));
        CheckBox zan = activity.findViewById(R.id.web_view_bottom_bar2_zan);

        zan.performClick();
        idleUntil(() -> ShadowToast.showedToast("点赞成功"));
        assertTrue(zan.isChecked());
        // "unliked 55" also ends with "liked 55", so lines containing "unliked" are excluded to be
        // sure a like request was logged.
        assertTrue(server.getLog().stream().anyMatch(line -> line.endsWith("liked 55") && !line.contains("unliked")));

        zan.performClick();
        idleUntil(() -> ShadowToast.showedToast("已取消点赞"));
        assertFalse(zan.isChecked());
        assertTrue(server.getLog().stream().anyMatch(line -> line.endsWith("unliked 55")));
    }

    @Test
    public void shareOpensTheShareDialogAndCloseClosesThePage() {
        WebViewActivity activity = open(article("101").putExtra("KEY_BOTTOM", 1)
                .putExtra("SHARE_TITLE", "标题").putExtra("SHARE_CONTENT", "内容"));

        activity.findViewById(R.id.web_view_bottom_bar_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        assertTrue(dialog.isShowing());
        // Dismissing and idling clears the dialog before the close button is clicked.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.web_view_bottom_bar_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageEventsOfTheWebPageScreenOpenTheirScreens() throws Exception {
        // Logged in first, so the buy events below open the order screen directly instead of the
        // login screen.
        login("13800004103");
        WebViewActivity activity = open(article("101"));
        WebView webView = webViewOf(activity);

        pageSends(webView, "jzjz.webbridge.payonline", "{}");
        assertEquals(PayOnlineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pageSends(webView, "jzjz.webbridge.bookorder", "{}");
        // Both payonline and bookorder open the same payment screen.
        assertEquals(PayOnlineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        pageSends(webView, "jzjz.webbridge.688buy", "{\"id\":\"688\"}");
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReserveSubmitActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("688", buy.getStringExtra("data"));
        pageSends(webView, "jzjz.webbridge.onekeybuy", "{\"id\":\"31\"}");
        assertEquals("31", shadowOf(activity).getNextStartedActivity().getStringExtra("data"));

        pageSends(webView, "jzjz.webbridge.goodsdetail", "{\"id\":\"12\",\"cid\":\"3\"}");
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.WEBVIEW_FORGOODSDETAIL, goods.getIntExtra("KEY_ACTION", 0));
        // The cid field is appended as the goodsSetsId query parameter, so id 12 and cid 3 give
        // view_12.html?goodsSetsId=3.
        assertEquals("http://dms.decor.example/dms/app/goods/view_12.html?goodsSetsId=3", goods.getStringExtra("KEY_URL"));

        pageSends(webView, "device.util.openLink", "{\"url\":\"http://dms.decor.example/dms/app/a.html\",\"title\":\"下一页\","
                + "\"id\":\"7\",\"isShowBottomBar\":1,\"liked\":1}");
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://dms.decor.example/dms/app/a.html", link.getStringExtra("KEY_URL"));
        assertEquals("下一页", link.getStringExtra("KEY_TITLE"));
        // isShowBottomBar and liked are both 1, and the extras KEY_ISSHOWBOTTOMBAR_TWO and
        // KEY_LIKED are expected to be 1.
        assertEquals(1, link.getIntExtra("KEY_ISSHOWBOTTOMBAR_TWO", 0));
        assertEquals(1, link.getIntExtra("KEY_LIKED", 0));

        pageSends(webView, "jzjz.webbridge.imageview", "{\"index\":1,\"images\":[\"http://dms.decor.example/a.jpg\",\"http://dms.decor.example/b.jpg\"]}");
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The index is zero-based and the counter shows it plus one over the count: index 1 of two
        // images reads "2/2".
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_image_view_index)).getText().toString());

        pageSends(webView, "jzjz.webbridge.share", "{\"title\":\"分享\",\"sharedescStr\":\"内容\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Dismissed so that later dialogs are not confused with this one.
        ShadowDialog.getLatestDialog().dismiss();

        // 客服：已注册环信账号的用户登录环信后打开与客服的聊天
        EMChatManager.getInstance().createAccountOnServer("13800004103", "pwd13800004103");
        SharePrefUtil.putString("imAccount", "13800004103");
        SharePrefUtil.putString("imPwd", "pwd13800004103");
        SharePrefUtil.putString("HAS_REGISTER", "1");
        pageSends(webView, "jzjz.webbridge.kefu", "{}");
        // The chat screen is started only after the chat login finishes, so the test waits until
        // an Intent is queued; peek leaves it in place for the next line.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("jz_admin", chat.getStringExtra("userId"));

        pageSends(webView, "jzjz.webbridge.backmain", "{}");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Going back to the main screen also finishes this page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageMessagesWithoutDataAndLinksWithoutTitleAreHandled() {
        WebViewActivity activity = open(article("101"));
        WebView webView = webViewOf(activity);
        // Finishing the load runs the bridge script, needed for the answer check below.
        pageLoaded(webView);

        pagePosts(webView, null);
        // A call without a message is still answered with success on cb_1.
        assertTrue(lastScript(webView), lastScript(webView).contains("cb_1") && lastScript(webView).contains("success"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        pagePosts(webView, "{\"type\":\"jzjz.webbridge.payonline\"}");
        assertEquals(PayOnlineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 网页打开下一页时没有给标题
        pageSends(webView, "device.util.openLink", "{\"url\":\"http://dms.decor.example/dms/app/b.html\"}");
        WebViewActivity next = open(shadowOf(activity).getNextStartedActivity());
        // With no title in the message, the next page's title is the empty string.
        assertEquals("", title(next));
        assertTrue(shadowOf(webViewOf(next)).getLastLoadedUrl().startsWith("http://dms.decor.example/dms/app/b.html?"));
    }

    @Test
    public void collectWithARejectedTokenTurnsTheStarBackOff() {
        // The token is not blank, so the click is sent to the server instead of opening the login
        // screen, and the server rejects it.
        SharePrefUtil.putString("accessToken", "not-a-token");
        WebViewActivity activity = open(article("106").putExtra("KEY_BOTTOM", 1));
        CheckBox star = activity.findViewById(R.id.web_view_bottom_bar_collection);

        star.performClick();
        idleUntil(() -> ShadowToast.showedToast("收藏失败"));
        // The star, checked by the click, is turned back off once the failure toast appears.
        assertFalse(star.isChecked());
    }
}
