/*
 * Stand-in for the Umeng social share SDK (WeChat sharing can't be reached here): the content of one share.
 */
package com.umeng.socialize.media;

public class BaseShareContent {
    private String mShareContent;
    private String mTitle;
    private String mTargetUrl;
    private UMImage mImage;

    public void setShareContent(String content) {
        mShareContent = content;
    }

    public String getShareContent() {
        return mShareContent;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTargetUrl(String url) {
        mTargetUrl = url;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public void setShareImage(UMImage image) {
        mImage = image;
    }

    public UMImage getShareImage() {
        return mImage;
    }
}
