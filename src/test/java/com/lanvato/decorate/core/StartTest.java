/*
 * Follows the launch path through the splash, advert and guide screens into the main screen, then
 * checks the five bottom tabs and the double back press. afterSplash runs the splash's
 * three-second wait and hands back the intent it started. The first test calls it twice: the first
 * pass goes through the advert and the guide, and the second start must then go straight to the
 * main screen.
 */
package com.lanvato.decorate.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.guide.ADActivity;
import com.lanvato.decorate.activity.guide.GuideActivity;
import com.lanvato.decorate.activity.guide.StartUpActivity;
import com.lanvato.decorate.fragment.ExperRoomFragment;
import com.lanvato.decorate.fragment.FriendsFragment;
import com.lanvato.decorate.fragment.LetDecorateFragment;
import com.lanvato.decorate.fragment.WebViewCandyFragment;
import com.lanvato.decorate.fragment.WebViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTestBase {

    private static Intent afterSplash() {
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Three seconds of looper time let the splash's delayed start run; after that the splash
        // must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes and returns the oldest started intent, so each call reads
        // the next one in start order.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheAdvertAndTheGuideThenLaterStartsGoStraightToMain() {
        Intent next = afterSplash();
        assertEquals(ADActivity.class.getName(), next.getComponent().getClassName());

        ADActivity advert = Robolectric.buildActivity(ADActivity.class, next).setup().get();
        advert.findViewById(R.id.tv_startup_page_skip).performClick();
        // 100 ms of looper time covers any delay the skip handler posts before it starts
        // activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The skip starts two activities in order: the guide first, then the main screen.
        Intent guideIntent = shadowOf(advert).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // The guide has two pages and shows its go-home button on the last one.
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        View goHome = guide.findViewById(R.id.btn_guide_gohome);
        assertEquals(View.VISIBLE, goHome.getVisibility());
        goHome.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // Within the same test, the second splash run now goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void eachBottomTabOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        int[] tabs = {R.id.rl_main_home, R.id.rl_main_experroom, R.id.rl_main_candy, R.id.rl_main_friend, R.id.rl_main_let};
        Class<?>[] pages = {WebViewFragment.class, ExperRoomFragment.class, WebViewCandyFragment.class,
                FriendsFragment.class, LetDecorateFragment.class};
        // Walking from the last tab to the first means each click after the first moves the pager
        // one page down from where the previous click left it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Finds, among the added fragments, the one of the class expected at the current page;
            // a non-null view shows it was created.
            Fragment page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> pages[pager.getCurrentItem()].isInstance(f)).findFirst().orElse(null);
            assertNotNull(page);
            assertNotNull(page.getView());
        }
    }

    @Test
    public void backPressedTwiceLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press leaves the activity running, and a second one right after finishes
        // it.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
