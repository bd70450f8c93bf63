/*
 * Tests the two staff screens and the two complaint screens. open() builds any screen with an
 * "instanceId" extra. The staff screens load a person for that id and fill their text views, and
 * the tests wait on those texts before asserting. On both staff screens, tapping the photo starts
 * a dial intent. The complaint test carries the intent started by the first screen into the
 * second, then goes back to the first.
 */
package com.lanvato.decorate.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MessageActivity;
import com.lanvato.decorate.activity.reservation.ComplainActivity;
import com.lanvato.decorate.activity.reservation.ComplainProblemActivity;
import com.lanvato.decorate.activity.reservation.ReservePersonIntroduceActivity;
import com.lanvato.decorate.activity.reservation.ReserveServicePersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 服务人员的两个页面（点击头像拨打电话）与投诉的两个页面
 */
public class ServicePersonTest extends AppTestBase {

    /**
     * Builds and fully sets up any activity class, passing the id as the "instanceId" string
     * extra.
     */
    static <T extends Activity> T open(Class<T> screen, String instanceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("instanceId", instanceId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void servicePersonShowsThePersonAndDialsOnThePhoto() {
        login("13600001401");
        ReserveServicePersonActivity screen = open(ReserveServicePersonActivity.class, "6");
        // The name view is empty until the person has loaded.
        idleUntil(() -> text(screen, R.id.tv_reserve_service_person).length() > 0);

        assertEquals("王晓明", text(screen, R.id.tv_reserve_service_person));
        assertEquals("客户经理", text(screen, R.id.tv_reserve_service_success_rank));
        // For this id, the rank and the position views show the same role.
        assertEquals("客户经理", text(screen, R.id.tv_reserve_service_position));
        click(screen.findViewById(R.id.img_reserve_service_person));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000501", dial.getDataString());
        click(screen.findViewById(R.id.btnConfirm));
        assertEquals(MessageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Confirming opens the message screen and finishes this one.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void personIntroductionShowsTheRankAndDialsOnThePhoto() {
        login("13600001402");
        ReservePersonIntroduceActivity screen = open(ReservePersonIntroduceActivity.class, "7");
        // This screen is ready once its rank text is filled.
        idleUntil(() -> text(screen, R.id.tv_reserve_service_success_rank).length() > 0);

        assertEquals("客户经理", text(screen, R.id.tv_reserve_service_success_rank));
        assertEquals("预约成功", text(screen, R.id.tv_reserve_service_success_title));
        click(screen.findViewById(R.id.img_reserve_service_person));
        // The dial URI uses the same number as the service person screen.
        assertEquals("tel:13900000501", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLaterWorkflowStepShowsTheDesigner() {
        login("13600001403");
        ReserveServicePersonActivity screen = open(ReserveServicePersonActivity.class, "8");
        idleUntil(() -> text(screen, R.id.tv_reserve_service_success_rank).length() > 0);

        // Id "8" gives a different role than id "6".
        assertEquals("设计师", text(screen, R.id.tv_reserve_service_success_rank));
    }

    @Test
    public void anUnknownServiceShowsAnError() {
        login("13600001403");
        ReserveServicePersonActivity screen = open(ReserveServicePersonActivity.class, "999");

        // An unknown id shows an error toast and leaves the name view empty.
        idleUntil(() -> "出错了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.tv_reserve_service_person));
    }

    @Test
    public void aComplaintGoesThroughItsTwoScreens() {
        // No login. The complaint screens open without one.
        ComplainActivity whom = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        click(whom.findViewById(R.id.ll_complain_designer));
        // Clicking the row checks its checkbox.
        assertTrue(((CheckBox) whom.findViewById(R.id.cb_complain_designer)).isChecked());
        click(whom.findViewById(R.id.cb_complain_next_step));
        // The next step starts the problem screen and finishes this one.
        Intent next = shadowOf(whom).getNextStartedActivity();
        assertEquals(ComplainProblemActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(whom.isFinishing());

        // Built from the started intent, so any extras it carries reach the second screen.
        ComplainProblemActivity problem = Robolectric.buildActivity(ComplainProblemActivity.class, next).setup().get();
        click(problem.findViewById(R.id.rl_complain_problem_money));
        assertTrue(((CheckBox) problem.findViewById(R.id.cb_complain_problem_money)).isChecked());
        ((EditText) problem.findViewById(R.id.cb_complain_problem_others)).setText("工期拖延");
        click(problem.findViewById(R.id.cb_complain_problem_submit));
        // Submit shows only a toast here. Back reopens the first complaint screen and finishes.
        assertEquals("提交问题", ShadowToast.getTextOfLatestToast());

        click(problem.findViewById(R.id.cb_complain_problem_back));
        assertEquals(ComplainActivity.class.getName(), shadowOf(problem).getNextStartedActivity().getComponent().getClassName());
        assertTrue(problem.isFinishing());
    }
    /** Clicks the view and lets ButterKnife's debounce re-enable clicks. */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
