/*
 * Drives the fifth main tab and the per-type article list through Robolectric. It idles the main
 * looper and uses idleUntil to wait until the lists hold the row counts the test server's data
 * gives. The helpers find the tab's fragment by its pager tag, unwrap the pull-to-refresh list's
 * header adapter so row indexes match data rows, and fake the pull-up gesture that asks for the
 * next page. Paging tests must see the first page's ten rows before pulling up. The reload tests
 * check that after a returned result the list starts again at page one, so the next pull brings
 * page two again.
 */
package com.lanvato.decorate.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.letdecorate.LetDecorateReadyActivity;
import com.lanvato.decorate.bean.letdecorate.LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity;
import com.lanvato.decorate.common.ConstantsParams;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * 第五个页签“让我装”：热门文章分页、专题卡片、九种类型和某一类型的文章列表
 */
public class LetDecorateTest extends AppTestBase {

    /** The main screen with the fifth tab shown. */
    private static MainActivity openLetDecorateTab() {
        // setup() takes the activity through create, start and resume before the tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the fifth bottom tab as a user would, so the main pager moves to that page.
        main.findViewById(R.id.rl_main_let).performClick();
        // Runs the work the click posted, so the page's fragment and views are in place before
        // callers look them up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The list of one article type, opened as the type grid opens it. */
    private static LetDecorateReadyActivity openType(int position) {
        // This is the same extra the type grid sends: a one-based type number, as the grid test
        // shows its fourth tile sending 4.
        Intent intent = new Intent().putExtra("position", position);
        // setClassName with the package name sets the component without needing a Context.
        intent.setClassName("com.lanvato.decorate", LetDecorateReadyActivity.class.getName());
        return Robolectric.buildActivity(LetDecorateReadyActivity.class, intent).setup().get();
    }

    private static Fragment letTab(MainActivity main) {
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager id>:<index>.
        // Index 4 is the fifth tab, and the lookup gives null until the pager has added that page.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":4");
    }

    private static View tabView(MainActivity main, int id) {
        // Fails with a NullPointerException if the fragment's view has not been created yet, so
        // callers open the tab first.
        return letTab(main).getView().findViewById(id);
    }

    /** The rows a list shows, without the pull-to-refresh header row. */
    private static ListAdapter rows(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        // A list with header views wraps its adapter in HeaderViewListAdapter, whose index 0 is
        // the pull header; unwrapping makes index 0 the first article. ListView click positions
        // still count the header, which is why the taps below use position 1 for the first row.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static int rowCount(PullToRefreshListView list) {
        ListAdapter adapter = rows(list);
        // Before the first page arrives the list may have no adapter; counting that as 0 lets
        // idleUntil keep polling instead of failing.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static ResultListEntity row(PullToRefreshListView list, int index) {
        // The index is into the unwrapped rows, so 0 is the first article, not the header, and the
        // cast assumes the adapter's items are article beans.
        return (ResultListEntity) rows(list).getItem(index);
    }

    /** The user scrolls to the end of the list and pulls it up to load the next page. */
    private static void pullUp(PullToRefreshListView list) {
        ListView listView = list.getRefreshableView();
        // Selecting the last row puts the list at its end before the gesture starts.
        listView.setSelection(listView.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // All four events share the down time t and step forward 10 ms each, so they form one
        // continuous gesture.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Worked example: for a 1000 px high list the finger goes down at y 800, moves to 740 and
        // then to 300, and lifts there. That is a 500 px drag upward through the middle of the
        // width.
        float y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 500, 0));
        // The lift ends the pull; the next page loads later, so callers wait with idleUntil rather
        // than reading the rows at once.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 500, 0));
    }

    @Test
    public void hotPageListsArticlesPageByPageWithTheTopOnesMarked() {
        MainActivity main = openLetDecorateTab();
        PullToRefreshListView hot = (PullToRefreshListView) tabView(main, R.id.lv_hot);
        // Ten rows is one full first page.
        idleUntil(() -> rowCount(hot) == 10);

        // 置顶的两篇排在最前面，并且显示“置顶”
        assertEquals("1", row(hot, 0).getIsTop());
        assertEquals("1", row(hot, 1).getIsTop());
        assertEquals("0", row(hot, 2).getIsTop());
        // getView with a null convertView builds a fresh row from the adapter, so its views show
        // exactly what the binding sets for that item.
        View topRow = rows(hot).getView(0, null, hot.getRefreshableView());
        assertEquals(View.VISIBLE, topRow.findViewById(R.id.tv_hot_top).getVisibility());
        assertEquals(row(hot, 0).getArcticleTitle(), ((TextView) topRow.findViewById(R.id.tv_hot_title)).getText().toString());
        View plainRow = rows(hot).getView(2, null, hot.getRefreshableView());
        // A plain row keeps the top marker's space with INVISIBLE rather than removing it.
        assertEquals(View.INVISIBLE, plainRow.findViewById(R.id.tv_hot_top).getVisibility());

        pullUp(hot);
        // The second page adds six rows, 10 plus 6, so the hot list holds 16 articles in all, and
        // each one has owned sector 1.
        idleUntil(() -> rowCount(hot) == 16);
        for (int i = 0; i < 16; i++) {
            assertEquals(1, row(hot, i).getOwnedSector());
        }
    }

