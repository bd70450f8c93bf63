/*
 * Stand-in for the Umeng social share SDK (WeChat sharing can't be reached here): postShare reaches nothing; it
 * records what was shared (platform, title, text, target url, image) in {@link #posted} and reports
 * success (200) to the listener.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {

    /** One recorded share. */
    public static class Post {
        public final SHARE_MEDIA platform;
        public final String title;
        public final String content;
        public final String targetUrl;
        public final String image;

        Post(SHARE_MEDIA platform, BaseShareContent media) {
            this.platform = platform;
            this.title = media == null ? null : media.getTitle();
            this.content = media == null ? null : media.getShareContent();
            this.targetUrl = media == null ? null : media.getTargetUrl();
            this.image = media == null || media.getShareImage() == null ? null : media.getShareImage().toString();
        }
    }

    /** Every share posted through any service, oldest first. */
    public static final List<Post> posted = new ArrayList<>();

    private final String mDescriptor;
    private BaseShareContent mMedia;

    UMSocialService(String descriptor) {
        mDescriptor = descriptor;
    }

    public void setShareMedia(BaseShareContent media) {
        mMedia = media;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        synchronized (posted) {
            posted.add(new Post(platform, mMedia));
        }
        if (listener != null) {
            listener.onComplete(platform, 200, new SocializeEntity(mDescriptor));
        }
    }
}
