/*
 * Stand-in for the Baidu map SDK's initialiser (a renderer, not rebuilt): it does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
