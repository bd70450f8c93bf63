/*
 * Checks that the application object has run its start-up setup, and that HttpTask requests go to
 * the test server, come back parsed into beans and recover from an expired token. Result records
 * each listener callback. Each request test waits with idleUntil until onFinishTask or onTaskError
 * has fired before asserting.
 */
package com.lanvato.decorate.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hx.DemoHXSDKHelper;
import com.lanvato.decorate.AppTestBase;
import com.lanvato.decorate.bean.personal.StartUpPageBean;
import com.lanvato.decorate.common.MyApplication;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.HttpTask;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.JPushInterface;
import server.DecorateServer;

public class ApplicationTest extends AppTestBase {

    /** Collects what a request's listener receives. */
    static class Result<T> implements OnHttpTaskListener<T> {
        /**
         * Holds the bean given to onFinishTask. It stays null when only onTaskError runs or when
         * the task finishes with no bean.
         */
        final AtomicReference<T> bean = new AtomicReference<>();
        boolean finished;
        boolean failed;

        @Override
        public void onPreTask() {
        }

        @Override
        public void onTaskError() {
            failed = true;
        }

        @Override
        public void onFinishTask(T t) {
            bean.set(t);
            finished = true;
        }
    }

    @Test
    public void applicationStartsWithEveryInitialisation() {
        assertNotNull(MyApplication.getApplication());
        assertNotNull(MyApplication.getUIHandler());
        // A non-empty registration ID shows the push SDK was initialised with the application.
        assertFalse(JPushInterface.getRegistrationID(MyApplication.getApplication()).isEmpty());
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(Fresco.getImagePipeline());
        assertNotNull(DemoHXSDKHelper.getInstance());
    }

    @Test
    public void requestReachesTheServerAndTheListenerGetsTheBean() {
        Result<StartUpPageBean> result = new Result<>();
        UserApi.startUpPage("android", 0, result);
        idleUntil(() -> result.finished || result.failed);
        assertTrue(result.finished);
        // Both rs and the path are compared with the server's seed, which shows the bean was
        // parsed from the actual response.
        assertEquals(1, result.bean.get().getData().getRs());
        assertEquals(server.seed.getAsJsonObject("system_startup").get("path").getAsString(),
                result.bean.get().getData().getPath());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRepeated() {
        // The handler answers with the caller's user id in path, so the reply shows which user the
        // server resolved from the token.
        server.on("test/whoami", call -> DecorateServer.map("path", String.valueOf(call.user().userId)));
        DecorateServer.User user = login("13900000001");
        String oldToken = SharePrefUtil.getToken();
        // Expiring the user's tokens makes the stored token stale before the request is sent.
        server.expireTokens(user.userId);

        HttpTask task = HttpTask.getHttpTask("test/whoami", HttpTask.METHOD_POST);
        task.addFormParams("accessToken", oldToken);
        Result<StartUpPageBean> result = new Result<>();
        task.runTask(StartUpPageBean.class, result);
        idleUntil(() -> result.finished || result.failed);

        // The request still succeeds for the same user and a new token is stored; together these
        // show that the refresh and the repeat happened.
        assertEquals(1, result.bean.get().getData().getRs());
        assertEquals(String.valueOf(user.userId), result.bean.get().getData().getPath());
        assertNotEquals(oldToken, SharePrefUtil.getToken());
    }

    @Test
    public void badOrMissingTokenGivesNoBean() {
        server.on("test/whoami", call -> DecorateServer.map("path", String.valueOf(call.user().userId)));
        // A malformed token and a null one are both tried. Neither may produce a bean, whichever
        // callback ends the task.
        for (String token : new String[]{"not-a-token", null}) {
            HttpTask task = HttpTask.getHttpTask("test/whoami", HttpTask.METHOD_POST);
            task.addFormParams("jsonType", "1");
            task.addFormParams("accessToken", token);
            Result<StartUpPageBean> result = new Result<>();
            task.runTask(StartUpPageBean.class, result);
            idleUntil(() -> result.finished || result.failed);
            assertNull(result.bean.get());
        }
    }
}
