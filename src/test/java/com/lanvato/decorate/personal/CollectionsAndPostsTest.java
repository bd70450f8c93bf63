/*
 * Robolectric tests for the favourites list, the favourites search and the user's own posts, run
 * against a local DecorateServer. The helpers collect and publish create the data through the
 * app's own UserApi and FriendsApi calls. Done listeners share one counter, and each helper idles
 * until every request has answered, before any screen is set up. Each test then idles until the
 * list's adapter reaches the expected row count, pulls up for the next page where needed, and
 * checks the intent that a tap starts. Each test logs in first, because the seeded data belongs to
 * the logged-in user.
 */
package com.lanvato.decorate.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.friends.FriendsDetailActivity;
import com.lanvato.decorate.activity.personal.MyCollectionActivity;
import com.lanvato.decorate.activity.personal.MyCollectionSearchActivity;
import com.lanvato.decorate.activity.personal.MyPulishActivity;
import com.lanvato.decorate.bean.WebCollectionBean;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.bean.personal.MyFavoritesBean;
import com.lanvato.decorate.bean.personal.TokenBean;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvato.decorate.utils.GzipUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import server.DecorateServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CollectionsAndPostsTest extends PersonalTestBase {

    /** Counts the answers of the app's requests made here. */
    static class Done<T> implements OnHttpTaskListener<T> {
        /**
         * Shared by every listener of one helper call, so a single counter can tell when all of
         * that call's requests have answered.
         */
        final AtomicInteger count;

        Done(AtomicInteger count) {
            this.count = count;
        }

        @Override
        public void onPreTask() {
        }

        @Override
        public void onTaskError() {
        }

        @Override
        public void onFinishTask(T t) {
            // Only a finished task counts; onTaskError leaves the counter unchanged, so a failed
            // request keeps the waiting helper short of its target.
            count.incrementAndGet();
        }
    }

    /** Collects the seed's articles 101..(100+n) the way the article pages do. */
    private static void collect(int n) {
        AtomicInteger done = new AtomicInteger();
        // Ids run from 101 to 100 + n; for example, n = 12 collects articles 101 to 112.
        for (int id = 101; id <= 100 + n; id++) {
            UserApi.addFavorite(String.valueOf(id), new Done<WebCollectionBean>(done));
        }
        // Answers may arrive in any order, so the helper waits for the total rather than for a
        // particular request.
        idleUntil(() -> done.get() == n);
    }

    /** Publishes a post with the given number of pictures the way the publish screen does. */
    private static void publish(String content, int pictures) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < pictures; i++) {
            // Every picture carries the same fixed content and a description made from its index,
            // such as 图0, 图1 and 图2 for three pictures.
            array.put(new JSONObject().put("fileType", "jpeg").put("pictureContent", "/9j/4AAQSkZJRg==")
                    .put("description", "图" + i));
        }
        AtomicInteger done = new AtomicInteger();
        // The pictures' JSON array is gzipped before it is passed on; the other arguments are
        // fixed values shared by every post made here.
        FriendsApi.publishContent(content, 1, 5, "阳光小区", 116.4, 39.9, GzipUtil.gzip(array.toString()),
                new Done<TokenBean>(done));
        // One publish makes one request, so a single answer ends the wait.
        idleUntil(() -> done.get() == 1);
    }

    @Test
    public void collectionsListPageByPageAndOpenTheArticle() {
        login("13800138030");
        collect(12);
        MyCollectionActivity collections = Robolectric.setupActivity(MyCollectionActivity.class);
        PullToRefreshListView ptr = collections.findViewById(R.id.lv_decorate_colletion_show);
        ListView list = ptr.getRefreshableView();
        // The adapter is null until the first response arrives, so it is checked before rows(list)
        // is read; the first page holds 10 of the 12 favourites.
        idleUntil(() -> list.getAdapter() != null && rows(list).getCount() == 10);
        // Calling the activity's pull-up callback directly loads the next page, which here brings
        // the last 2 of the 12.
        collections.onPullUpToRefresh(ptr);
        idleUntil(() -> rows(list).getCount() == 12);

        MyFavoritesBean.DataEntity.PageInfoEntity.ResultListEntity first =
                (MyFavoritesBean.DataEntity.PageInfoEntity.ResultListEntity) rows(list).getItem(0);
        // ListView position 1 is asserted to open row 0 of rows(list), so the list has one row in
        // front of the data.
        list.performItemClick(null, 1, 1);
        Intent article = next(collections);
        assertEquals(WebViewActivity.class.getName(), screen(article));
        assertEquals(String.valueOf(first.getArticleId()), article.getStringExtra("KEY_ID"));
        // The article URL must end with detail_<articleId>.html; for example, article 101 ends
        // with detail_101.html.
        assertTrue(article.getStringExtra("KEY_URL").endsWith("detail_" + first.getArticleId() + ".html"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCollectionMadeOverAYearAgoShowsItsWholeDate() {
        DecorateServer.User user = login("13800138033");
        collect(1);
        // 400 days in milliseconds is 34,560,000,000, which is more than an int can hold, so the
        // 400L keeps the product in long arithmetic. The next line backdates article 101's
        // favourite time on the server to this value.
        long longAgo = System.currentTimeMillis() - 400L * 24 * 3600 * 1000;
        ((Map<Integer, Long>) user.extra.get("articles.favorites")).put(101, longAgo);
        // The screen is set up only after the backdating, so its first load already sees the old
        // time.
        MyCollectionActivity collections = Robolectric.setupActivity(MyCollectionActivity.class);
        ListView list = ((PullToRefreshListView) collections.findViewById(R.id.lv_decorate_colletion_show)).getRefreshableView();
        idleUntil(() -> list.getAdapter() != null && rows(list).getCount() == 1);
        // Past a year, the row's time shows the whole date in yyyy-MM-dd form, using the default
        // locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(longAgo)),
                text(rows(list).getView(0, null, list), R.id.tv_personnal_center_collection_time));
    }

    @Test
    public void collectionSearchFindsByTitleAndNothingForAnUnknownTitle() {
        login("13800138031");
        collect(12);
        MyCollectionSearchActivity search = Robolectric.setupActivity(MyCollectionSearchActivity.class);
        EditText words = search.findViewById(R.id.et_decorate_collection_search_detail);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.lv_decorate_colletion_search_show)).getRefreshableView();

        // The word is expected to match 2 of the 12 collected titles.
        words.setText("验收");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> list.getAdapter() != null && rows(list).getCount() == 2);
        ListAdapter found = rows(list);
        // Each found row must hold the searched word in its title.
        for (int i = 0; i < found.getCount(); i++) {
            assertTrue(((MyFavoritesBean.DataEntity.PageInfoEntity.ResultListEntity) found.getItem(i))
                    .getArcticleTitle().contains("验收"));
        }

        // A title that matches nothing must end with the empty-result toast.
        words.setText("没有这篇文章");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> "还没有相关的收藏哦~~".equals(toast()));
        // The earlier two results must also be gone from the list, not only the new search found
        // empty.
        assertEquals(0, rows(list).getCount());
    }

    @Test
    public void myPostsPageThatFailedToLoadComesWithTheNextPullUp() throws JSONException {
        login("13800138033");
        // The posts are published oldest first, from 第1周 to 第11周, so the list, which puts the
        // newest first, ends with 第1周.
        for (int i = 1; i <= 11; i++) {
            publish("第" + i + "周", 1);
        }
        MyPulishActivity posts = Robolectric.setupActivity(MyPulishActivity.class);
        PullToRefreshListView ptr = posts.findViewById(R.id.lv_decorate_publish_show);
        ListView list = ptr.getRefreshableView();
        // The first page holds 10 of the 11 posts.
        idleUntil(() -> list.getAdapter() != null && rows(list).getCount() == 10);
        // This pull-up runs inside unreachable and is expected to end with the busy toast, without
        // adding a row.
        unreachable(() -> {
            posts.onPullUpToRefresh(ptr);
            idleUntil(() -> "服务器繁忙，请稍后再试".equals(toast()));
        });
        // The pull-up after the failure must still bring the page that failed, so the count
        // reaches 11 and no page is skipped.
        posts.onPullUpToRefresh(ptr);
        idleUntil(() -> rows(list).getCount() == 11);
        // Row index 10 is the 11th and oldest post.
        assertEquals("第1周", text(rows(list).getView(10, null, list), R.id.tv_decorate_publish_content));
    }

    @Test
    public void myPostsListTheUsersPostsAndAPostOrItsPictureOpensThatPost() throws JSONException {
        login("13800138032");
        // The first post has 3 pictures and the second has 1; the second is newer, so it becomes
        // row 0.
        publish("旧房改造第一周", 3);
        publish("水电做完了", 1);
        MyPulishActivity posts = Robolectric.setupActivity(MyPulishActivity.class);
        ListView list = ((PullToRefreshListView) posts.findViewById(R.id.lv_decorate_publish_show)).getRefreshableView();
        idleUntil(() -> list.getAdapter() != null && rows(list).getCount() == 2);

        // Passing null as the convertView makes the adapter build a fresh row view.
        View newest = rows(list).getView(0, null, list);
        assertEquals("水电做完了", text(newest, R.id.tv_decorate_publish_content));
        // Tapping the row's container must open FriendsDetailActivity with the whole post as the
        // serializable "detail" extra.
        click(newest.findViewById(R.id.ll_container));
        Intent detail = next(posts);
        assertEquals(FriendsDetailActivity.class.getName(), screen(detail));
        assertEquals("水电做完了", ((FriendListBean.DataEntity.PageInfoEntity.ResultListEntity)
                detail.getSerializableExtra("detail")).getShareContent());

        // The third picture of the older post opens the older post.
        GridView pictures = rows(list).getView(1, null, list).findViewById(R.id.mgv_personal_pics);
        // The older post's grid shows all 3 of its pictures.
        assertEquals(3, pictures.getAdapter().getCount());
        // Grid position 2 is the third picture.
        pictures.performItemClick(null, 2, 2);
        assertEquals("旧房改造第一周", ((FriendListBean.DataEntity.PageInfoEntity.ResultListEntity)
                next(posts).getSerializableExtra("detail")).getShareContent());
    }
}
