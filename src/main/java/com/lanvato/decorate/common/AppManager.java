/*
 * Keeps a static stack of the Activity objects registered with addActivity so they can all be
 * finished at once; the single AppManager, created on the first getAppManager call, works on that
 * static stack.
 */
package com.lanvato.decorate.common;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /** 添加Activity到堆栈 */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are kept, and removeActivity drops only the first matching entry, so an
        // activity added twice needs two removals.
        activityStack.add(activity);
    }

    /** 从堆栈移除Activity */
    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /** 结束所有Activity */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared right after the loop, so entries go even before their finish takes effect.
        activityStack.clear();
    }

    /** 退出应用程序 */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
