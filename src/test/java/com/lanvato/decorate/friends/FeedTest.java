/*
 * Drives the feed tab under Robolectric and checks what it shows against pages read straight from
 * the server, which are fetched with a page size of 5. Each test opens the feed with openFeed and
 * acts on rows that the adapter binds on demand through feedRow. Each test then waits with waitFor
 * for the asynchronous loads before comparing ids, counts or texts with fresh server pages. Tests
 * that like, post or delete sign in first with login. The likeAndPublishAskForLoginFirst test and
 * newestAndMostLikedComeFromTheServerAndPage sign out, so the app and page() both use an empty
 * token.
 */
package com.lanvato.decorate.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.personal.RegisterActivity;
import com.lanvato.decorate.activity.reservation.MapActivity;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.social.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * 装修圈列表：最新与最热、翻页、点赞、删除自己的分享、分享、地址打开地图
 */
public class FeedTest extends FriendsTestBase {

    /**
     * Keeps the row order, so two id lists compare equal only when the same posts appear in the
     * same sequence.
     */
    static List<Integer> ids(List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> rows) {
        List<Integer> ids = new ArrayList<>();
        for (FriendListBean.DataEntity.PageInfoEntity.ResultListEntity row : rows) {
            ids.add(row.getShareConstructionId());
        }
        return ids;
    }

