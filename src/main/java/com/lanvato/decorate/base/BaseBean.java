/*
 * Holds a server error code string, exposed only through its getter.
 */
package com.lanvato.decorate.base;

/**
 * 数据实体的基类：请求失败时服务器返回的错误码
 */
public class BaseBean {

    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }
}
