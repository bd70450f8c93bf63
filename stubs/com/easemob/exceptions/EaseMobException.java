/*
 * Stand-in for the Easemob chat SDK (not served): the error a blocking chat call throws, with the
 * SDK's error code (-1015 user already exists, -1025 illegal user name).
 */
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    private final int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
