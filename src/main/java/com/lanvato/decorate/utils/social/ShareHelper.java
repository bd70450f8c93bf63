/*
 * Shares a title, text, link and image to WeChat chats or WeChat Moments through the Umeng social
 * SDK. The caller first stores content with setContent or setContentWithTag, then calls
 * handleShare to show a ShareDialog. The platform picked there registers a WeChat handler, builds
 * that platform's share content and posts it. One post listener, built in the constructor, reports
 * each result as a toast.
 */
package com.lanvato.decorate.utils.social;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanvato.decorate.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {

	private Activity mActivity;

	private String mTitle;

	private String mContent;

	private String mUrl;

	private String mImgUrl;

	/**
	 * Picks a built-in share icon in getShareImg; any value other than the three checked there
	 * falls through to the image URL.
	 */
	private String Tag = "";

	public static final String WEICHAT_SECRET = "YOUR_WECHAT_APP_SECRET";

	SocializeListeners.SnsPostListener mSnsPostListener;

	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	public ShareHelper(Activity activity) {
		this.mActivity = activity;

		mSnsPostListener = new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
				// Only status 200 counts as success; any other code is shown in the toast, with
				// extra text only for -101.
				if (stCode == 200) {
					Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
				} else {
					String eMsg = "";
					if (stCode == -101) {
						eMsg = "没有授权";
					}
					Toast.makeText(mActivity, "分享失败[" + stCode + "] " + eMsg, Toast.LENGTH_SHORT).show();
				}
			}
		};
	}

	public void setContent(String title, String content, String url, String imageUrl, String tag) {
		this.mTitle = title;
		this.mContent = content;
		this.mUrl = url;
		this.mImgUrl = imageUrl;
		this.Tag = tag;
	}

	/**
	 * Leaves mImgUrl unchanged, so a URL from an earlier setContent call can still be used when no
	 * tag icon matches.
	 */
	public void setContentWithTag(String title, String content, String url, String tag) {
		this.mTitle = title;
		this.mContent = content;
		this.mUrl = url;
		this.Tag = tag;
	}

	protected UMImage getShareImg() {
		UMImage img;
		// Order matters, because a matching tag icon wins even when an image URL is set. Example:
		// tag "little" with a URL gives the little icon, tag "x" with a URL gives the URL image,
		// and a null tag with an empty URL gives the launcher icon.
		if (!TextUtils.isEmpty(Tag) && Tag.equals("dad_share")) {
			img = new UMImage(mActivity, R.drawable.decorate_dady_share_icon);
		} else if (!TextUtils.isEmpty(Tag) && Tag.equals("little")) {
			img = new UMImage(mActivity, R.drawable.decorate_little_share_icon);
		} else if (!TextUtils.isEmpty(Tag) && Tag.equals("heart")) {
			img = new UMImage(mActivity, R.drawable.decorate_heart_share_icon);
		} else if (!TextUtils.isEmpty(mImgUrl)) {
			img = new UMImage(mActivity, mImgUrl);
		} else {
			img = new UMImage(mActivity, R.drawable.ic_launcher);
		}
		return img;
	}

	public void handleShare() {
		final ShareDialog dialog = new ShareDialog(mActivity);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setTitle(R.string.share_to);
		dialog.setOnPlatformClickListener(new ShareDialog.OnSharePlatformClick() {
			@Override
			public void onPlatformClick(int id) {
				switch (id) {
				case R.id.ly_share_weichat_circle:
					shareToWeiChatCircle();
					break;
				case R.id.ly_share_weichat:
					shareToWeiChat();
					break;
				}

				// Runs after any click, including an id that matches neither platform.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void shareToWeiChatCircle() {
		UMWXHandler wxCircleHandler = new UMWXHandler(mActivity, "YOUR_WECHAT_APP_ID",
				WEICHAT_SECRET);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(mContent);
		circleMedia.setTitle(mContent);
		circleMedia.setShareImage(getShareImg());
		circleMedia.setTargetUrl(mUrl);
		mController.setShareMedia(circleMedia);
		mController.postShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, mSnsPostListener);
	}

	private void shareToWeiChat() {
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(mActivity, "YOUR_WECHAT_APP_ID",
				WEICHAT_SECRET);
		wxHandler.addToSocialSDK();

		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(mContent);
		weixinContent.setTitle(mTitle);
		weixinContent.setTargetUrl(mUrl);
		weixinContent.setShareImage(getShareImg());
		mController.setShareMedia(weixinContent);
		mController.postShare(mActivity, SHARE_MEDIA.WEIXIN, mSnsPostListener);
	}

}
