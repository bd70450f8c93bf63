package com.lanvato.decorate.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.ui.PersonalCenter.PersonnalCenterPop;
import com.squareup.okhttp.ConnectionPool;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

/** What the personal-centre tests share: the panel on the home tab, started screens, toasts, SMS codes. */
abstract class PersonalTestBase extends AppTestBase {

    /** The panel keeps one shared instance in a static field; a test must not find the last test's one. */
    @Before
    public void forgetSharedPanel() throws Exception {
        Field shared = PersonnalCenterPop.class.getDeclaredField("personnalCenterPop");
        shared.setAccessible(true);
        // A static field, so the receiver is null. The next openPanel builds a fresh panel.
        shared.set(null, null);
    }

    /**
     * Taps a view. ButterKnife's click listeners take one tap per frame (a static flag set again by a
     * runnable posted to the tapped view); a user can't tap twice in one frame, so the flag is set
     * back first.
     */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Set before every tap, because tests tap several views with no frame drawn between
            // taps.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick runs the listener synchronously on the calling thread.
        view.performClick();
    }

    /** The home tab with the personal-centre panel opened by its button. */
    static MainActivity openPanel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.lin_mian_personal_center));
        return main;
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View inPopup(int id) {
        return latestPopup().getContentView().findViewById(id);
    }

    static String popupText(int id) {
        return ((TextView) inPopup(id)).getText().toString();
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name an explicit component; getComponent is null for an implicit
            // one.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start and resume, as a system start would.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // Null when nothing was started, so a comparison fails with a mismatch instead of an
        // exception.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The adapter a list shows, without the pull-to-refresh header. */
    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Only a HeaderViewListAdapter is unwrapped; any other adapter is returned as it is.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The SMS code the server stand-in last wrote to its log for the phone. */
    static String smsCode(String phone) {
        List<String> log = server.getLog();
        // Searched from the end, so after a resend the newest code wins.
        for (int i = log.size() - 1; i >= 0; i--) {
            // The ": " after the phone keeps a shorter number from matching a longer one, so
            // "1380013800" never picks up a code for "13800138000". For "sms code for 13800138000:
            // 4821" the result is "4821".
            if (log.get(i).startsWith("sms code for " + phone + ": ")) {
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        return null;
    }

    /** Runs the step while the server can't be reached: the proxy's port is closed, as when the network drops. */
    static void unreachable(Runnable step) {
        String port = System.getProperty("http.proxyPort");
        // Binds a free port and closes it when the try block ends, leaving the proxy port pointing
        // at nothing that listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Without this, pooled connections to the working proxy would still be reused and reach
        // the server.
        ConnectionPool.getDefault().evictAll();
        try {
            step.run();
        } finally {
            // Restores the proxy port even when the step throws, so later tests reach the server
            // again.
            System.setProperty("http.proxyPort", port);
        }
    }

    /** How many requests of the path the server stand-in answered with the rs so far. */
    static int answers(String path, int rs) {
        int count = 0;
        for (String line : server.getLog()) {
            // The space after the path keeps "user/logout" from matching longer paths. The rs is
            // the last token after "-> ".
            if (line.startsWith(path + " ") && line.endsWith("-> " + rs)) {
                count++;
            }
        }
        return count;
    }
}
