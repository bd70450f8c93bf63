/*
 * Stand-in for the Umeng social share SDK (WeChat sharing can't be reached here): the share platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