    @Test
    public void tappingAnArticleOpensItsPageWithCollectAndShare() {
        MainActivity main = openLetDecorateTab();
        PullToRefreshListView hot = (PullToRefreshListView) tabView(main, R.id.lv_hot);
        idleUntil(() -> rowCount(hot) == 10);
        ResultListEntity first = row(hot, 0);

        ListView listView = hot.getRefreshableView();
        // Position 1 is the first article because ListView positions count the pull header at 0.
        // The row view argument can be null here.
        listView.performItemClick(null, 1, 1);
        // getNextStartedActivity returns the intent the click started, or null if there is none.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The page URL, KEY_ID and share title all come from the tapped row's bean.
        String id = String.valueOf(first.getDecorationArcticleId());
        assertEquals("https://dms.homeservice.example/dms/app/home/arcticle/head/detail_" + id + ".html",
                intent.getStringExtra("KEY_URL"));
        assertEquals(id, intent.getStringExtra("KEY_ID"));
        assertEquals(first.getArcticleTitle(), intent.getStringExtra("SHARE_TITLE"));

        // Building the page from that very intent checks that its extras are enough to show the
        // title and the bottom bar with collect and share.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(first.getArcticleTitle(), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_view_bottom_bar).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_view_bottom_bar_collection).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_view_bottom_bar_share).getVisibility());
    }

