/*
 * An Application subclass that, when the process starts, sets up the map, push, image and IM SDKs
 * and crash reporting. It also keeps process-wide statics: its own instance, the main thread id, a
 * main-thread Handler and one HX helper. The account methods delegate to that helper.
 * serviceTimeMillis shifts the local clock by a stored offset.
 */
package com.lanvato.decorate.common;

import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.hx.DemoHXSDKHelper;
import com.lanvato.decorate.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 继承 MultiDexApplication，以支持多个Dex
 */
public class MyApplication extends MultiDexApplication {

    /**
     * 服务器与客户端的时间差
     */
    private static long TIME_DEVIATION = 0;

    /**
     * Assigned in onCreate, so getApplication returns null if it is called before then.
     */
    public static MyApplication mApplication;
    /**
     * Set from Process.myTid while onCreate runs, which is on the main thread.
     */
    private static long mUIThread;
    private static Handler mHandler;

    public static String currentUserNick = "";

    @Override
    public void onCreate() {
        super.onCreate();

        mApplication = this;

        SDKInitializer.initialize(this);

        mUIThread = android.os.Process.myTid();

        // A Handler made without a Looper binds to the current thread's looper; because this runs
        // in onCreate, posts to it run on the main thread.
        mHandler = new Handler();

        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);

        // Fresco is configured with downsampling on before initialization, since it reads its
        // config only once.
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true);
        Fresco.initialize(this, builder.build());

        initImageLoader();

        //environment initialization
        hxSDKHelper.onInit(this);

        // Crash reporting starts last, after the other SDKs are set up.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

    }

    public static MyApplication getApplication() {
        return mApplication;
    }

    /**
     * 主线程的id
     */
    public static long getUIThreadId() {
        return mUIThread;
    }

    /**
     * 主线程的Handler
     */
    public static Handler getUIHandler() {
        return mHandler;
    }

    /**
     * HX的帮助类
     */
    public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

    public final String PREF_USERNAME = "username";

    /**
     * 获取当前登陆用户名
     */
    public String getUserName() {
        // These account methods keep no state here; they read and write through the shared HX
        // helper.
        return hxSDKHelper.getHXId();
    }

    /**
     * 获取密码
     */
    public String getPassword() {
        return hxSDKHelper.getPassword();
    }

    /**
     * 设置用户名
     */
    public void setUserName(String username) {
        hxSDKHelper.setHXId(username);
    }

    /**
     * 设置密码
     */
    public void setPassword(String pwd) {
        hxSDKHelper.setPassword(pwd);
    }

    /**
     * 退出登录
     */
    public void logout(boolean isGCM, final EMCallBack emCallBack) {
        // Passes both arguments to the helper unchanged, so completion is reported through
        // emCallBack.
        hxSDKHelper.logout(isGCM, emCallBack);
    }

    /**
     * 获取服务器时间（本地时间加时间差）
     */
    public static synchronized long serviceTimeMillis() {
        // Synchronized on the class. With an offset of 0 it returns exactly
        // System.currentTimeMillis; an offset of -2000 would return local time minus two seconds.
        long serviceTime = System.currentTimeMillis();  //本地的时间
        return serviceTime
                + TIME_DEVIATION;   //加上服务器与客户端的时间差
    }

    /**
     * 初始化ImageLoader 用于在app场景下使用
     */
    public void initImageLoader() {
        // Empty URIs and failed loads show the same placeholder drawable, and images are cached
        // both in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageForEmptyUri(R.drawable.decorate_publish_camera_no_pictures)
                .showImageOnFail(R.drawable.decorate_publish_camera_no_pictures)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The disk cache is capped at 50*1024*1024 = 52,428,800 bytes and 100 files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .defaultDisplayImageOptions(options)
                .discCacheSize(50*1024 * 1024)
                .discCacheFileCount(100)
                .writeDebugLogs()
                .build();
        // Sets up the ImageLoader singleton that later getInstance callers share.
        ImageLoader.getInstance().init(config);
    }
}
