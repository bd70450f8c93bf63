/*
 * Drives the order screens against the test server. Most tests sign in their own phone number and
 * seed demo orders or add one. They open the list, detail or pay screen, mostly through open, and
 * check both views and the server's order rows. PayTask and WXAPIFactory carry static test
 * switches for whether Alipay answers paid and whether WeChat can pay, and record the last
 * request. Controllers from open are torn down after each test, when both switches are reset.
 * Countdown tests place an order seconds before its 24-hour limit and wait in real time.
 */
package com.lanvato.decorate.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.orders.DecorateFileActivity;
import com.lanvato.decorate.activity.orders.OrderActivity;
import com.lanvato.decorate.activity.orders.OrderDetailActivity;
import com.lanvato.decorate.activity.orders.PayOnlineActivity;
import com.lanvato.decorate.bean.orders.AliPayResultBean;
import com.lanvato.decorate.bean.orders.OrderCancleBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.PersonalCenter.PersonnalCenterPop;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.DecorateServer;
import server.OrdersPaths;

/**
 * 我的订单：列表的状态和金额、取消、删除、订单详情和倒计时、支付宝/微信在线支付
 */
public class OrdersTest extends AppTestBase {

    /**
     * Holds controllers built by open; one built straight through Robolectric joins this list only
     * when added by hand, as the restart test does.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeAndReset() {
        // Each screen is driven through pause, stop and destroy, so none is left resumed when the
        // next test starts.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Both switches are static and some tests turn them on, so they go back to false here;
        // otherwise later tests would be answered paid or find WeChat able to pay.
        PayTask.answerPaidForTest(false);
        WXAPIFactory.wxInstalledForTest(false);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start and resume, so the screen has begun loading by the time it is
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A new user signed in, holding the seed's demo orders (states 1, 2, 3, 5, 100 and a deleted one). */
    private DecorateServer.User demoUser(String phone) {
        DecorateServer.User user = login(phone);
        OrdersPaths.seedDemoOrders(server, user.userId);
        return user;
    }

    private OrderActivity openList(int rows) {
        // The list screen is opened from a plain intent with no extras.
        OrderActivity list = open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        ListView lv = list.findViewById(R.id.lv_order_myorder);
        // Waits until the adapter exists and holds exactly rows entries; a count that never
        // matches keeps the wait going.
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
        return list;
    }

    private static View row(Activity activity, int listId, int position) {
        ListView lv = activity.findViewById(listId);
        // A null convertView builds a new row on each call, so after a change the row must be
        // fetched again rather than reused.
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> serverOrder(DecorateServer.User user, int index) {
        // Reads straight from the server's order rows by index, apart from anything the screen
        // shows.
        return OrdersPaths.orderRows(server, user.userId).get(index);
    }

    private static int serverSubStatus(DecorateServer.User user, long orderId, int index) throws Exception {
        // The sub-order status is read as an Integer; index picks the sub-order within that order.
        return (Integer) OrdersPaths.subOrderRows(server, user.userId, orderId).get(index).get("suborderStatus");
    }

    /** Clicks a view bound with ButterKnife, whose debounce lets the next click through once the looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void clickDialogButton(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Presses a button of the most recent alert dialog; which is one of AlertDialog's BUTTON_
        // constants.
        dialog.getButton(which).performClick();
    }

    /** The pay screen as the list's pay button opens it for the row. */
    private PayOnlineActivity payFromList(OrderActivity list, int position) {
        row(list, R.id.lv_order_myorder, position).findViewById(R.id.btn_order_goPay).performClick();
        // The pay screen is built from the very intent the list started, so it gets the extras the
        // list put in.
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayOnlineActivity.class.getName(), pay.getComponent().getClassName());
        PayOnlineActivity screen = open(PayOnlineActivity.class, pay);
        // The wait ends once the time-limit line has been filled in.
        idleUntil(() -> ((TextView) screen.findViewById(R.id.tv_pay_limit)).length() > 0);
        return screen;
    }

