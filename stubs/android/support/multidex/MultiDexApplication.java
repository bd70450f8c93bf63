/*
 * Stand-in for the support library's MultiDexApplication (not served): on the JVM every class is
 * on one class path, so it is a plain Application.
 */
package android.support.multidex;

import android.app.Application;

/**
 * Unlike the support library's class, no secondary dex files are installed here.
 */
public class MultiDexApplication extends Application {
}
