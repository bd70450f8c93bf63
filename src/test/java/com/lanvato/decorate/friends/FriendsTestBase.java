/*
 * Shared helpers for the friends tests. They host FriendsFragment in a bare FragmentActivity, dig
 * the FriendListAdapter out of its pull-to-refresh list to read rows and items, and post forms
 * straight to the local server to read or set up its state. Actions go through click, which runs
 * what the main looper has queued. Asynchronous results are awaited with waitFor, which moves the
 * looper clock forward in 200 ms steps between checks. feedPage parses server pages into the same
 * FriendListBean types the adapter returns, so tests can compare the two directly.
 */
package com.lanvato.decorate.friends;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.friends.FriendListAdapter;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.fragment.FriendsFragment;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvato.decorate.utils.SharePrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The feed tab hosted in an activity of its own, and direct calls to the server stand-in to read
 * or prepare its state.
 */
abstract class FriendsTestBase extends AppTestBase {

    /** Idles the main looper, letting its clock run, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // The condition is checked after each 200 ms step, so work that was posted with a delay
        // also gets to run.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    static void click(View view) {
        view.performClick();
        // idle runs only the tasks due now and does not move the clock, so delayed work needs
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void logout() {
        // Signs out by blanking the stored token and user id; later app and server calls then
        // carry an empty accessToken.
        SharePrefUtil.putString("accessToken", "");
        SharePrefUtil.putInt("userId", 0);
    }

    /** The feed tab after its first page has come. */
    static FragmentActivity openFeed() {
        // setup takes the activity through create, start and resume before the fragment is added.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FriendsFragment(), "feed").commit();
        // Runs the commit now rather than on a later looper pass, so the fragment's views can be
        // found right away.
        activity.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> feedList(activity).getAdapter() != null && feedRows(activity) > 0);
        return activity;
    }

    static FriendsFragment feed(FragmentActivity activity) {
        // The tag matches the one given in openFeed.
        return (FriendsFragment) activity.getSupportFragmentManager().findFragmentByTag("feed");
    }

    static ListView feedList(FragmentActivity activity) {
        // The inner ListView of the pull-to-refresh wrapper is the view that holds the adapter.
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_friend_new)).getRefreshableView();
    }

    static int feedRows(FragmentActivity activity) {
        FriendListAdapter adapter = feedAdapter(activity);
        // Returns 0 until an adapter is set, so waits can poll before the first page arrives.
        return adapter == null ? 0 : adapter.getCount();
    }

    static FriendListAdapter feedAdapter(FragmentActivity activity) {
        ListView list = feedList(activity);
        if (list.getAdapter() == null) {
            return null;
        }
        android.widget.ListAdapter adapter = list.getAdapter();
        // A ListView with header or footer views wraps its adapter, so it is unwrapped to reach
        // FriendListAdapter; row numbers used by these helpers are adapter positions that exclude
        // headers.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (FriendListAdapter) adapter;
    }

    static FriendListBean.DataEntity.PageInfoEntity.ResultListEntity feedItem(FragmentActivity activity, int row) {
        return (FriendListBean.DataEntity.PageInfoEntity.ResultListEntity) feedAdapter(activity).getItem(row);
    }

    /** The view of one feed row, bound by the adapter as the list shows it. */
    static View feedRow(FragmentActivity activity, int row) {
        ListView list = feedList(activity);
        // A null convertView makes the adapter inflate a new view on each call, so each call
        // returns a separate view that is not attached to the list.
        return feedAdapter(activity).getView(row, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String latestToast() {
        // Idles first so a toast posted by the last action has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Posts a form to the server stand-in and returns its "data" object. */
    static JsonObject call(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            // Reads the arguments as key, value pairs, ignoring an odd trailing key; only values
            // are URL-encoded, so ("a","1","b","x y") becomes "a=1&b=x+y".
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            // NO_PROXY keeps a system proxy setting from rerouting the loopback request.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/dms/" + path)
                    .openConnection(java.net.Proxy.NO_PROXY);
            // Enabling output makes the request a POST carrying the form body.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For status 400 and up the error stream is read, so an error body is still parsed.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                in.transferTo(body);
            }
            // Returns only the "data" member, which is null when the reply has none.
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // I/O failures become an AssertionError, so callers fail the test without declaring
            // IOException.
            throw new AssertionError(e);
        }
    }

    /** One page of the feed as the server gives it to the signed-in user. */
    static FriendListBean feedPage(int type, int pageNum, int pageSize) {
        JsonObject data = call("user/share/construction/list", "accessToken", SharePrefUtil.getToken(),
                "type", "" + type, "pageNum", "" + pageNum, "pageSize", "" + pageSize);
        // call strips the envelope, so the data is wrapped again under "data" to fit
        // FriendListBean's getData().
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", data);
        return new Gson().fromJson(wrapped, FriendListBean.class);
    }
}
