/*
 * Tests the one-key purchase flow under Robolectric. The purchase screen opens with a goods set
 * id. Clicking the month field starts the schedule screen for a result. That result is handed back
 * to the purchase screen by hand, and submitting the order should start the online payment screen.
 * The helpers open each screen and block on idleUntil conditions over visible content, so
 * assertions run only after the asynchronous loads. firstOfMonth gives the millisecond value a
 * chosen month should come back as. The last check reopens the schedule to see that the saved
 * order used up one of the month's places.
 */
package com.lanvato.decorate.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.orders.PayOnlineActivity;
import com.lanvato.decorate.activity.reservation.ReservationScheduleActivity;
import com.lanvato.decorate.activity.reservation.ReserveSubmitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * 一键购买：套餐与价格、从装修档期选择开工月份（约满的月份不能选）、保存订单并打开在线支付
 */
public class OneKeyBuyTest extends AppTestBase {

    /**
     * The goods set id goes under the "data" extra, and one test passes null. The idleUntil
     * condition needs the price text and the prefilled contacts field to be non-empty, so callers
     * get a screen whose loaded data can be asserted at once.
     */
    static ReserveSubmitActivity openPurchase(String goodsSetsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveSubmitActivity.class);
        intent.putExtra("data", goodsSetsId);
        ReserveSubmitActivity buy = Robolectric.buildActivity(ReserveSubmitActivity.class, intent).setup().get();
        idleUntil(() -> text(buy, R.id.tv_reserve_submit_price).length() > 0
                && ((EditText) buy.findViewById(R.id.et_reserve_submit_contacts)).length() > 0);
        return buy;
    }

    /**
     * Takes either the intent the purchase screen started or a fresh one. It waits until next
     * year's grid has an adapter and twelve laid-out children, one per month. nextYearMonth
     * searches only laid-out children, so it needs all twelve present.
     */
    static ReservationScheduleActivity openSchedule(Intent intent) {
        ReservationScheduleActivity schedule = Robolectric.buildActivity(ReservationScheduleActivity.class, intent).setup().get();
        RecyclerView next = schedule.findViewById(R.id.recycler_reservation_nextmonthes);
        idleUntil(() -> next.getAdapter() != null && next.getChildCount() == 12);
        return schedule;
    }

    /** The cell of month (1-12) in next year's grid. */
    static View nextYearMonth(ReservationScheduleActivity schedule, int month) {
        // Compares the month number plus "月" with each cell's label, so month 3 matches "3月". On a
        // match it returns the inner clickable container, not the row. If no label matches, it
        // throws an AssertionError and the test fails.
        RecyclerView next = schedule.findViewById(R.id.recycler_reservation_nextmonthes);
        for (int i = 0; i < next.getChildCount(); i++) {
            View cell = next.getChildAt(i);
            if ((month + "月").equals(((TextView) cell.findViewById(R.id.tv_decorate_month)).getText().toString())) {
                return cell.findViewById(R.id.lin_decorate_nextmonth);
            }
        }
        throw new AssertionError("no month " + month);
    }

    /**
     * Fills address, community, layout and area with fixed values, so a submit gets past the house
     * fields to the month check or to the server.
     */
    static void fillHouse(Activity buy) {
        ((EditText) buy.findViewById(R.id.et_reserve_submit_address)).setText("北京市海淀区中关村大街1号");
        ((EditText) buy.findViewById(R.id.et_reserve_submit_community)).setText("中关村小区");
        ((EditText) buy.findViewById(R.id.et_reserve_submit_type)).setText("三室两厅");
        ((EditText) buy.findViewById(R.id.et_reserve_submit_area)).setText("96.5");
    }

    /**
     * clear() resets every field, hour through millisecond included, so the result is local
     * midnight on day 1. Calendar months are zero-based, so month 3 sets index 2, which is March.
     */
    static long firstOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getTimeInMillis();
    }

    @Test
    public void oneKeyBuyTakesAMonthSavesTheOrderAndOpensThePayment() {
        // The contacts field is expected to be prefilled with this login number.
        login("13600001301");
        ReserveSubmitActivity buy = openPurchase("2");
        assertEquals("臻品全包套餐", text(buy, R.id.tv_reserve_submit_goods_name));
        assertEquals("¥1288.0", text(buy, R.id.tv_reserve_submit_price));
        assertEquals("13600001301", ((EditText) buy.findViewById(R.id.et_reserve_submit_contacts)).getText().toString());

        click(buy.findViewById(R.id.tv_reserve_submit_month));
        // The schedule is started for a result. Its intent is kept so the result can be delivered
        // against the same request later.
        ShadowActivity.IntentForResult forSchedule = shadowOf(buy).getNextStartedActivityForResult();
        assertEquals(ReservationScheduleActivity.class.getName(), forSchedule.intent.getComponent().getClassName());
        // Clearing the queue keeps the schedule launch from being read later as the payment
        // launch.
        shadowOf(buy).clearNextStartedActivities();
        ReservationScheduleActivity schedule = openSchedule(forSchedule.intent);
        // The grid under test is next year's: the current year plus one.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertEquals(year + "年", text(schedule, R.id.tv_reservation_nextyear));

        click(nextYearMonth(schedule, 2)); // February has nothing left
        // A full month opens no confirmation popup, so the latest popup is still null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        click(nextYearMonth(schedule, 3));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup title puts three spaces before the start label. The purchase field checked
        // below uses one.
        assertEquals(year + "年3月   开工", ((TextView) confirm.getContentView().findViewById(R.id.tv_title)).getText().toString());
        click(confirm.getContentView().findViewById(R.id.btnConfirm));
        assertTrue(schedule.isFinishing());
        assertEquals(1, shadowOf(schedule).getResultCode());
        // Confirming returns result code 1 and the month as milliseconds, equal to
        // firstOfMonth(year, 3).
        assertEquals(firstOfMonth(year, 3), shadowOf(schedule).getResultIntent().getLongExtra("data", 0));
        // The two activities were built separately, so the schedule's result is fed to the
        // purchase screen by hand using the original request intent.
        shadowOf(buy).receiveResult(forSchedule.intent, shadowOf(schedule).getResultCode(), shadowOf(schedule).getResultIntent());
        assertEquals(year + "年3月 开工", text(buy, R.id.tv_reserve_submit_month));

        fillHouse(buy);
        click(buy.findViewById(R.id.btn_reserve_submit_confirm));
        // Saving the order goes to the server. The test proceeds once any activity has been
        // started.
        idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null);

        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayOnlineActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getLongExtra("orderid", 0) > 0);
        // orderTime must lie within 60000 ms, one minute, of the current time.
        assertTrue(Math.abs(System.currentTimeMillis() - pay.getLongExtra("orderTime", 0)) < 60000);
        // The price passed to payment equals the goods set price shown on the screen, 1288.0.
        assertEquals(1288.0, pay.getDoubleExtra("price", 0), 0.001);

        // the order took one of March's places
        ReservationScheduleActivity again = openSchedule(new Intent(RuntimeEnvironment.getApplication(), ReservationScheduleActivity.class));
        // A freshly opened schedule reloads the quotas. The tip is read inside March's clickable
        // container.
        assertEquals("仅剩5个名额", text((View) nextYearMonth(again, 3), R.id.tv_decorate_month_tips));
    }

    @Test
    public void aMonthWithNothingLeftIsRefusedByTheServer() {
        // Instead of using the schedule screen, which refuses full months, this test sends
        // February directly, so only the server can reject it.
        login("13600001302");
        ReserveSubmitActivity buy = openPurchase("1");
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // a month that filled up while the schedule was open
        click(buy.findViewById(R.id.tv_reserve_submit_month));
        Intent forSchedule = shadowOf(buy).getNextStartedActivityForResult().intent;
        shadowOf(buy).clearNextStartedActivities();
        // Builds a result shaped like the schedule's, with milliseconds under "data" and a label
        // under "String_data".
        Intent february = new Intent().putExtra("data", firstOfMonth(year, 2)).putExtra("String_data", year + "年2月");
        shadowOf(buy).receiveResult(forSchedule, 1, february);
        fillHouse(buy);

        click(buy.findViewById(R.id.btn_reserve_submit_confirm));
        idleUntil(() -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // After the failure toast, no payment screen has been started.
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void withoutAMonthTheOrderIsNotSent() {
        login("13600001303");
        ReserveSubmitActivity buy = openPurchase(null); // after login the screen opens with no goods set
        // With no id, the screen still shows a goods set, a different one from id "2".
        assertEquals("悦居全包套餐", text(buy, R.id.tv_reserve_submit_goods_name));
        fillHouse(buy);

        click(buy.findViewById(R.id.btn_reserve_submit_confirm));

        // The refusal toast is already up after the click. The extra idle lets queued work run
        // before checking that nothing was started.
        assertEquals("请选择开工月份", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void thisYearsMonthsShowEvenWhenOnlyOneIsLeft() {
        // No login here. The schedule screen opens directly.
        ReservationScheduleActivity schedule = openSchedule(new Intent(RuntimeEnvironment.getApplication(), ReservationScheduleActivity.class));
        Calendar now = Calendar.getInstance();
        RecyclerView current = schedule.findViewById(R.id.recycler_reservation_currentmonthes);

        assertEquals(View.VISIBLE, schedule.findViewById(R.id.lin_reservation_currentyearklist).getVisibility());
        assertEquals(now.get(Calendar.YEAR) + "年", text(schedule, R.id.tv_reservation_currentyear));
        // This year's list covers the current month through December. Calendar.MONTH is
        // zero-based, so in April (index 3) it holds 12 - 3 = 9 items.
        assertEquals(12 - now.get(Calendar.MONTH), current.getAdapter().getItemCount());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
    /** Clicks the view and lets ButterKnife's debounce re-enable clicks. */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
