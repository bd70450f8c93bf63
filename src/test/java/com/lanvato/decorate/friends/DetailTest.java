/*
 * Drives the share detail screen against the test server. It builds the screen from a post as the
 * feed lists it, reads rows through the unwrapped comment adapter, and types into the comment box
 * and taps publish. It then compares what the screen shows with the server's own comment list. Row
 * 0 of the adapter is the post and later rows are comments, so comment indexes are offset by one,
 * and ListView click positions add the pull header on top. Each test signs in with its own phone
 * number, so the comments and posts it adds belong to a user no other test here uses.
 */
package com.lanvato.decorate.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.friends.FriendsDetailActivity;
import com.lanvato.decorate.adapter.friends.FriendCommentAdapter;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvato.decorate.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 分享详情：分享与评论、评论与回复、不能回复自己、空评论、删除自己的评论
 */
public class DetailTest extends FriendsTestBase {

    /** The post whose text starts so, as the feed lists it to the signed-in user. */
    static FriendListBean.DataEntity.PageInfoEntity.ResultListEntity post(String start) {
        // Reads page 1 with a page size of 100, so only the first hundred posts are searched; the
        // first post whose text starts with the prefix wins.
        for (FriendListBean.DataEntity.PageInfoEntity.ResultListEntity row
                : feedPage(1, 1, 100).getData().getPageInfo().getResultList()) {
            if (row.getShareContent().startsWith(start)) {
                return row;
            }
        }
        // A missing post fails the test here rather than later with a null.
        throw new AssertionError("no post " + start);
    }

