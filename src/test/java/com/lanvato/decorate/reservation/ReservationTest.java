/*
 * Tests the visit reservation flow. The form is submitted with an opening-hour window and house
 * details, and the success screen should show the receiving staff member and dial them. Other
 * tests cover the per-field validation messages, prefilling the next form from an earlier
 * reservation, and the server refusing hours outside opening time. openForm passes the hours as
 * extras. reservations() reads the signed-in user's list through the app's own UserApi request, so
 * tests can check what the server stored, not only what the screen showed.
 */
package com.lanvato.decorate.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MessageActivity;
import com.lanvato.decorate.activity.reservation.ReserveInfoActivity;
import com.lanvato.decorate.activity.reservation.ReserveSussessActivity;
import com.lanvato.decorate.bean.reservation.ReservationListBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 预约参观：整点时间与房屋信息提交预约，预约成功页面显示接待人员
 */
public class ReservationTest extends AppTestBase {

    /**
     * "open" and "close" are whole hours. With 9 and 18, the success message expects tomorrow at
     * 09:00. With 20 and 22, the server refuses the submit. The single idle runs work posted
     * during setup.
     */
    static ReserveInfoActivity openForm(int open, int close) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveInfoActivity.class);
        intent.putExtra("open", open);
        intent.putExtra("close", close);
        ReserveInfoActivity form = Robolectric.buildActivity(ReserveInfoActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return form;
    }

    static void type(ReserveInfoActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Fills all four house fields, so a test can clear exactly one of them to trigger that field's
     * message.
     */
    static void fillHouse(ReserveInfoActivity form) {
        type(form, R.id.et_reserve_info_address, "北京市海淀区中关村大街1号");
        type(form, R.id.et_reserve_info_community, "中关村小区");
        type(form, R.id.et_reserve_info_type, "三室两厅");
        type(form, R.id.et_reserve_info_area, "96.5");
    }

    /** The signed-in user's reservations, read with the app's own request. */
    static List<ReservationListBean.DataEntity.ReservationListEntity> reservations() {
        // The listener stores the response in an AtomicReference, and the test waits until it is
        // non-null. onTaskError stores nothing, so a failed request leaves the wait condition
        // false.
        AtomicReference<ReservationListBean> answer = new AtomicReference<>();
        UserApi.getOrderList(new OnHttpTaskListener<ReservationListBean>() {
            @Override public void onPreTask() {
            }

            @Override public void onFinishTask(ReservationListBean data) {
                answer.set(data);
            }

            @Override public void onTaskError() {
            }
        });
        idleUntil(() -> answer.get() != null);
        // Reads the entries from the response's data object.
        return answer.get().getData().getReservationList();
    }

    @Test
    public void reservingSendsHourAndHouseAndShowsTheReceiver() {
        login("13600001201");
        ReserveInfoActivity form = openForm(9, 18);
        fillHouse(form);

        click(form.findViewById(R.id.btn_reserve_info_submit));
        // Waits for the success screen to be started after the server call.
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent success = shadowOf(form).getNextStartedActivity();
        assertEquals(ReserveSussessActivity.class.getName(), success.getComponent().getClassName());
        // The form finishes itself once it starts the success screen.
        assertTrue(form.isFinishing());
        assertEquals("王晓明", success.getStringExtra("Receiver"));
        assertEquals("客户经理", success.getStringExtra("Role"));
        assertEquals("13900000501", success.getStringExtra("CellPhone"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The expected date is tomorrow at 09:00, the "open" hour given to openForm. %02d pads the
        // month and day, so March 5 gives 03月05日.
        String day = String.format("%d年%02d月%02d日 09:00", tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals("您已预约" + day + "参观体验馆", success.getStringExtra("successmsg"));

        List<ReservationListBean.DataEntity.ReservationListEntity> list = reservations();
        // The user has exactly one reservation, and it is of type 1.
        assertEquals(1, list.size());
        assertEquals(1, list.get(0).getReservationType());
        assertEquals("王晓明", list.get(0).getReceiver());
        assertEquals(ExperienceRoomTest.SAMPLE_ADDRESS, list.get(0).getReservationAddress());

        // Builds the success screen from the same intent to check that it renders the extras it
        // was given.
        ReserveSussessActivity shown = Robolectric.buildActivity(ReserveSussessActivity.class, success).setup().get();
        assertEquals("王晓明", text(shown, R.id.tv_reserve_service_person));
        assertEquals("客户经理", text(shown, R.id.tv_reserve_service_success_rank));
        assertTrue(text(shown, R.id.tv_reserve_service_intrudce).startsWith("从业八年"));
        click(shown.findViewById(R.id.img_reserve_service_person));
        // Tapping the photo starts ACTION_DIAL with a tel: URI built from the CellPhone extra.
        Intent dial = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000501", dial.getDataString());
        click(shown.findViewById(R.id.btnConfirm));
        assertEquals(MessageActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingFieldIsRefusedWithItsMessage() {
        login("13600001202");
        ReserveInfoActivity form = openForm(9, 18);
        fillHouse(form);
        // Clearing the community after fillHouse leaves it as the only empty field.
        type(form, R.id.et_reserve_info_community, "");

        click(form.findViewById(R.id.btn_reserve_info_submit));

        assertEquals("请填写小区名称", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A refused submit starts nothing and keeps the form open.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());

        type(form, R.id.et_reserve_info_community, "中关村小区");
        // Restoring the community and clearing the area shows that each field has its own message.
        type(form, R.id.et_reserve_info_area, "");
        click(form.findViewById(R.id.btn_reserve_info_submit));
        assertEquals("请填写房屋面积", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNextReservationStartsWithTheHouseGivenBefore() {
        login("13600001203");
        ReserveInfoActivity first = openForm(9, 18);
        fillHouse(first);
        click(first.findViewById(R.id.btn_reserve_info_submit));
        // Waits for the first reservation to be saved before a second form is opened.
        idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);

        ReserveInfoActivity second = openForm(9, 18);
        // The second form fills from earlier data asynchronously. The address being non-empty is
        // the signal to check the other fields.
        idleUntil(() -> ((EditText) second.findViewById(R.id.et_reserve_info_address)).length() > 0);
        assertEquals("中关村小区", ((EditText) second.findViewById(R.id.et_reserve_info_community)).getText().toString());
        assertEquals("96.5", ((EditText) second.findViewById(R.id.et_reserve_info_area)).getText().toString());
    }

    @Test
    public void anHourOutsideTheOpeningHoursIsRefusedByTheServer() {
        login("13600001204");
        ReserveInfoActivity form = openForm(20, 22); // hours the room is closed
        fillHouse(form);

        click(form.findViewById(R.id.btn_reserve_info_submit));
        idleUntil(() -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(form).getNextStartedActivity());
        // The server's refusal leaves no reservation stored for this user.
        assertTrue(reservations().isEmpty());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
    /** Clicks the view and lets ButterKnife's debounce re-enable clicks. */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
