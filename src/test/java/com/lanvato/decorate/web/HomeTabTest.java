/*
 * Drives MainActivity under Robolectric and checks its two web-page tabs: the home tab fragment
 * from getWebViewFragment, and the goods-set tab, which is looked up by its pager fragment tag
 * after its tab button is clicked. Each test reaches a tab's inner WebView through the
 * pull-to-refresh wrapper and feeds it bridge messages with the WebPageTestSupport helpers. It
 * then reads the outcome from the next started Intent, the last loaded address, the last evaluated
 * script or the stored preferences. Stored preferences carry state between calls, so tests blank
 * the access token first when they need a logged-out user. The file-chooser helper calls the
 * chrome client's openFileChooser by reflection and returns a picked file through the fragment's
 * activity result.
 */
package com.lanvato.decorate.web;

import static com.lanvato.decorate.web.WebPageTestSupport.lastScript;
import static com.lanvato.decorate.web.WebPageTestSupport.pageLoaded;
import static com.lanvato.decorate.web.WebPageTestSupport.pagePosts;
import static com.lanvato.decorate.web.WebPageTestSupport.pageSends;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.personal.RegisterActivity;
import com.lanvato.decorate.activity.reservation.ReservePersonIntroduceActivity;
import com.lanvato.decorate.activity.reservation.ReserveServicePersonActivity;
import com.lanvato.decorate.activity.reservation.ReserveSubmitActivity;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.lanvato.decorate.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/**
 * 首页和套餐页两个网页页签：加载的页面、网页通过JS桥发来的事件、网页的文件选择
 */
public class HomeTabTest extends AppTestBase {

    /**
     * Needs the fragment's view to exist, so call it only after setup and, for the goods-set tab,
     * after the pager has created that page; the shadows record loads and scripts on the inner
     * WebView, not on the wrapper.
     */
    private static WebView webViewOf(Fragment fragment) {
        PullToRefreshMyWebView refreshView = (PullToRefreshMyWebView) fragment.getView()
                .findViewById(R.id.pull_to_refresh_webview);
        return refreshView.getRefreshableView();
    }

