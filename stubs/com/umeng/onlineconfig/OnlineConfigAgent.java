/*
 * Stand-in for Umeng's online configuration (a remote service, not rebuilt): a parameter's value
 * comes from the JVM system property "umeng.<key>", and is null when unset.
 */
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {

    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return System.getProperty("umeng." + key);
    }
}
