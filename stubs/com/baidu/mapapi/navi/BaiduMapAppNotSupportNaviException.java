/*
 * Stand-in for the Baidu map SDK's BaiduMapAppNotSupportNaviException: the Baidu Maps app is
 * missing or can't navigate.
 */
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
