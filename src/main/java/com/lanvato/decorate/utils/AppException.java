/*
 * Uncaught-exception handler that ends the process with status 0; handle does nothing.
 */
package com.lanvato.decorate.utils;

public class AppException implements Thread.UncaughtExceptionHandler {

    public static void handle(Exception e) {
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.exit(0);
    }
}
