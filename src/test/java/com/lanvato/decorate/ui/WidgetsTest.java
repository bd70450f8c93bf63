/*
 * Drives the app's shared widgets with real touch events and layout under Robolectric. It covers
 * the main screen's bottom tabs and pager, pull-to-refresh on a list and on the home web page,
 * where items sit in three RecyclerViews, and the special-cards ViewPager that shrinks its side
 * cards. drag() builds a four-event gesture. frames() advances the clock and draws the window, so
 * scrolls and page settling finish before positions are read. Pull distances are multiples of the
 * loading-header height read from resources: one header height is too short to refresh, three is
 * enough.
 */
package com.lanvato.decorate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.fragment.ExperRoomFragment;
import com.lanvato.decorate.fragment.FriendsFragment;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The shared widgets as the app's screens use them: the bottom bar and the main pager, pulling a
 * list and a web page, the RecyclerView stand-in's placing of items, the special cards' pager.
 */
public class WidgetsTest extends AppTestBase {

    /**
     * TABS and RADIOS are parallel arrays. Index i is the same tab's clickable row and its radio
     * button, and it equals the pager page that tab shows.
     */
    private static final int[] TABS = {R.id.rl_main_home, R.id.rl_main_experroom, R.id.rl_main_candy,
            R.id.rl_main_friend, R.id.rl_main_let};
    private static final int[] RADIOS = {R.id.radio_main_home, R.id.radio_main_experroom, R.id.radio_main_candy,
            R.id.radio_main_friend, R.id.radio_main_let};