    private static Fragment candyTab(MainActivity main) {
        // The tag follows the pager adapter's "android:switcher:<pager id>:<position>" form, here
        // position 2; it gives null until the pager has created that page, which is why callers
        // click the tab and idle the main looper first.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":2");
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so successive calls walk the
        // started screens in order and give null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeTabLoadsTheHomePageAndTheOrderWorkflowOnceAnOrderIsPaid() {
        // The controller is kept, not just the activity, so the test can drive pause and resume
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        WebView webView = webViewOf(main.getWebViewFragment());
        // Only the prefix is checked because the loaded address carries a query string after '?';
        // the address is passed as the message so a failure shows it.
        assertTrue(shadowOf(webView).getLastLoadedUrl(),
                shadowOf(webView).getLastLoadedUrl().startsWith("http://dms.decor-portal.example/dms/app/home/index.html?"));

        // 支付宝付款成功后，PayOnlineActivity记下订单已付
        SharePrefUtil.putString("HAS_PAY_ORDERID", "77");
        // Both the pending order id and that order's paid flag are stored, and the assertion below
        // expects the id to reappear in the workflow address, so "77" gives list_77.html.
        SharePrefUtil.putOrderHasPay("77", true);
        // The reload is expected on the resume path, so the activity is paused and resumed instead
        // of being rebuilt.
        controller.pause().resume();

        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl()
                .startsWith("http://dms.decor-portal.example/dms/app/order/workflow/list_77.html?"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_haspay_title_ln).getVisibility());
        // Blanks the stored paid-order id after the checks; this line runs only if every assertion
        // above has passed.
        SharePrefUtil.putString("HAS_PAY_ORDERID", "");
    }

    @Test
    public void goodsSetTabLoadsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_candy).performClick();
        // The click only asks the pager to switch; idling the main looper lets it create and
        // attach the tab's fragment before candyTab looks it up.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Fragment candy = candyTab(main);
        String url = shadowOf(webViewOf(candy)).getLastLoadedUrl();
        // MainActivity gives the tab its page address
        assertTrue(url, url.startsWith("http://dms.decor-app.example/dms/app/goodssets/introduce.html?"));
    }

    @Test
    public void homePageEventsOpenTheirScreensAndThePageGetsTheAnswer() {
        // A blank token starts the test logged out, which the one-key-buy step at the end relies
        // on to see the login screen first.
        SharePrefUtil.putString("accessToken", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = webViewOf(main.getWebViewFragment());
        // Finishing the page load runs the bridge script, which the later check of the answer
        // script depends on.
        pageLoaded(webView);

        pageSends(webView, "jzjz.webbridge.goodsdetail", "{\"id\":\"12\"}");
        Intent goods = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(WebViewActivity.WEBVIEW_FORGOODSDETAIL, goods.getIntExtra("KEY_ACTION", 0));
        // The goods id from the message becomes part of the detail address, so id 12 gives
        // view_12.html.
        assertEquals("http://dms.decor-portal.example/dms/app/goods/view_12.html", goods.getStringExtra("KEY_URL"));
        // The answer the app runs in the page must name callback cb_1, the id pageSends always
        // uses, and report success.
        assertTrue(lastScript(webView), lastScript(webView).contains("cb_1") && lastScript(webView).contains("success"));

        pageSends(webView, "jzjz.webbridge.combo", "{}");
        Intent combo = nextStarted(main);
        assertEquals(WebViewActivity.WEBVIEW_FORCOMBODETAIL, combo.getIntExtra("KEY_ACTION", 0));
        // Empty data still opens the combo detail, with a fixed introduce address instead of one
        // built from an id.
        assertEquals("http://dms.decor-portal.example/dms/app/goodssets/introduce.html", combo.getStringExtra("KEY_URL"));

        pageSends(webView, "jzjz.webbridge.workdiary", "{\"id\":\"6\"}");
        Intent designer = nextStarted(main);
        assertEquals(ReservePersonIntroduceActivity.class.getName(), designer.getComponent().getClassName());
        // The same event type opens a different screen for id 6 and for id 9; in both cases the id
        // is passed on as instanceId.
        assertEquals("6", designer.getStringExtra("instanceId"));
        pageSends(webView, "jzjz.webbridge.workdiary", "{\"id\":\"9\"}");
        Intent worker = nextStarted(main);
        assertEquals(ReserveServicePersonActivity.class.getName(), worker.getComponent().getClassName());
        assertEquals("9", worker.getStringExtra("instanceId"));

        // Every flag in this message is 1, so the asserts below prove that the flags arrive as 1
        // in KEY_BOTTOM, KEY_ISCOLLECT and KEY_TOP, not which field feeds which extra.
        pageSends(webView, "device.util.openLink", "{\"url\":\"http://dms.decor-portal.example/dms/app/home/arcticle/head/detail_101.html\","
                + "\"title\":\"文章\",\"id\":\"101\",\"isShowSpecilBottomBar\":1,\"isCollect\":1,"
                + "\"shareTitle\":\"分享标题\",\"sharedescStr\":\"分享内容\",\"isShowShareMenu\":1}");
        Intent link = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://dms.decor-portal.example/dms/app/home/arcticle/head/detail_101.html", link.getStringExtra("KEY_URL"));
        assertEquals("文章", link.getStringExtra("KEY_TITLE"));
        assertEquals("101", link.getStringExtra("KEY_ID"));
        assertEquals(1, link.getIntExtra("KEY_BOTTOM", 0));
        assertEquals(1, link.getIntExtra("KEY_ISCOLLECT", 0));
        assertEquals(1, link.getIntExtra("KEY_TOP", 0));
        assertEquals("分享标题", link.getStringExtra("SHARE_TITLE"));
        assertEquals(WebViewActivity.WEBVIEW_FORURL, link.getIntExtra("KEY_ACTION", 0));

        pageSends(webView, "device.telephone.call", "{}");
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        // Only the scheme is checked, since the message carries no number.
        assertEquals("tel", call.getData().getScheme());

        // 一键预约先要登录（tag 5），登录后带着套餐id打开预约
        pageSends(webView, "jzjz.webbridge.onekeybuy", "{\"id\":\"31\"}");
        Intent login = nextStarted(main);
        assertEquals(RegisterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(5, login.getIntExtra("tag", 0));
        // After the base class's login step, the same message skips the login screen and passes
        // the set id on as the "data" extra.
        login("13800004001");
        pageSends(webView, "jzjz.webbridge.onekeybuy", "{\"id\":\"31\"}");
        Intent buy = nextStarted(main);
        assertEquals(ReserveSubmitActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("31", buy.getStringExtra("data"));
    }

    @Test
    public void pageHandsNewTokensToTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = webViewOf(main.getWebViewFragment());

        pageSends(webView, "jzjz.webbridge.refreshAccessToken", "{\"accessToken\":\"at-web\",\"refreshToken\":\"rt-web\"}");

        // The page's tokens go straight into the stored preferences.
        assertEquals("at-web", SharePrefUtil.getToken());
        assertEquals("rt-web", SharePrefUtil.getRefreshToken());
        // A token refresh must not open any screen.
        assertNull(nextStarted(main));
    }

    @Test
    public void goodsSetPageEventsOpenTheirScreens() {
        // Logged out for the same reason as in the home tab test, so the one-key-buy check below
        // expects the login tag 5.
        SharePrefUtil.putString("accessToken", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_candy).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView webView = webViewOf(candyTab(main));

        pageSends(webView, "jzjz.webbridge.goodsdetail", "{\"id\":\"5\"}");
        Intent goods = nextStarted(main);
        assertEquals(WebViewActivity.WEBVIEW_FORGOODSDETAIL, goods.getIntExtra("KEY_ACTION", 0));
        // Built as on the home tab, view_<id>, but from this tab's own base address, so id 5 gives
        // view_5.html.
        assertEquals("http://dms.homeshop.example/dms/app/goods/view_5.html", goods.getStringExtra("KEY_URL"));

        pageSends(webView, "jzjz.webbridge.combo", "{}");
        assertEquals(WebViewActivity.WEBVIEW_FORCOMBODETAIL, nextStarted(main).getIntExtra("KEY_ACTION", 0));

        pageSends(webView, "device.util.openLink", "{\"url\":\"http://dms.homeshop.example/dms/app/x.html\",\"title\":\"套餐\"}");
        Intent link = nextStarted(main);
        assertEquals("http://dms.homeshop.example/dms/app/x.html", link.getStringExtra("KEY_URL"));
        // An openLink with only url and title is enough; the missing flags are not asserted here.
        assertEquals("套餐", link.getStringExtra("KEY_TITLE"));

        pageSends(webView, "jzjz.webbridge.onekeybuy", "{\"id\":\"8\"}");
        assertEquals(5, nextStarted(main).getIntExtra("tag", 0));
    }

    @Test
    public void bothTabsAnswerMessagesWithoutData() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView home = webViewOf(main.getWebViewFragment());
        pageLoaded(home);
        // A null message is a bridge call without a message: it must still be answered with
        // success on cb_1 and open nothing.
        pagePosts(home, null);
        assertTrue(lastScript(home), lastScript(home).contains("cb_1") && lastScript(home).contains("success"));
        assertNull(nextStarted(main));
        // A message that has a type but no data field is still dispatched by its type.
        pagePosts(home, "{\"type\":\"device.telephone.call\"}");
        assertEquals("tel", nextStarted(main).getData().getScheme());

        main.findViewById(R.id.rl_main_candy).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView candy = webViewOf(candyTab(main));
        // No page load is finished for this tab, so only the absence of a started screen is
        // checked, not the answer script.
        pagePosts(candy, null);
        assertNull(nextStarted(main));
        pagePosts(candy, "{\"type\":\"jzjz.webbridge.combo\"}");
        assertEquals(WebViewActivity.WEBVIEW_FORCOMBODETAIL, nextStarted(main).getIntExtra("KEY_ACTION", 0));
    }

    /** The page's file input: the web view asks the chrome client, the user picks a picture. */
    private static void chooseFile(Fragment fragment, Uri picked) throws Exception {
        WebView webView = webViewOf(fragment);
        // Starts as Uri.EMPTY so the final assertSame fails if the callback never runs; the
        // one-slot array lets the lambda write the result.
        final Uri[] received = new Uri[]{Uri.EMPTY};
        ValueCallback<Uri> callback = value -> received[0] = value;
        Object chromeClient = shadowOf(webView).getWebChromeClient();
        // getMethod finds only public methods, so the one-argument openFileChooser must be public
        // on the client's class or a superclass; setAccessible lets the call go through even if
        // that class itself is not public.
        Method open = chromeClient.getClass().getMethod("openFileChooser", ValueCallback.class);
        open.setAccessible(true);
        open.invoke(chromeClient, callback);

        // The chooser is started from the fragment's activity and must ask for content with
        // ACTION_GET_CONTENT.
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The result goes straight to the fragment with request code 0, and assertSame requires
        // that the very same Uri instance reaches the page's callback.
        fragment.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(picked));
        assertSame(picked, received[0]);
    }

    @Test
    public void bothTabsHandTheChosenFileBackToThePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tab gets a distinct picture so the two checks cannot pass on each other's result.
        chooseFile(main.getWebViewFragment(), Uri.parse("content://media/external/images/1"));

        main.findViewById(R.id.rl_main_candy).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        chooseFile(candyTab(main), Uri.parse("content://media/external/images/2"));
    }
}
