/*
 * Groups message types: Receive pairs a type string with a WebMsgData payload, send carries msg
 * and err strings, and WebMsgData is a flat set of public fields with no accessors.
 */
package com.lanvato.decorate.bean;

import com.lanvato.decorate.base.BaseBean;

import java.util.ArrayList;

public  class WebMsgBean extends BaseBean {
    public static  class Receive  extends BaseBean{
        public String type;
        public WebMsgData data;
    }

    public static class send extends BaseBean{
        public String msg;
        public String err;
    }

    /**
     * Unlike the other nested types here, it does not extend BaseBean. Unset strings and images
     * stay null and unset ints stay zero.
     */
    public static class  WebMsgData{
        public String cid;
        public String refreshToken;
        public String accessToken;
        public boolean haslogin;
        public int isShowBottomBar;
        public int isShowSpecilBottomBar;
        public int isShowShareMenu;//是否显示分享弹出框
        public String shareTitle;
        public String shareImage;
        public int index;
        public String id;
        public String title;
        public String url;
        public String phonenum;
        public String info;
        public String sharedescStr;
        public int isCollect;//是否收藏
        public  int liked;
        public ArrayList<String> images;

    }
}