    @Test
    public void specialPageShowsTheCardsAndATapOpensItsPage() {
        MainActivity main = openLetDecorateTab();
        // Clicking the project radio button moves the tab's inner pager to its second page and
        // starts loading the cards.
        tabView(main, R.id.rb_project).performClick();
        ViewPager cards = (ViewPager) tabView(main, R.id.vp_project);
        // Three cards come from the server, and the no-data view must be gone once they are there.
        idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 3);
        assertEquals(View.GONE, tabView(main, R.id.tv_no_data).getVisibility());
        // 卡片先跳到第二张再滑回第一张，等它停下后翻到第二张
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without smooth scrolling the pager jumps straight to card 1, so its scroll position
        // settles at once.
        cards.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View card = null;
        // ViewPager children are not kept in page order, so the shown card is the child whose left
        // edge equals the pager's scrollX.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i).getLeft() == cards.getScrollX()) {
                card = cards.getChildAt(i);
            }
        }
        assertNotNull(card);
        card.performClick();
        // 300 ms of looper time lets any posted or delayed click handling run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The card at index 1 carries id 110 in the server's data, and the intent asks for the
        // bottom bar with KEY_BOTTOM set to 1.
        assertEquals("110", intent.getStringExtra("KEY_ID"));
        assertEquals("https://dms.homeservice.example/dms/app/home/arcticle/head/detail_110.html", intent.getStringExtra("KEY_URL"));
        assertEquals(1, intent.getIntExtra("KEY_BOTTOM", 0));
    }

    @Test
    public void typePageShowsNineTilesAndATileListsThatTypesArticles() {
        MainActivity main = openLetDecorateTab();
        // One idle is enough here, because the grid is checked at once with no wait for a load.
        tabView(main, R.id.rb_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = (RecyclerView) tabView(main, R.id.recycle_let_type);
        assertEquals(9, tiles.getAdapter().getItemCount());
        assertEquals("装修准备", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_type_name)).getText().toString());

        // Child 3 is the fourth tile and it sends position 4, so the grid's positions are
        // one-based.
        tiles.getChildAt(3).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LetDecorateReadyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("position", 0));

        // The list activity is built from the grid's own intent and takes its title from the
        // position.
        LetDecorateReadyActivity type = Robolectric.buildActivity(LetDecorateReadyActivity.class, intent).setup().get();
        assertEquals("水电施工", ((TextView) type.findViewById(R.id.tv_title)).getText().toString());
        PullToRefreshListView list = type.findViewById(R.id.lv_decorate_ready);
        // Type 4 has three articles, and each one has category 4.
        idleUntil(() -> rowCount(list) == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(4, row(list, i).getArcticleCategory());
        }
    }

    @Test
    public void aTypeWithoutArticlesShowsTheEmptyView() {
        // Type 9 has no articles at the server, so the list stays empty.
        LetDecorateReadyActivity type = openType(9);
        PullToRefreshListView list = type.findViewById(R.id.lv_decorate_ready);

        // The empty view is waited for rather than checked at once; once it is there, the zero row
        // count is read as final.
        idleUntil(() -> list.getRefreshableView().getEmptyView() != null);
        assertEquals(0, rowCount(list));
        assertEquals("暂无文章", ((TextView) list.getRefreshableView().getEmptyView()).getText().toString());
        assertEquals(View.VISIBLE, list.getRefreshableView().getEmptyView().getVisibility());
    }

    @Test
    public void afterReturningFromAnArticleTheTypeListPagesFromTheStart() {
        // Type 1 has eleven articles: a full first page of ten and one on the second page.
        LetDecorateReadyActivity type = openType(1);
        PullToRefreshListView list = type.findViewById(R.id.lv_decorate_ready);
        idleUntil(() -> rowCount(list) == 10);
        pullUp(list);
        idleUntil(() -> rowCount(list) == 11);

        // 打开一篇文章再返回，列表从第一页重新加载，上拉仍然接着加载第二页
        list.getRefreshableView().performItemClick(null, 1, 1);
        // The started intent is fed back with result code 0 as the return from the article, after
        // which the list must drop to page one's ten rows.
        shadowOf(type).receiveResult(shadowOf(type).getNextStartedActivity(), 0, null);
        idleUntil(() -> rowCount(list) == 10);
        // This second pull must bring back the eleventh row, which holds only if the reload set
        // paging back to the first page.
        pullUp(list);
        idleUntil(() -> rowCount(list) == 11);
    }

    @Test
    public void switchingBetweenTheThreePagesShowsEachOnesContent() {
        MainActivity main = openLetDecorateTab();
        // sv_let_container is the tab's inner pager of three pages: hot, project and type.
        ViewPager pages = (ViewPager) tabView(main, R.id.sv_let_container);
        PullToRefreshListView hot = (PullToRefreshListView) tabView(main, R.id.lv_hot);
        idleUntil(() -> rowCount(hot) == 10);

        tabView(main, R.id.rb_project).performClick();
        // The pager's current item is checked right after the click, without idling.
        assertEquals(1, pages.getCurrentItem());
        ViewPager cards = (ViewPager) tabView(main, R.id.vp_project);
        idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 3);

        tabView(main, R.id.rb_type).performClick();
        assertEquals(2, pages.getCurrentItem());
        assertEquals(9, ((RecyclerView) tabView(main, R.id.recycle_let_type)).getAdapter().getItemCount());

        tabView(main, R.id.rb_hot).performClick();
        assertEquals(0, pages.getCurrentItem());
        // The hot page still shows its ten rows when switched back to.
        assertEquals(10, rowCount(hot));
    }

    @Test
    public void hotPageLoadsEvenWhenTheProjectPageWasShownLast() {
        // 上次离开时停在专题页（静态的页码记为1），重新建立页签的界面时，首先显示的热门页也要有数据
        ConstantsParams.LET_DECORATE_VISIBLE_INDEX = 1;
        MainActivity main = openLetDecorateTab();
        PullToRefreshListView hot = (PullToRefreshListView) tabView(main, R.id.lv_hot);

        idleUntil(() -> rowCount(hot) == 10);
        // Sets the field back to 0, the value the other tests assume, so the static field does not
        // carry over.
        ConstantsParams.LET_DECORATE_VISIBLE_INDEX = 0;
    }

    @Test
    public void afterALikeOnAnArticleTheReloadedListPagesFromTheStart() {
        MainActivity main = openLetDecorateTab();
        PullToRefreshListView hot = (PullToRefreshListView) tabView(main, R.id.lv_hot);
        idleUntil(() -> rowCount(hot) == 10);
        pullUp(hot);
        idleUntil(() -> rowCount(hot) == 16);

        // 文章页点赞后返回100，热门列表从第一页重新加载
        letTab(main).onActivityResult(0x101, 100, null);
        idleUntil(() -> rowCount(hot) == 10);

        pullUp(hot);
        // Paging resumes from page two, which brings back the full 16.
        idleUntil(() -> rowCount(hot) == 16);
    }
}
