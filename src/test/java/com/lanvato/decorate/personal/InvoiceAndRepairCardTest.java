/*
 * Robolectric tests for asking for an invoice on an order, for the invoice history and for the
 * repair cards. Orders and cards are seeded directly on the server through PersonalPaths. The
 * app's screens are then driven in turn: the order list, with a tick box per row and a running
 * total; the invoice form, with its address picker returning a result; and the history list and
 * its detail. askForTheOrder is the shared way into the form. It reads row 0, so a test must seed
 * an order of 5000.00 before calling it.
 */
package com.lanvato.decorate.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.personal.ReceiptHistoryActivity;
import com.lanvato.decorate.activity.personal.ReceiptHistoryDetailActivity;
import com.lanvato.decorate.activity.personal.ReceiptInfoActivity;
import com.lanvato.decorate.activity.personal.ReceiptListActivity;
import com.lanvato.decorate.activity.personal.RepairCardActivity;
import com.lanvato.decorate.ui.addresswheel.cascade.activity.AddressMainActivity;
import com.lanvato.decorate.ui.addresswheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import server.DecorateServer;
import server.PersonalPaths;

public class InvoiceAndRepairCardTest extends PersonalTestBase {

    /** The invoice screen for the user's one order, reached by ticking it in the order list. */
    private static ReceiptInfoActivity askForTheOrder() {
        // The list's adapter exists only after the order request answers, hence the wait before
        // row 0 is read.
        ReceiptListActivity orders = Robolectric.setupActivity(ReceiptListActivity.class);
        ListView list = orders.findViewById(R.id.lv_decorate_receipt_list);
        idleUntil(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        // The order is seeded as 5000.00, and the row is asserted to show 5000.0 as the amount
        // that can still be invoiced.
        assertEquals("5000.0", text(row, R.id.tv_decorate_receipt_list_can_receipt));
        ((CheckBox) row.findViewById(R.id.cb_decorate_receipt_list_is_checked)).setChecked(true);
        // Ticking the row makes the bottom total show that amount with the ￥ prefix.
        assertEquals("￥5000.0", text(orders, R.id.tv_receipt_list_bottom_money));
        click(orders.findViewById(R.id.tv_receipt_list_bottom_next_step));
        // The next step starts an intent, and start launches the invoice form from it.
        return start(next(orders));
    }

    /**
     * The cast means that each id passed in must belong to an EditText, including the ids that
     * begin with tv_.
     */
    private static void fill(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void invoiceIsAskedForAnOrderThenShownInTheHistoryWithItsDetail() {
        DecorateServer.User user = login("13800138040");
        // The order has number 880001, an amount of 5000.00, a package name, a community and the
        // current time.
        PersonalPaths.addInvoiceOrder(server, user, 880001L, new BigDecimal("5000.00"), "现代简约套餐", "阳光小区",
                System.currentTimeMillis());
        ReceiptInfoActivity info = askForTheOrder();
        assertEquals("￥5000.0", text(info, R.id.tv_decorate_info_money_amount));
        fill(info, R.id.tv_personal_receipt_receiver_person, "张三");
        fill(info, R.id.tv_personal_receipt_connection_person_phone, "13800138040");
        fill(info, R.id.tv_personal_receipt_connection_person_detail_adddress, "科技园路1号");

        // Tapping the address field starts AddressMainActivity for a result.
        click(info.findViewById(R.id.tv_personal_receipt_connection_person_adddress));
        ShadowActivity.IntentForResult toPicker = shadowOf(info).getNextStartedActivityForResult();
        AddressMainActivity picker = start(toPicker.intent);
        ((WheelView) picker.findViewById(R.id.id_province)).setCurrentItem(8);
        ((WheelView) picker.findViewById(R.id.id_city)).setCurrentItem(1);
        ((WheelView) picker.findViewById(R.id.id_district)).setCurrentItem(2);
        // With the three wheels set to indexes 8, 1 and 2, confirming returns the path in the
        // "address" extra, asserted on the next line.
        click(picker.findViewById(R.id.btn_confirm));
        assertEquals("广东省深圳市南山区", shadowOf(picker).getResultIntent().getStringExtra("address"));
        // Robolectric does not pass the picker's result back by itself, so the result code and
        // intent are handed to the form here.
        shadowOf(info).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("广东省深圳市南山区", text(info, R.id.tv_personal_receipt_connection_person_adddress));

        // Confirming submits the form, and the form finishes once the server has accepted the
        // invoice.
        click(info.findViewById(R.id.ll_receipt_info_bottom_money_confirm));
        idleUntil(info::isFinishing);
        List<Map<String, Object>> invoices = PersonalPaths.invoices(user);
        assertEquals(1, invoices.size());
        // compareTo ignores scale, while BigDecimal.equals would treat 5000.0 and 5000.00 as
        // different, so the server's stored scale cannot fail this check.
        assertEquals(0, new BigDecimal("5000.0").compareTo((BigDecimal) invoices.get(0).get("amount")));

        // Finishing the form also starts the invoice history, which is taken from the intents the
        // form started.
        ReceiptHistoryActivity history = start(next(info));
        ListView historyList = history.findViewById(R.id.lv_personal_receipt_history_list);
        idleUntil(() -> historyList.getAdapter() != null);
        View historyRow = historyList.getAdapter().getView(0, null, historyList);
        assertEquals("880001", text(historyRow, R.id.tv_decorate_person_receipt_history_order_number));
        // A new invoice shows the 待审核 state.
        assertEquals("待审核", text(historyRow, R.id.tv_decorate_person_receipt_history_state));
        historyList.performItemClick(historyRow, 0, 0);

        ReceiptHistoryDetailActivity detail = start(next(history));
        // The detail loads asynchronously, so the test waits until the type field reads 个人 before
        // checking the other fields.
        idleUntil(() -> "个人".equals(text(detail, R.id.tv_personal_receipt_title1_attr5)));
        assertEquals("装修服务费", text(detail, R.id.tv_personal_receipt_title1_attr4));
        assertEquals("张三", text(detail, R.id.tv_personal_receipt_title3_attr1));
        assertEquals("13800138040", text(detail, R.id.tv_personal_receipt_title3_attr2));
        // The detail shows the picked region and the detail address joined with no separator.
        assertEquals("广东省深圳市南山区科技园路1号", text(detail, R.id.tv_personal_receipt_title3_attr3));
        // The two fields of the second block show empty for this invoice.
        assertEquals("", text(detail, R.id.tv_personal_receipt_title2_attr1));
        assertEquals("", text(detail, R.id.tv_personal_receipt_title2_attr2));

        // The order is invoiced in full now: ticking it no longer allows a next step.
        ReceiptListActivity orders = Robolectric.setupActivity(ReceiptListActivity.class);
        ListView list = orders.findViewById(R.id.lv_decorate_receipt_list);
        idleUntil(() -> list.getAdapter() != null);
        ((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_decorate_receipt_list_is_checked)).setChecked(true);
        // The whole 5000 has been invoiced, so even with the row ticked the next step stays
        // disabled.
        assertFalse(orders.findViewById(R.id.tv_receipt_list_bottom_next_step).isEnabled());
    }

    @Test
    public void invoiceWithAnEmptyRequiredFieldIsRefusedWithItsMessage() {
        DecorateServer.User user = login("13800138041");
        PersonalPaths.addInvoiceOrder(server, user, 880002L, new BigDecimal("5000.00"), "现代简约套餐", "阳光小区",
                System.currentTimeMillis());
        ReceiptInfoActivity info = askForTheOrder();
        fill(info, R.id.tv_personal_receipt_connection_person_phone, "13800138041");
        fill(info, R.id.tv_personal_receipt_connection_person_adddress, "北京市东城区");
        fill(info, R.id.tv_personal_receipt_connection_person_detail_adddress, "东长安街1号");

        // The receiver is left empty on purpose; its message is checked first, before the invoice
        // title's.
        click(info.findViewById(R.id.ll_receipt_info_bottom_money_confirm));
        assertEquals("收件人不能为空", toast());
        fill(info, R.id.tv_personal_receipt_receiver_person, "李四");
        // A title of a single space is refused as empty, just as a missing one is.
        fill(info, R.id.tv_decorate_receipt_head, " ");
        click(info.findViewById(R.id.ll_receipt_info_bottom_money_confirm));
        assertEquals("发票抬头不能为空", toast());
        // After both refusals the form stays open and the server holds no invoice.
        assertFalse(info.isFinishing());
        assertTrue(PersonalPaths.invoices(user).isEmpty());
    }

    @Test
    public void aRecycledRowShowsTheTickOfItsOwnOrderAndTheTotalFollowsIt() {
        DecorateServer.User user = login("13800138043");
        // Two orders, 5000.00 and 3000.00, give the list two rows.
        PersonalPaths.addInvoiceOrder(server, user, 880003L, new BigDecimal("5000.00"), "现代简约套餐", "阳光小区",
                System.currentTimeMillis());
        PersonalPaths.addInvoiceOrder(server, user, 880004L, new BigDecimal("3000.00"), "北欧简约套餐", "翠湖小区",
                System.currentTimeMillis());
        ReceiptListActivity orders = Robolectric.setupActivity(ReceiptListActivity.class);
        ListView list = orders.findViewById(R.id.lv_decorate_receipt_list);
        idleUntil(() -> list.getAdapter() != null);
        View first = list.getAdapter().getView(0, null, list);
        ((CheckBox) first.findViewById(R.id.cb_decorate_receipt_list_is_checked)).setChecked(true);
        assertEquals("￥5000.0", text(orders, R.id.tv_receipt_list_bottom_money));

        // The ticked row scrolls away and the list shows the other order in its view.
        View second = list.getAdapter().getView(1, first, list);
        CheckBox box = second.findViewById(R.id.cb_decorate_receipt_list_is_checked);
        assertFalse(box.isChecked());
        box.setChecked(true);
        // After the recycled row is ticked, the total is asserted to read ￥3000.0.
        assertEquals("￥3000.0", text(orders, R.id.tv_receipt_list_bottom_money));
        box.setChecked(false);
        // Unticking it leaves the next step disabled.
        assertFalse(orders.findViewById(R.id.tv_receipt_list_bottom_next_step).isEnabled());
    }

    @Test
    public void repairCardsListTheUsersCardsWithTheirValidity() {
        DecorateServer.User user = login("13800138042");
        Calendar from = Calendar.getInstance();
        // The cards are issued from a fixed start time; the assertions below expect the first card
        // to stay valid for five years and the last for two.
        from.set(2026, Calendar.MARCH, 1, 10, 0);
        PersonalPaths.issueGuaranteeCards(server, user, from.getTimeInMillis());
        RepairCardActivity cards = Robolectric.setupActivity(RepairCardActivity.class);
        ListView list = cards.findViewById(R.id.lv_repaircard_card_list);
        idleUntil(() -> list.getAdapter() != null);
        // The issue call gives this user three cards.
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        // The first card's tips text begins with its type.
        assertTrue(text(first, R.id.repair_dialog_tips_textview).startsWith("水电改造保修卡"));
        assertEquals("有效期至：2031-03-01", text(first, R.id.repair_limittime_textview));
        View last = list.getAdapter().getView(2, null, list);
        assertEquals("有效期至：2028-03-01", text(last, R.id.repair_limittime_textview));
    }
}