    /**
     * Reads ids through the adapter rather than from laid-out views, so every loaded row counts,
     * even rows that are not on screen; the result compares directly with ids(page(...)).
     */
    static List<Integer> feedIds(FragmentActivity activity) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < feedRows(activity); i++) {
            ids.add(feedItem(activity, i).getShareConstructionId());
        }
        return ids;
    }

    /**
     * Type 1 is the newest tab and type 2 the hot tab, as the tests use them. Because the size is
     * 5, the feed must also page in fives for the comparisons to hold: pageNum 2 holds rows 6 to
     * 10.
     */
    static List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> page(int type, int pageNum) {
        return feedPage(type, pageNum, 5).getData().getPageInfo().getResultList();
    }

    /** A post of the signed-in user with one picture, made at the server; returns its id. */
    static int postAtServer(String text) throws Exception {
        // The picture list is JSON that is gzip-compressed and then Base64-encoded into jsonStr;
        // the picture content inside it is only three Base64-encoded bytes.
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer, so zipped is read only after this block;
        // reading it inside the block would give an incomplete stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(("[{\"fileType\":\"jpeg\",\"pictureContent\":\"" + Base64.getEncoder().encodeToString(new byte[]{1, 2, 3})
                    + "\",\"description\":\"\"}]").getBytes(StandardCharsets.UTF_8));
        }
        // Sent with the token of whoever is signed in, so the caller must log in first; the
        // response is not checked.
        call("user/share/construction/add", "accessToken", SharePrefUtil.getToken(), "shareContent", text,
                "houseType", "1", "decorationStage", "6", "communityName", "测试小区", "communityLatitude", "39.9",
                "communityLongitude", "116.4", "jsonStr", Base64.getEncoder().encodeToString(zipped.toByteArray()));
        // The id is taken from the first newest row, which is the new post only if nobody
        // publishes between the add and this read.
        return page(1, 1).get(0).getShareConstructionId();
    }

    @Test
    public void newestAndMostLikedComeFromTheServerAndPage() {
        // Signed out, the app and page() both fetch with an empty token, so they see the same
        // list.
        logout();
        FragmentActivity activity = openFeed();
        List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> newest = page(1, 1);
        assertEquals(ids(newest), feedIds(activity));
        // Newest first: publish times must not increase down the page, though equal times are
        // allowed.
        for (int i = 1; i < newest.size(); i++) {
            assertTrue(newest.get(i - 1).getPublishTimeLong() >= newest.get(i).getPublishTimeLong());
        }
        View row = feedRow(activity, 0);
        // The description view puts something before the content, so only the ending is compared:
        // content X must end the text as " X".
        assertTrue(text(row, R.id.tv_friend_desc).endsWith(" " + newest.get(0).getShareContent()));
        assertEquals("#" + newest.get(0).getHouseTypeName(), text(row, R.id.tv_friend_type));
        assertEquals(newest.get(0).getCommunityName(), text(row, R.id.tv_friend_address));

        // pull up appends the next page
        List<Integer> both = ids(newest);
        both.addAll(ids(page(1, 2)));
        // Calls the fragment's pull-up handler directly with a null view instead of a gesture; the
        // next page loads asynchronously, hence the wait.
        feed(activity).onPullUpToRefresh(null);
        waitFor(() -> feedIds(activity).equals(both));

        // the hot tab lists the most liked first; pull down reloads its first page
        click(activity.findViewById(R.id.rBtn_friend_hot));
        List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> hot = page(2, 1);
        // Switching tabs replaces the list with hot page 1 instead of appending to it.
        waitFor(() -> feedIds(activity).equals(ids(hot)));
        for (int i = 1; i < hot.size(); i++) {
            // Like counts must not increase down the hot page.
            assertTrue(hot.get(i - 1).getLikeCount() >= hot.get(i).getLikeCount());
        }
        // First the list grows past 5 rows with page 2, then pulling down must shrink it back to
        // page 1 exactly, which shows that a reload replaces rows rather than appending them.
        feed(activity).onPullUpToRefresh(null);
        waitFor(() -> feedRows(activity) > 5);
        feed(activity).onPullDownToRefresh(null);
        waitFor(() -> feedIds(activity).equals(ids(hot)));
    }

    @Test
    public void likeCountsUpAndUnlikeCountsDown() {
        login("13900000101");
        FragmentActivity activity = openFeed();
        // A liked value of 1 means this user already liked the post; skipping those rows makes the
        // first click a like rather than an unlike.
        int index = 0;
        while (feedItem(activity, index).getLiked() == 1) {
            index++;
        }
        int id = feedItem(activity, index).getShareConstructionId();
        int before = feedItem(activity, index).getLikeCount();
        // One bound view is used for both clicks, and the waits read its count text, so each click
        // must update this same view.
        View row = feedRow(activity, index);

        click(row.findViewById(R.id.img_friend_zan));
        // For example, with before = 3 the text must become "4人点赞".
        waitFor(() -> text(row, R.id.tv_friend_zan_count).equals((before + 1) + "人点赞"));
        // Reads the same index again, which relies on a like leaving the newest order unchanged,
        // since that order is by publish time.
        FriendListBean.DataEntity.PageInfoEntity.ResultListEntity atServer = page(1, 1).get(index);
        assertEquals(id, atServer.getShareConstructionId());
        assertEquals(1, atServer.getLiked());
        assertEquals(before + 1, atServer.getLikeCount());
        // The liker shows up first among the like avatars, with the user id compared as a string.
        assertEquals(String.valueOf(SharePrefUtil.getInt("userId")), atServer.getLikeUserImageList().get(0).getBusinessId());

        click(row.findViewById(R.id.img_friend_zan));
        waitFor(() -> text(row, R.id.tv_friend_zan_count).equals(before + "人点赞"));
        assertEquals(0, page(1, 1).get(index).getLiked());
        assertEquals(before, page(1, 1).get(index).getLikeCount());
    }

    @Test
    public void ownPostIsDeletedAfterTheConfirm() throws Exception {
        login("13900000102");
        // Posted before the feed opens, so the fresh post is the first row loaded.
        int id = postAtServer("要删除的分享");
        FragmentActivity activity = openFeed();
        assertEquals(id, feedItem(activity, 0).getShareConstructionId());
        View own = feedRow(activity, 0);
        assertEquals(View.VISIBLE, own.findViewById(R.id.img_friend_delete).getVisibility());
        // Row 1 is expected to belong to another author, so its delete icon stays hidden.
        assertEquals(View.GONE, feedRow(activity, 1).findViewById(R.id.img_friend_delete).getVisibility());

        click(own.findViewById(R.id.img_friend_delete));
        // The delete icon first shows a confirm dialog, taken as the latest alert that Robolectric
        // recorded.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除这条内容吗？", shadowOf(confirm).getTitle().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> feedItem(activity, 0).getShareConstructionId() != id);
        // Checked at the server with a page of 100, so the deleted id is absent from more than
        // just the first page.
        assertFalse(ids(feedPage(1, 1, 100).getData().getPageInfo().getResultList()).contains(id));
    }

    @Test
    public void shareOpensTheShareDialog() {
        FragmentActivity activity = openFeed();
        FriendListBean.DataEntity.PageInfoEntity.ResultListEntity item = feedItem(activity, 0);
        click(feedRow(activity, 0).findViewById(R.id.img_friend_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        assertTrue(dialog.isShowing());

        // The index of the entry the upcoming share will add to UMSocialService.posted; earlier
        // entries are ignored.
        int shared = UMSocialService.posted.size();
        click(dialog.findViewById(R.id.ly_share_weichat));
        // Picking a platform also dismisses the dialog.
        assertFalse(dialog.isShowing());
        UMSocialService.Post post = UMSocialService.posted.get(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, post.platform);
        assertEquals("这里是我的故事，要来看看吗？", post.title);
        // The link must contain both the detail path and the post id; the URL is the failure
        // message.
        assertTrue(post.targetUrl, post.targetUrl.contains("app/user/share/construction/detail") && post.targetUrl.contains("" + item.getShareConstructionId()));
        // The first picture of the post is shared as its image.
        assertEquals(item.getImagePathList().get(0).getImagePath(), post.image);
        assertEquals("分享成功", latestToast());
    }

    @Test
    public void addressOpensTheMap() {
        FragmentActivity activity = openFeed();
        FriendListBean.DataEntity.PageInfoEntity.ResultListEntity item = feedItem(activity, 0);
        click(feedRow(activity, 0).findViewById(R.id.tv_friend_address));
        // getNextStartedActivity takes the intent off the queue of started screens.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The default of 0 makes the check fail if the tag extra is missing.
        assertEquals(1, map.getIntExtra("tag", 0));
        assertEquals(item.getCommunityLatitude(), map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(item.getCommunityLongitude(), map.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals(item.getCommunityName(), map.getStringExtra("show_name"));
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnAuthor() throws Exception {
        login("13900000103");
        // This user has no head image, so the new first row has an empty head path.
        postAtServer("没有头像的作者的分享");
        FragmentActivity activity = openFeed();
        assertEquals("", feedItem(activity, 0).getHeadImagePath());
        // Scans for a row whose author has a head image, loading the next page whenever the index
        // reaches the loaded count: with 5 rows, index 5 triggers a pull-up and a wait for more
        // than 5.
        int index = 1;
        while (feedItem(activity, index).getHeadImagePath().isEmpty()) {
            int rows = ++index;
            if (rows == feedRows(activity)) {
                feed(activity).onPullUpToRefresh(null);
                waitFor(() -> feedRows(activity) > rows);
            }
        }
        // the row of an author with a head image is reused for the author without one
        View row = feedAdapter(activity).getView(0, feedRow(activity, index), feedList(activity));
        SimpleDraweeView head = row.findViewById(R.id.img_friend_head);
        // A post without a head image must show the default drawable.
        assertEquals(R.drawable.decorate_default_img, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void likeAndPublishAskForLoginFirst() {
        logout();
        FragmentActivity activity = openFeed();
        int likes = feedItem(activity, 0).getLikeCount();
        // Signed out, the like button opens registration instead of liking.
        click(feedRow(activity, 0).findViewById(R.id.img_friend_zan));
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.btn_friend_photo));
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Exactly two screens were started, one per click, with nothing else queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The server's like count is unchanged by the refused like.
        assertEquals(likes, page(1, 1).get(0).getLikeCount());
    }
}