    /** A finger put down at (x1, y1), moved in two steps to (x2, y2) and lifted, 100 ms apart. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // Every event shares down time t. The middle move is the midpoint, so a drag from x 900 to
        // x 100 passes 500. The lift happens at the end point, adding no movement.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Lets one second pass and draws the screen twice, so running scrolls and page settles finish. */
    private static void frames(Activity activity) {
        // Running one second of posted work lets timed animations end. Each View.draw calls
        // computeScroll, which advances scroller-driven scrolls, so drawing twice pushes any
        // still-running scroll forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        decor.draw(canvas);
        decor.draw(canvas);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(PullToRefreshListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getRefreshableView().getAdapter();
        // Counts only data rows. The list wraps its adapter in a HeaderViewListAdapter, so
        // getWrappedAdapter leaves out the header and footer rows. Before an adapter is set, the
        // count is 0.
        return adapter == null ? 0 : adapter.getWrappedAdapter().getCount();
    }

    @Test
    public void bottomBarChecksOneTabAtATimeAndTheMainPagerIgnoresSwipes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // Visits the tabs out of order and ends on page 0, where the swipe check below starts.
        for (int tab : new int[]{3, 1, 4, 0}) {
            main.findViewById(TABS[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pager.getCurrentItem());
            for (int i = 0; i < RADIOS.length; i++) {
                // Exactly one radio is checked: the clicked tab's.
                assertEquals(i == tab, ((RadioButton) main.findViewById(RADIOS[i])).isChecked());
            }
        }
        // 主页左右滑动不换页
        drag(pager, pager.getWidth() * 0.9f, 200, pager.getWidth() * 0.1f, 200);
        frames(main);
        // A swipe from 90% to 10% of the width would normally turn the page. Page 0 with scrollX 0
        // shows the pager did not move at all.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, pager.getScrollX());
    }

    @Test
    public void aListRefreshesOnlyWhenPulledFarEnoughAndLoadsMoreOnlyWhileThereIsMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_let).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PullToRefreshListView hot = main.findViewById(R.id.lv_hot);
        // The first page loads 10 rows.
        idleUntil(() -> rows(hot) == 10);
        ListView list = hot.getRefreshableView();
        int header = main.getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_loading_height);
        float x = hot.getWidth() / 2f;

        // 拉得不够远：不刷新，头部收回
        drag(hot, x, 10, x, 10 + header);
        assertFalse(hot.isRefreshing());
        assertEquals(0, hot.getScrollY());

        // 到底部上拉加载下一页；最后一页不满10条，之后上拉不再加载
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(hot, x, hot.getHeight() - 10, x, hot.getHeight() - 10 - 3 * header);
        assertTrue(hot.isRefreshing());
        // The second page adds 6 rows, fewer than 10, for 16 in total. Because it was short, the
        // next pull-up does not load.
        idleUntil(() -> rows(hot) == 16 && !hot.isRefreshing());
        drag(hot, x, hot.getHeight() - 10, x, hot.getHeight() - 10 - 3 * header);
        assertFalse(hot.isRefreshing());

        // 回到顶部下拉：刷新时露出头部，第一页回来后收起，又可以上拉加载
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(hot, x, 10, x, 10 + 3 * header);

        assertTrue(hot.isRefreshing());
        // While refreshing, the header stays open at exactly one header height: scrollY equals
        // -header.
        assertEquals(-header, hot.getScrollY());
        // The refresh brings back only the first 10 rows and collapses the header. Loading more
        // then works again and reaches 16.
        idleUntil(() -> rows(hot) == 10 && !hot.isRefreshing());
        assertEquals(0, hot.getScrollY());
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(hot, x, hot.getHeight() - 10, x, hot.getHeight() - 10 - 3 * header);
        idleUntil(() -> rows(hot) == 16);
    }

    @Test
    public void theHomePagePullsOnlyFromItsTopAndClosesWhenTheReloadedPageHasLoaded() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PullToRefreshMyWebView pull = main.getWebViewFragment().getView().findViewById(R.id.pull_to_refresh_webview);
        BridgeWebView web = pull.getRefreshableView();
        int header = main.getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_loading_height);
        float x = pull.getWidth() / 2f;

        // With the page scrolled 100 px down, a pull is not from the top, so it neither refreshes
        // nor reloads.
        web.scrollTo(0, 100);
        drag(pull, x, 10, x, 10 + 3 * header);
        assertFalse(pull.isRefreshing());
        assertEquals(0, shadowOf(web).getReloadInvocations());

        web.scrollTo(0, 0);
        drag(pull, x, 10, x, 10 + 3 * header);
        assertTrue(pull.isRefreshing());
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // Calling the web client's onPageFinished, as if the reloaded page had loaded, closes the
        // refresh header.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(pull.isRefreshing());
        assertEquals(0, pull.getScrollY());
    }

    @Test
    public void recyclerViewsPlaceOneViewPerItemInGridRowsAndSidewaysLanes() {
        // 类型页：3列的表格，一行三个
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_let).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switches to the type page inside the let tab, which shows the three-column grid.
        main.findViewById(R.id.rb_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = main.findViewById(R.id.recycle_let_type);
        assertEquals(9, tiles.getChildCount());
        int cell = tiles.getWidth() / 3;
        for (int i = 0; i < 9; i++) {
            View tile = tiles.getChildAt(i);
            // Column is i % 3 and row is i / 3. For tile 4, left is one cell width and top is one
            // tile height.
            assertEquals(i % 3 * cell, tile.getLeft());
            assertEquals(i / 3 * tile.getHeight(), tile.getTop());
        }

        // 体验馆的图片：两行横排，第一张上面多出间距
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExperRoomFragment()).commit();
        room.getSupportFragmentManager().executePendingTransactions();
        RecyclerView pictures = room.findViewById(R.id.recycler_view_rv);
        // Waits until every picture is laid out and there are more than two, so first, second and
        // third exist.
        idleUntil(() -> pictures.getChildCount() == pictures.getAdapter().getItemCount() && pictures.getChildCount() > 2);
        View first = pictures.getChildAt(0), second = pictures.getChildAt(1), third = pictures.getChildAt(2);
        assertEquals(5, first.getLeft());
        assertEquals(5, first.getTop());
        assertEquals(5, second.getLeft());
        // The second picture is in the first column's lower half, so the pictures fill columns top
        // to bottom.
        assertEquals(pictures.getHeight() / 2, second.getTop());
        // The third picture starts the next column, 10 px to the right of the first.
        assertEquals(first.getRight() + 10, third.getLeft());

        // 圈子里一条动态的图片：一行横排，每张图一个View
        FragmentActivity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        feed.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FriendsFragment()).commit();
        feed.getSupportFragmentManager().executePendingTransactions();
        ListView posts = ((PullToRefreshListView) feed.findViewById(R.id.lv_friend_new)).getRefreshableView();
        idleUntil(() -> posts.getChildCount() > 1);
        RecyclerView strip = null;
        // Scrolls each row to the top, so child 0 is that row, and stops at the first visible
        // picture strip with more than one item.
        for (int row = 1; row < posts.getCount() && strip == null; row++) {
            posts.setSelection(row);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = posts.getChildAt(0).findViewById(R.id.recycle_friend_pic);
            if (rv != null && rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() > 1) {
                strip = rv;
            }
        }
        assertNotNull(strip);
        // Every item has its own view. The views run left to right without overlapping and share
        // the first one's top.
        assertEquals(strip.getAdapter().getItemCount(), strip.getChildCount());
        for (int i = 1; i < strip.getChildCount(); i++) {
            assertTrue(strip.getChildAt(i).getLeft() >= strip.getChildAt(i - 1).getRight());
            assertEquals(strip.getChildAt(0).getTop(), strip.getChildAt(i).getTop());
        }
    }

    @Test
    public void theSpecialCardsPageSidewaysAndShrinkTheCardsBeside() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_let).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rb_project).performClick();
        ViewPager cards = main.findViewById(R.id.vp_project);
        // Waits until the cards' adapter holds 3 cards, then settles the layout before checking
        // the start state.
        idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 3);
        frames(main);
        assertEquals(0, cards.getCurrentItem());
        assertEquals(0, cards.getScrollX());

        float y = cards.getHeight() / 2f;
        // A swipe from 90% to 10% of the width should settle on card 1 after frames().
        drag(cards, cards.getWidth() * 0.9f, y, cards.getWidth() * 0.1f, y);
        frames(main);
        assertEquals(1, cards.getCurrentItem());
        View current = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            // The card whose left edge equals scrollX is the one on screen. It keeps full scale,
            // and the cards beside it are at MIN_SCALE.
            if (card.getLeft() == cards.getScrollX()) {
                assertEquals(1f, card.getScaleX(), 0.01f);
                current = card;
            } else {
                assertEquals(ZoomOutPageTransformer.MIN_SCALE, card.getScaleX(), 0.01f);
            }
        }
        assertNotNull(current);
    }
}