    /** The detail screen as the feed opens it, after its comments have come. */
    static FriendsDetailActivity openDetail(FriendListBean.DataEntity.PageInfoEntity.ResultListEntity detail) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FriendsDetailActivity.class);
        // The screen gets the post bean under detail and the current time under now.
        intent.putExtra("detail", detail);
        intent.putExtra("now", System.currentTimeMillis());
        FriendsDetailActivity activity = Robolectric.buildActivity(FriendsDetailActivity.class, intent).setup().get();
        // Callers treat a non-null adapter as the sign that the first comment load has been bound.
        waitFor(() -> adapter(activity) != null);
        return activity;
    }

    static ListView list(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_friend_detail_comment)).getRefreshableView();
    }

    static FriendCommentAdapter adapter(Activity activity) {
        android.widget.ListAdapter adapter = list(activity).getAdapter();
        // The pull-to-refresh list adds a header, so the ListView's adapter is a
        // HeaderViewListAdapter wrapping the comment adapter.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (FriendCommentAdapter) adapter;
    }

    /** Row 0 is the post, rows 1.. the comments, newest first. */
    static View row(Activity activity, int row) {
        // A null convertView makes the adapter build a fresh row, so the row reflects the current
        // data rather than a recycled view.
        return adapter(activity).getView(row, null, list(activity));
    }

    static String commentText(Activity activity, int comment) {
        // Comment n is adapter row n + 1, since row 0 is the post; comment 0 is the newest.
        return text(row(activity, comment + 1), R.id.tv_friend_comment_comment);
    }

    /** Taps a row of the comment list as the user would: position 0 is the pull header. */
    static void tap(Activity activity, int row) {
        ListView list = list(activity);
        // Example: with one header view, row 2 (the second comment) is clicked at list position 3.
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(row(activity, row), position, position);
    }

    static void send(Activity activity, String text) {
        EditText box = activity.findViewById(R.id.edi_friend_detail_comment);
        box.setText(text);
        click(activity.findViewById(R.id.btn_friend_detail_comment_publish));
        // Idling runs the work the publish click posted; callers wait for the server's reply
        // through the adapter count.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The post's comments at the server, newest first. */
    static JsonArray comments(int postId) {
        return call("user/share/construction/comment/list", "constructionId", "" + postId, "pageNum", "1", "pageSize", "100")
                .getAsJsonObject("pageInfo").getAsJsonArray("resultList");
    }

    static int commentIndexBy(JsonArray comments, String userName) {
        for (int i = 0; i < comments.size(); i++) {
            // Matches on the commenter's display name and returns the first match, which is the
            // newest such comment.
            if (comments.get(i).getAsJsonObject().get("commentUserName").getAsString().equals(userName)) {
                return i;
            }
        }
        throw new AssertionError("no comment by " + userName);
    }

    @Test
    public void feedOpensTheDetailWithThePostAndItsComments() {
        logout();
        FragmentActivity feed = openFeed();
        int index = 0;
        // Walks the feed row by row until a post starting with the wanted text is found. When the
        // index reaches the loaded count, it pulls up for the next page and waits until more rows
        // arrive.
        while (!feedItem(feed, index).getShareContent().startsWith("水电改造")) {
            // rows is a fresh final copy of the index, so the lambda below can use it.
            int rows = ++index;
            if (rows == feedRows(feed)) {
                feed(feed).onPullUpToRefresh(null);
                waitFor(() -> feedRows(feed) > rows);
            }
        }
        // Tapping the big picture starts the detail, and the test builds the detail from that
        // started intent.
        click(feedRow(feed, index).findViewById(R.id.img_friend_bigpic));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(FriendsDetailActivity.class.getName(), intent.getComponent().getClassName());
        FriendsDetailActivity detail = Robolectric.buildActivity(FriendsDetailActivity.class, intent).setup().get();
        waitFor(() -> adapter(detail) != null);

        View header = row(detail, 0);
        assertTrue(text(header, R.id.tv_friend_detail_desc).endsWith("水电改造终于做完了，线管都走顶，开槽很整齐。"));
        assertEquals("#二居室", text(header, R.id.tv_friend_detail_type));
        assertEquals("水电施工", text(header, R.id.tv_friend_detail_stage));
        assertEquals("望京花园", text(header, R.id.tv_friend_detail_address));
        // There are three rows: the post and its two seeded comments, the newest of which is a
        // reply.
        assertEquals(3, adapter(detail).getCount());
        assertEquals("回复@装修新手阿杰:是的，师傅也这么建议的。", commentText(detail, 0));
        assertEquals("线管走顶好，后期好维修。", commentText(detail, 1));
        // While signed out, no comment is the viewer's own, so the delete icon stays hidden.
        assertEquals(View.GONE, row(detail, 1).findViewById(R.id.img_friend_comment_del).getVisibility());
    }

    @Test
    public void commentIsAddedAndAReplyShowsAsReply() {
        login("13900000201");
        FriendListBean.DataEntity.PageInfoEntity.ResultListEntity post = post("刷完乳胶漆");
        FriendsDetailActivity detail = openDetail(post);
        int before = adapter(detail).getCount();

        send(detail, "颜色选得真好");
        // The new comment shows as the newest, in row 1, and the screen's result becomes
        // RESULT_FIRST_USER.
        waitFor(() -> adapter(detail).getCount() == before + 1);
        assertEquals("颜色选得真好", commentText(detail, 0));
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(detail).getResultCode());

        JsonArray comments = comments(post.getShareConstructionId());
        // The server list is in the same newest-first order as the screen, so server index i is
        // adapter row i + 1.
        int other = commentIndexBy(comments, "小林的新家");
        tap(detail, other + 1);
        // Tapping another user's comment turns the box's hint into a reply prefix with that user's
        // name.
        assertEquals("回复@小林的新家:", ((EditText) detail.findViewById(R.id.edi_friend_detail_comment)).getHint().toString());
        send(detail, "请问是什么色号？");
        waitFor(() -> adapter(detail).getCount() == before + 2);
        assertEquals("回复@小林的新家:请问是什么色号？", commentText(detail, 0));
        JsonObject reply = comments(post.getShareConstructionId()).get(0).getAsJsonObject();
        // The reply is stored with parentId pointing at the tapped comment's shareCommentId.
        assertEquals(comments.get(other).getAsJsonObject().get("shareCommentId").getAsInt(), reply.get("parentId").getAsInt());
    }

    @Test
    public void replyToOwnCommentAndEmptyCommentAreRefused() {
        login("13900000202");
        FriendListBean.DataEntity.PageInfoEntity.ResultListEntity post = post("第一次量房");
        FriendsDetailActivity detail = openDetail(post);
        send(detail, "我的评论");
        // There are two rows: the post and this user's comment.
        waitFor(() -> adapter(detail).getCount() == 2);

        tap(detail, 1);
        // Tapping one's own comment is refused with a toast and leaves the hint at its default.
        assertEquals("不能回复自己啦~~", latestToast());
        assertEquals("说点什么吧~", ((EditText) detail.findViewById(R.id.edi_friend_detail_comment)).getHint().toString());

        // A text of spaces counts as empty; the count of 3 after the next send shows the blank one
        // was not added.
        send(detail, "   ");
        assertEquals("评论内容不能为空~~~", latestToast());
        send(detail, "第二条");
        waitFor(() -> adapter(detail).getCount() == 3);
        assertEquals("第二条", commentText(detail, 0));
        // No comment on the server is a reply, since the refused tap set no parent.
        for (JsonElement c : comments(post.getShareConstructionId())) {
            assertEquals(0, c.getAsJsonObject().get("parentId").getAsInt());
        }
    }

    @Test
    public void ownCommentIsDeletedAfterTheConfirm() {
        login("13900000203");
        FriendListBean.DataEntity.PageInfoEntity.ResultListEntity post = post("拆改第一天");
        FriendsDetailActivity detail = openDetail(post);
        send(detail, "要删掉的评论");
        waitFor(() -> adapter(detail).getCount() == 2);

        View own = row(detail, 1);
        // The delete icon shows only on the viewer's own comment, and the deletion runs after the
        // dialog's positive button.
        assertEquals(View.VISIBLE, own.findViewById(R.id.img_friend_comment_del).getVisibility());
        click(own.findViewById(R.id.img_friend_comment_del));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> adapter(detail).getCount() == 1);
        assertEquals("删除成功~", latestToast());
        // The server's list for the post is empty again.
        assertEquals(0, comments(post.getShareConstructionId()).size());
    }

    @Test
    public void postTapDeleteAndReplyTargetFollowTheRules() throws Exception {
        login("13900000204");
        FriendsDetailActivity detail = openDetail(post("交底会开完了"));
        send(detail, "先评论一条");
        waitFor(() -> adapter(detail).getCount() == 2);

        // tapping the post itself changes nothing
        tap(detail, 0);
        assertEquals("说点什么吧~", ((EditText) detail.findViewById(R.id.edi_friend_detail_comment)).getHint().toString());

        // after a reply has gone out, the next comment is a plain one again
        login("13900000205");
        FriendsDetailActivity other = openDetail(post("交底会开完了"));
        // Row 1 is the first user's comment, so this send is a reply; the send after it must go
        // out with parentId 0.
        tap(other, 1);
        send(other, "回复一下");
        waitFor(() -> adapter(other).getCount() == 3);
        send(other, "再说一句");
        waitFor(() -> adapter(other).getCount() == 4);
        JsonArray comments = comments(post("交底会开完了").getShareConstructionId());
        assertEquals(0, comments.get(0).getAsJsonObject().get("parentId").getAsInt());
        // Server index 0 is the newest comment, the plain one, and index 1 is the reply.
        assertTrue(comments.get(1).getAsJsonObject().get("parentId").getAsInt() > 0);

        // deleting one's own post does not also send what is typed in the comment box
        FeedTest.postAtServer("详情里删除的分享");
        // postAtServer creates the post as the user now signed in, so this detail shows the
        // author's own post, with its delete option behind the more button.
        FriendsDetailActivity own = openDetail(post("详情里删除的分享"));
        click(own.findViewById(R.id.img_friend_detail_more));
        ((EditText) own.findViewById(R.id.edi_friend_detail_comment)).setText("不该发出去");
        // Counts the comment-add requests in the server log before the delete, so any comment sent
        // by the delete would show up in the later count.
        long added = commentsSent();
        click(own.findViewById(R.id.img_friend_detail_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(own::isFinishing);
        // The finished screen reports result code 1.
        assertEquals(1, shadowOf(own).getResultCode());
        assertEquals(added, commentsSent());
    }

    @Test
    public void undoneLikeStaysUndoneAndARefusedCommentEndsTheWait() throws Exception {
        login("13900000206");
        // postAtServer returns the new post's id, and the author's token is kept for later server
        // calls made as that user.
        int id = FeedTest.postAtServer("赞了又取消的分享");
        String authorToken = SharePrefUtil.getToken();
        // The like is placed at the server before the screen opens, so the header starts liked and
        // the tap below undoes it.
        call("user/share/construction/like", "accessToken", authorToken, "constructionId", "" + id);
        FriendsDetailActivity detail = openDetail(post("赞了又取消的分享"));
        View header = row(detail, 0);
        click(header.findViewById(R.id.img_friend_detail_zan));
        // Waits on the header view from before the tap, whose count drops from its single like to
        // 0.
        waitFor(() -> text(header, R.id.tv_friend_detail_zan_count).equals("0"));
        // the header bound again, as a refresh of the list does, still shows the like undone
        ImageView zan = row(detail, 0).findViewById(R.id.img_friend_detail_zan);
        // The drawable's source resource id shows which icon is bound.
        assertEquals(R.drawable.decorate_friend_zan_normal, shadowOf(zan.getDrawable()).getCreatedFromResId());

        // the author deletes the post while another user writes a comment on it
        login("13900000207");
        FriendsDetailActivity other = openDetail(post("赞了又取消的分享"));
        // The deletion goes straight to the server with the author's saved token while the second
        // user's screen is still open.
        call("user/share/construction/delete", "accessToken", authorToken, "constructionId", "" + id);
        send(other, "还在吗");
        waitFor(() -> "发布出问题了~~".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog may stay showing after the refused send.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // a reload of the deleted post's comments is refused too
        other.onPullDownToRefresh(null);
        // A pull down on the detail asks for the comments again, and for a deleted post this ends
        // in the no-comments toast.
        waitFor(() -> "还没有评论~~".equals(ShadowToast.getTextOfLatestToast()));
    }

    static long commentsSent() {
        // Counts the request lines the test server has logged for the comment-add endpoint.
        return server.getLog().stream().filter(line -> line.startsWith("user/share/construction/comment/add")).count();
    }
}
