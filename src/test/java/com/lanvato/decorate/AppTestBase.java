package com.lanvato.decorate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvato.decorate.utils.SharePrefUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.DecorateServer;

/**
 * Base of the app's tests: the server stand-in runs in-process on a free port, and the JVM proxy
 * setting points the app's requests at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static DecorateServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Static, so the server starts once per JVM and later test classes reuse it. Port 0 lets
        // the system pick a free port.
        if (server == null) {
            server = DecorateServer.start(0);
        }
        // Set for every class, so plain HTTP from the app goes through the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /** Runs what a test left queued, so ButterKnife's click debounce is reset for the next test. */
    @After
    public void idleMainLooper() {
        // Left-over queued work would otherwise run in the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before each check, so callbacks already posted run first. The short sleep
            // gives background threads time to post theirs.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test instead of looping forever.
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a user in at the server and stores the tokens where the app reads them. */
    protected static DecorateServer.User login(String phone) {
        // A phone number maps to the same user across logins. A new user gets the next id and the
        // phone as nickname.
        DecorateServer.User user = server.usersByPhone.get(phone);
        if (user == null) {
            user = new DecorateServer.User();
            user.userId = server.nextId();
            user.cellphone = phone;
            user.nickname = phone;
            server.users.put(user.userId, user);
            server.usersByPhone.put(phone, user);
        }
        // New tokens on every call. They are stored under the keys the app reads, together with
        // the userId.
        Map<String, Object> tokens = server.issueTokens(user);
        SharePrefUtil.putString("accessToken", (String) tokens.get("accessToken"));
        SharePrefUtil.putString("refreshToken", (String) tokens.get("refreshToken"));
        SharePrefUtil.putInt("userId", user.userId);
        return user;
    }
}