    @Test
    public void theListShowsEachOrderWithItsStateAndAmount() throws Exception {
        demoUser("13700001001");
        // From the home tab's personal-centre panel (its one shared instance forgotten first).
        Field shared = PersonnalCenterPop.class.getDeclaredField("personnalCenterPop");
        // setAccessible lifts the access check; the null target works because the field is static.
        shared.setAccessible(true);
        shared.set(null, null);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.lin_mian_personal_center).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The personal-centre panel is a popup, so its button is found through the latest popup
        // window's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_personal_my_order).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        OrderActivity list = open(OrderActivity.class, orders);
        ListView lv = list.findViewById(R.id.lv_order_myorder);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 5); // the deleted order is left out

        View deposit = row(list, R.id.lv_order_myorder, 0);
        assertEquals("待付订金", text(deposit, R.id.tv_order_item_state));
        assertEquals("套餐：北欧简约套餐", text(deposit, R.id.tv_order_planName));
        assertEquals("小区：阳光花园", text(deposit, R.id.rv_order_village));
        // This column shows amounts with one decimal, while the total column shows whole numbers,
        // as 98000元 below.
        assertEquals("2000.0元", text(deposit, R.id.tv_order_alreadPay));
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.btn_order_goPay).getVisibility());
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.btn_order_cancel).getVisibility());

        assertEquals("已付订金", text(row(list, R.id.lv_order_myorder, 1), R.id.tv_order_item_state));
        View material = row(list, R.id.lv_order_myorder, 2);
        assertEquals("待付材料款", text(material, R.id.tv_order_item_state));
        assertEquals("98000元", text(material, R.id.tv_order_totalMoney));
        // Worked number: 29400.0 is 30 percent of the 98000 total.
        assertEquals("29400.0元", text(material, R.id.tv_order_alreadPay));
        // A balance-due order shows the decoration balance its pay button charges.
        View balance = row(list, R.id.lv_order_myorder, 3);
        assertEquals("待付尾款", text(balance, R.id.tv_order_item_state));
        assertEquals("84000.0元", text(balance, R.id.tv_order_alreadPay));
        View cancelled = row(list, R.id.lv_order_myorder, 4);
        assertEquals("已取消", text(cancelled, R.id.tv_order_item_state));
        // A cancelled row offers delete in place of pay.
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.btn_order_delete).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.btn_order_goPay).getVisibility());
    }

    @Test
    public void cancellingAPayableOrderAfterTheConfirmShowsItCancelled() throws Exception {
        DecorateServer.User user = demoUser("13700001002");
        OrderActivity list = openList(5);
        // The order id comes from the server so that the sub-order status can be checked by id.
        long orderId = (Long) serverOrder(user, 0).get("orderId");

        row(list, R.id.lv_order_myorder, 0).findViewById(R.id.btn_order_cancel).performClick();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE); // 再想想
        // With the positive button meaning think again, the dialog closes without a cancel and the
        // sub-order stays at 1.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, serverSubStatus(user, orderId, 0));

        row(list, R.id.lv_order_myorder, 0).findViewById(R.id.btn_order_cancel).performClick();
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE); // 确定取消
        // Here the negative button confirms; each check fetches the row anew until it shows
        // cancelled.
        idleUntil(() -> "已取消".equals(text(row(list, R.id.lv_order_myorder, 0), R.id.tv_order_item_state)));

        // Cancelling sets both the order and its sub-order to 100.
        assertEquals(100, serverOrder(user, 0).get("orderStatus"));
        assertEquals(100, serverSubStatus(user, orderId, 0));
        assertEquals(View.VISIBLE, row(list, R.id.lv_order_myorder, 0).findViewById(R.id.btn_order_delete).getVisibility());
    }

    @Test
    public void deletingACancelledOrderRemovesIt() {
        DecorateServer.User user = demoUser("13700001003");
        OrderActivity list = openList(5);

        row(list, R.id.lv_order_myorder, 4).findViewById(R.id.btn_order_delete).performClick();
        // The delete confirmation is also the negative button.
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE); // 确定删除
        ListView lv = list.findViewById(R.id.lv_order_myorder);
        idleUntil(() -> lv.getAdapter().getCount() == 4);

        // The server keeps the order but marks it isDelete 1, and the list then leaves it out.
        assertEquals(1, serverOrder(user, 4).get("isDelete"));
        // A fresh list loads 4 rows, and the balance-due order becomes the last one.
        OrderActivity again = openList(4);
        assertEquals("待付尾款", text(row(again, R.id.lv_order_myorder, 3), R.id.tv_order_item_state));
    }

    @Test
    public void theDetailShowsSubOrdersTotalsAndTheCountdown() {
        DecorateServer.User user = demoUser("13700001004");
        OrderActivity list = openList(5);

        // Opens the detail of the balance-due order; the list finishes itself as it starts the
        // detail.
        row(list, R.id.lv_order_myorder, 3).findViewById(R.id.rl_order_goin).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(list.isFinishing());
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        ListView lv = detail.findViewById(R.id.lv_order_detail_myorder);
        idleUntil(() -> lv.getAdapter() != null);

        assertEquals("订单编号：" + serverOrder(user, 3).get("orderId"), text(detail, R.id.tv_order_detail_number));
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("合同总额：120000元", text(detail, R.id.tv_order_detail_total_money));
        // Worked numbers: the 120000 total minus the 38000 paid leaves 82000, the same as the
        // balance row's 84000 to pay plus its -2000 deduction.
        assertEquals("待支付金额：82000元", text(detail, R.id.tv_order_detail_title_wait_to_pay));
        assertEquals("已支付：38000元", text(detail, R.id.tv_order_detail_already_pay));
        // The first sub-order of this order is already paid.
        assertEquals("已支付", text(row(detail, R.id.lv_order_detail_myorder, 0), R.id.tv_order_detail_state));
        View balance = row(detail, R.id.lv_order_detail_myorder, 2);
        assertEquals("装修尾款", text(balance, R.id.tv_order_details));
        assertEquals("待支付", text(balance, R.id.tv_order_detail_state));
        assertEquals("84000", text(balance, R.id.tv_order_detail_need_pay));
        assertEquals("-2000", text(balance, R.id.tv_order_detail_deduct));
        // This order has no countdown, so the remaining-time line stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_detail_time_remainder).getVisibility());

        click(detail, R.id.tv_order_detail_decrate_file);
        assertEquals(DecorateFileActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // An order placed 2 hours ago with its one sub-order unpaid counts down the 24 hours.
        Intent unpaid = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        // Only the order id is set; the detail screen loads the rest.
        unpaid.putExtra("orderId", (Long) serverOrder(user, 0).get("orderId"));
        OrderDetailActivity counting = open(OrderDetailActivity.class, unpaid);
        TextView remainder = counting.findViewById(R.id.tv_order_detail_time_remainder);
        idleUntil(() -> remainder.length() > 0);
        // 24 minus the 2 hours since placing leaves 22 hours. By the time the text is read some
        // seconds have passed, so it reads 21小时59分钟 and then seconds, which startsWith ignores.
        // The text also serves as the failure message.
        assertTrue(remainder.getText().toString(), remainder.getText().toString().startsWith("剩余支付时间：21小时59分钟"));
        assertEquals(View.VISIBLE, remainder.getVisibility());
    }

    @Test
    public void payingWithAlipayIsAnsweredUnpaidSoItFailsAndTheOrderStaysUnpaid() throws Exception {
        DecorateServer.User user = demoUser("13700001005");
        // Both ids come from the first demo order, the one awaiting its deposit.
        long orderId = (Long) serverOrder(user, 0).get("orderId");
        long suborderId = (Long) serverOrder(user, 0).get("suborderId");
        PayOnlineActivity pay = payFromList(openList(5), 0);
        // The price line shows 2000 with one decimal and a space before 元.
        assertEquals("2000.0 元", text(pay, R.id.tv_payonline_price));

        // Alipay is chosen first, since WeChat is the default method.
        click(pay, R.id.pay_alipay_ln);
        click(pay, R.id.pay_sure_btn);
        // PayTask answers unpaid, because its switch stays off unless a test turns it on.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The pay request carries the sub-order id as out_trade_no and the 2000 deposit as
        // total_fee.
        assertTrue(PayTask.lastPayInfoForTest().contains("out_trade_no=\"" + suborderId + "\""));
        assertTrue(PayTask.lastPayInfoForTest().contains("total_fee=\"2000\""));
        assertFalse(SharePrefUtil.getOrderHasPay(String.valueOf(orderId)));
        assertEquals(1, serverSubStatus(user, orderId, 0));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // A failed payment keeps the pay screen open and starts nothing.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payingWithWeChatNeverPaysAndTheOrderStaysUnpaid() throws Exception {
        DecorateServer.User user = demoUser("13700001006");
        long orderId = (Long) serverOrder(user, 0).get("orderId");
        PayOnlineActivity pay = payFromList(openList(5), 0);

        // WeChat is the default; the stand-in phone has no WeChat that can pay.
        click(pay, R.id.pay_sure_btn);
        // With the WeChat switch off, pressing pay only brings up the unavailable dialog.
        assertEquals("提示\n微信支付暂不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With a WeChat that can pay, the signed prepay data goes to it; no payment result ever comes back.
        WXAPIFactory.wxInstalledForTest(true);
        // This press comes after the switch was turned on, so the request now goes to WeChat.
        click(pay, R.id.pay_sure_btn);
        // The request is recorded only after a wait, so the test idles until it appears.
        idleUntil(() -> WXAPIFactory.lastPayReqForTest() != null);
        PayReq req = WXAPIFactory.lastPayReqForTest();
        assertEquals("YOUR_WECHAT_APP_ID", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        // extData carries the order id, whereas the Alipay request used the sub-order id.
        assertEquals(String.valueOf(orderId), req.extData);
        // No result comes back, so the order is neither recorded paid locally nor changed on the
        // server.
        assertFalse(SharePrefUtil.getOrderHasPay(String.valueOf(orderId)));
        assertEquals(1, serverSubStatus(user, orderId, 0));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aPaidAlipayAnswerRecordsTheOrderPaidAndOpensItsCalendar() {
        DecorateServer.User user = demoUser("13700001007");
        String orderId = String.valueOf(serverOrder(user, 0).get("orderId"));
        PayOnlineActivity pay = payFromList(openList(5), 0);
        // Turned on after the pay screen opened, so the coming Alipay answer is paid;
        // closeAndReset turns it off again.
        PayTask.answerPaidForTest(true);

        click(pay, R.id.pay_alipay_ln);
        click(pay, R.id.pay_sure_btn);
        // peek leaves the intent in place for the get below.
        idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);

        Intent calendar = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), calendar.getComponent().getClassName());
        // The calendar page's address ends in calendar_ followed by the order id.
        assertEquals("http://dms.homeplan.example/dms/app/decoration/calendar_" + orderId + ".html",
                calendar.getStringExtra("KEY_URL"));
        assertEquals(WebViewActivity.WEBVIEW_FORCALENDAR, calendar.getIntExtra("KEY_ACTION", 0));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharePrefUtil.getOrderHasPay(orderId));
        // A paid order is also remembered locally: getOrderHasPay turns true and HAS_PAY_ORDERID
        // holds its id.
        assertEquals(orderId, SharePrefUtil.getString("HAS_PAY_ORDERID"));
        assertTrue(pay.isFinishing());

        // The decoration file now shows that order.
        DecorateFileActivity file = open(DecorateFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecorateFileActivity.class));
        TextView content = file.findViewById(R.id.tv_decorate_file);
        // The file must name the paid order's contract number, HT followed by the order id.
        idleUntil(() -> content.getText().toString().contains("合同编号：HT" + orderId));
        assertTrue(content.getText().toString().contains("套餐：北欧简约套餐"));
    }

    @Test
    public void whenTheDetailCountdownRunsOutTheSubOrderIsCancelled() throws Exception {
        DecorateServer.User user = login("13700001008");
        // orderTimeLong lies 24 hours minus 2 seconds in the past, so the 24-hour payment window
        // closes about 2 seconds after the screen opens.
        Map<String, Object> order = OrdersPaths.addOrder(server, user.userId, DecorateServer.map(
                "goodsSetsName", "北欧简约套餐", "houseCommunity", "阳光花园", "shouldSetsDeposit", 2000,
                "orderTimeLong", System.currentTimeMillis() - 24 * 3600 * 1000L + 2000));
        long orderId = (Long) order.get("orderId");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);

        ListView lv = detail.findViewById(R.id.lv_order_detail_myorder);
        // Waits in real time until the countdown has run out and the first row shows cancelled.
        idleUntil(() -> lv.getAdapter() != null
                && "已取消".equals(text(row(detail, R.id.lv_order_detail_myorder, 0), R.id.tv_order_detail_state)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_detail_time_remainder).getVisibility());
        assertEquals(100, serverSubStatus(user, orderId, 0));
        assertEquals(100, serverOrder(user, 0).get("orderStatus"));
    }

    @Test
    public void aCountdownStopsOnceTheReloadedSubOrderNoLongerWaitsForPayment() throws Exception {
        DecorateServer.User user = login("13700001013");
        // The user has no orders yet, so the list waits for zero rows.
        openList(0); // the screens are set up once before the short countdown below starts
        // Here the window closes 8 seconds after the order is added.
        Map<String, Object> order = OrdersPaths.addOrder(server, user.userId, DecorateServer.map(
                "shouldSetsDeposit", 2000, "orderTimeLong", System.currentTimeMillis() - 24 * 3600 * 1000L + 8000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", (Long) order.get("orderId"));
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        // Built directly so the controller can be driven through restart below; it is added to
        // opened for teardown.
        opened.add(controller);
        TextView remainder = controller.get().findViewById(R.id.tv_order_detail_time_remainder);
        idleUntil(() -> remainder.length() > 0);
        cancelElsewhere(user, 0);
        // cancelElsewhere sends one cancel itself; the count taken here is the baseline for any
        // later cancels.
        long cancels = server.getLog().stream().filter(line -> line.startsWith("order/cancel ")).count();

        // Back on the screen, the reload finds the sub-order no longer unpaid.
        controller.pause().stop().restart().start().resume();
        // The first row turning cancelled shows the screen loaded again after returning.
        idleUntil(() -> "已取消".equals(text(row(controller.get(), R.id.lv_order_detail_myorder, 0), R.id.tv_order_detail_state)));
        // end is 6 seconds after the first load's window closed, about 14 seconds after the order
        // was added.
        long end = (Long) order.get("orderTimeLong") + 24 * 3600 * 1000L + 6000;
        while (System.currentTimeMillis() < end) { // past the end of the first load's countdown
            // The looper is idled while real time passes, so any countdown still pending gets to
            // run.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An equal count means no countdown sent a cancel for the sub-order that was already
        // cancelled.
        assertEquals(cancels, server.getLog().stream().filter(line -> line.startsWith("order/cancel ")).count());
    }

    @Test
    public void whenThePaymentCountdownRunsOutTheSubOrderIsCancelled() throws Exception {
        DecorateServer.User user = login("13700001009");
        Map<String, Object> order = OrdersPaths.addOrder(server, user.userId, DecorateServer.map(
                "shouldSetsDeposit", 2000, "orderTimeLong", System.currentTimeMillis() - 24 * 3600 * 1000L + 2000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOnlineActivity.class);
        // The pay screen gets the sub-order id under orderid, the order time and the price
        // directly, with no list in between.
        intent.putExtra("orderid", (Long) order.get("suborderId"));
        intent.putExtra("orderTime", (Long) order.get("orderTimeLong"));
        intent.putExtra("price", 2000.0);
        PayOnlineActivity pay = open(PayOnlineActivity.class, intent);

        // The window closes about 2 seconds after now; the screen then cancels and says so in its
        // limit line.
        idleUntil(() -> "支付超时，订单已取消".equals(text(pay, R.id.tv_pay_limit)));
        assertEquals(100, serverSubStatus(user, (Long) order.get("orderId"), 0));
    }

    @Test
    public void cancellingAPaidDepositSendsItToRefund() throws Exception {
        DecorateServer.User user = demoUser("13700001010");
        OrderActivity list = openList(5);
        long orderId = (Long) serverOrder(user, 1).get("orderId");

        row(list, R.id.lv_order_myorder, 1).findViewById(R.id.btn_order_cancel).performClick();
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        idleUntil(() -> "已取消".equals(text(row(list, R.id.lv_order_myorder, 1), R.id.tv_order_item_state)));

        // The confirm dialog for a paid deposit carries the refund message.
        assertEquals("已支付的款项将按原支付方式退回",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A paid deposit's sub-order goes to 98, not 100, and a newly loaded list shows it as
        // refunding.
        assertEquals(98, serverSubStatus(user, orderId, 0));
        assertEquals("退款中", text(row(openList(5), R.id.lv_order_myorder, 1), R.id.tv_order_item_state));
    }

    @Test
    public void aCancelRefusedByTheServerShowsTheSorryToast() {
        DecorateServer.User user = demoUser("13700001011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", (Long) serverOrder(user, 0).get("orderId"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        ListView lv = detail.findViewById(R.id.lv_order_detail_myorder);
        idleUntil(() -> lv.getAdapter() != null);
        cancelElsewhere(user, 0); // meanwhile the order is cancelled from another phone

        row(detail, R.id.lv_order_detail_myorder, 0).findViewById(R.id.btn_order_detail_cancle).performClick();
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        // The server refuses because the order is already cancelled; the row still shows 待支付, its
        // state before the refusal.
        idleUntil(() -> "抱歉，该订单已不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待支付", text(row(detail, R.id.lv_order_detail_myorder, 0), R.id.tv_order_detail_state));
    }

    @Test
    public void payingASubOrderNoLongerPayableIsRefused() {
        DecorateServer.User user = demoUser("13700001012");
        PayOnlineActivity pay = payFromList(openList(5), 0);
        cancelElsewhere(user, 0);
        // Holds whatever the last pay string was, null included; assertSame below proves no new
        // one was built.
        String askedBefore = PayTask.lastPayInfoForTest();

        click(pay, R.id.pay_alipay_ln);
        click(pay, R.id.pay_sure_btn);
        // String.valueOf turns a missing message into the text null instead of throwing, so the
        // wait just goes on.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "请求出错\n请稍后再试".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertSame(askedBefore, PayTask.lastPayInfoForTest());
    }

    @Test
    public void thePayScreenOpenedByTheWebPageWithoutAnOrderRefusesToPay() {
        login("13700001015");
        // The page's 在线付款 opens the screen with no extras.
        PayOnlineActivity pay = open(PayOnlineActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayOnlineActivity.class));
        // With no extras the price reads as 0.0.
        assertEquals("0.0 元", text(pay, R.id.tv_payonline_price));

        click(pay, R.id.pay_alipay_ln);
        click(pay, R.id.pay_sure_btn);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "请求出错\n请稍后再试".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    @Test
    public void theAlipayResultIsReadFieldByField() {
        // The result keeps its quoted ; and } characters, so only the outer braces close a field.
        AliPayResultBean paid = new AliPayResultBean(
                "resultStatus={9000};memo={};result={out_trade_no=\"100501\"&success=\"true\"&sign=\"a;b}c\"}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("", paid.getMemo());
        assertEquals("out_trade_no=\"100501\"&success=\"true\"&sign=\"a;b}c\"", paid.getResult());

        // Fields may come in any order.
        AliPayResultBean cancelled = new AliPayResultBean("memo={用户中途取消};resultStatus={6001};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户中途取消", cancelled.getMemo());
        // Null input leaves resultStatus null, and empty input leaves result null.
        assertNull(new AliPayResultBean(null).getResultStatus());
        assertNull(new AliPayResultBean("").getResult());
    }

    /** Cancels the user's order at that index with the app's own request, as another phone of the user would. */
    private static void cancelElsewhere(DecorateServer.User user, int index) {
        // Only onFinishTask sets answer, so an error keeps the wait going.
        AtomicReference<OrderCancleBean> answer = new AtomicReference<>();
        UserApi.orderCancle(String.valueOf(serverOrder(user, index).get("orderId")),
                String.valueOf(serverOrder(user, index).get("suborderId")), new OnHttpTaskListener<OrderCancleBean>() {
                    @Override public void onPreTask() {
                    }

                    @Override public void onFinishTask(OrderCancleBean bean) {
                        answer.set(bean);
                    }

                    @Override public void onTaskError() {
                    }
                });
        idleUntil(() -> answer.get() != null);
        // The cancel must answer rs 1, or the calling test fails here.
        assertEquals(1, answer.get().getData().getRs());
    }
}
