/*
 * Checks the reservation parts of the messages area against the test server. Reservations are made
 * through the app's own network call. The test then reads back the messages screen's count line,
 * the booking-helper list with its row actions, and the adapter's time-left tip. reserve blocks by
 * idling until its callback fires, so a test can open a screen right after it.
 */
package com.lanvato.decorate.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MessageActivity;
import com.lanvato.decorate.activity.MessageBookHelperActivity;
import com.lanvato.decorate.activity.reservation.MapActivity;
import com.lanvato.decorate.adapter.reservation.BookhelperAdapter;
import com.lanvato.decorate.bean.reservation.ReservationListBean.DataEntity.ReservationListEntity;
import com.lanvato.decorate.bean.reservation.ReserveSuccessBean;
import com.lanvato.decorate.bean.reservation.SubmitBookBean;
import com.lanvato.decorate.net.api.ProduceApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 消息页的预约条数和预约小助手
 */
public class BookHelperTest extends AppTestBase {

    /** Books the experience room for tomorrow 10:00 through the app's own call. */
    private static void reserve() {
        // The reservation is for tomorrow at 10:00 local time, turned into epoch milliseconds
        // through the system default zone, so it lies in the future whenever the list loads.
        SubmitBookBean bean = new SubmitBookBean();
        bean.setAddress("朝阳区建国路1号");
        bean.setCommunity("建国小区");
        bean.setType("三室两厅");
        bean.setArea(98);
        bean.setReservationTime(LocalDate.now().plusDays(1).atTime(10, 0)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // Both callbacks set the flag, so the wait ends on failure too; a failed booking only
        // shows up later, as a wrong count or an empty list.
        AtomicBoolean done = new AtomicBoolean();
        ProduceApi.addReserve(bean, new OnHttpTaskListener<ReserveSuccessBean>() {
            @Override
            public void onPreTask() {
            }

            @Override
            public void onTaskError() {
                done.set(true);
            }

            @Override
            public void onFinishTask(ReserveSuccessBean result) {
                done.set(true);
            }
        });
        idleUntil(done::get);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesScreenShowsHowManyReservationsThereAre() {
        login("13600000001");
        reserve();
        reserve();

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView helper = messages.findViewById(R.id.tv_message_book_helper);
        // The two reserve calls above make the count 2; the wait repeats until the loaded text
        // matches exactly.
        idleUntil(() -> helper.getText().toString().equals("您有2条新的预约"));

        helper.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce resets on the looper
        assertEquals(MessageBookHelperActivity.class.getName(),
                shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookingHelperListsTheReservationAndItsRowOpensTheMapOrTheDialer() {
        login("13600000002");
        reserve();

        MessageBookHelperActivity helper = Robolectric.buildActivity(MessageBookHelperActivity.class).setup().get();
        ListView list = helper.findViewById(R.id.lv_message_book_helper);
        // The wait treats a null adapter as not loaded yet.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row for position 0.
        View row = list.getAdapter().getView(0, null, list);

        assertEquals("样板间预约已成功", text(row, R.id.tv_bookhlper_status));
        // The title carries the fixed experience-hall address, not the street that reserve
        // submitted.
        assertEquals("预约样板间：北京市朝阳区建国路88号体验馆", text(row, R.id.tv_bookhlper_booketitle));
        // Only the prefix is checked, since the time that follows depends on tomorrow's date.
        assertTrue(text(row, R.id.tv_bookhlper_reserve_bookecontext).startsWith("预约样板间参观时间："));
        assertEquals("客户经理", text(row, R.id.tv_bookhlper_servicerole));
        assertEquals("王晓明", text(row, R.id.tv_bookhlper_servicename));

        row.findViewById(R.id.btn_bookhlper_book_operation).performClick();
        Intent map = shadowOf(helper).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // Latitude is compared within 1e-6, since doubles may not match exactly.
        assertEquals(39.908692, map.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals("北京市朝阳区建国路88号体验馆", map.getStringExtra("address"));

        row.findViewById(R.id.img_bookhlper_serviceicon).performClick();
        Intent dial = shadowOf(helper).getNextStartedActivity();
        // ACTION_DIAL only fills the dialer with the tel: number; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000501", dial.getDataString());
    }

    /** Store (3) and hand-over (4) rows tell how long is left, as sample (1) and measuring (2) rows do. */
    @Test
    public void everyReservationTypeShowsTheTimeLeft() {
        long now = System.currentTimeMillis();
        ReservationListEntity[] rows = new ReservationListEntity[4];
        for (int type = 1; type <= 4; type++) {
            ReservationListEntity r = new ReservationListEntity();
            r.setReservationType(type);
            r.setCreateTimeLong(now);
            // Worked number: 3 × 86,400,000 + 2 × 3,600,000 + 60,000 = 266,460,000 ms ahead of
            // now. The expected tip stops at 3天2小时, so the extra minute must not appear in it.
            r.setReservationTimeLong(now + 3 * 24 * 3600 * 1000L + 2 * 3600 * 1000L + 60000);
            rows[type - 1] = r;
        }
        BookhelperAdapter adapter = new BookhelperAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(rows));
        // Fixing the adapter's now to the same value the rows were built from keeps the difference
        // exact, however long the test takes.
        adapter.setNowTime(now);
        // Names follow type order, so names[i] belongs to reservation type i + 1.
        String[] names = {"样板间", "上门量房", "到店选材", "房屋交底"};
        for (int i = 0; i < 4; i++) {
            View row = adapter.getView(i, null, null);
            assertEquals("离" + names[i] + "还有3天2小时", text(row, R.id.tv_bookhlper_book_tips));
        }
    }
}
