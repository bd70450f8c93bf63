/*
 * Sends the sharing-feed and decoration-article requests. Each static method gets an HttpTask for
 * one server path, adds the shared fields from CommonParams.getParams, the access token read from
 * SharePrefUtil, and its own arguments as form strings. It then calls runTask with the bean class
 * its listener is typed for. The class keeps no state, so calls can be made in any order. Only the
 * two list methods skip the token when it is empty; every other method sends it as stored.
 */
package com.lanvato.decorate.net.api;

import android.text.TextUtils;

import com.lanvato.decorate.bean.friends.AddCommentBean;
import com.lanvato.decorate.bean.friends.AddZanBean;
import com.lanvato.decorate.bean.friends.CommentListBean;
import com.lanvato.decorate.bean.friends.DelArticleBean;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.bean.letdecorate.LetDecorateArticleBean;
import com.lanvato.decorate.bean.letdecorate.LetDecorateArticleProjectBean;
import com.lanvato.decorate.bean.personal.TokenBean;
import com.lanvato.decorate.net.framework.HttpTask;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.SharePrefUtil;

public class FriendsApi {

	public static final int PROJECT = 0;
	public static final int HOT = 1;

	/**
	 * 分享经验
	 * 
	 * @param shareContent
	 * @param jsonStr
	 * @param listener
	 */
	public static void publishContent(String shareContent, int houseType, int decorationStage,
			String communityName, double communityLongitude, double communityLatitude, String jsonStr,
			OnHttpTaskListener<TokenBean> listener) {
		HttpTask task = HttpTask.getHttpTask("user/share/construction/add", 1);
		task.addFormParams(CommonParams.getParams());
		// The token is added without an emptiness check, unlike in getfriendsList and
		// getCommentList.
		task.addFormParams("accessToken", SharePrefUtil.getToken());
		task.addFormParams("shareContent", shareContent);
		task.addFormParams("houseType", houseType + "");
		task.addFormParams("decorationStage", decorationStage + "");
		task.addFormParams("communityName", communityName);
		// Numbers become strings by concatenation, so a double goes through Double.toString:
		// 121.47 is sent as "121.47", but a very small value such as 0.0001 is sent as "1.0E-4".
		task.addFormParams("communityLongitude", communityLongitude + "");
		task.addFormParams("communityLatitude", communityLatitude + "");
		task.addFormParams("jsonStr", jsonStr);
		task.runTask(TokenBean.class, listener);
	}

	public static void delFriendArticle(int constructionId, OnHttpTaskListener<DelArticleBean> listener) {
		HttpTask task = HttpTask.getHttpTask("user/share/construction/delete", 1);
		task.addFormParams(CommonParams.getParams());
		task.addFormParams("accessToken", SharePrefUtil.getToken());
		task.addFormParams("constructionId", constructionId + "");
		task.runTask(DelArticleBean.class, listener);
	}

	/**
	 * 获取经验列表
	 * 
	 * @param listener
	 */
	public static void getfriendsList(int type, int pageNum, int pageSize, OnHttpTaskListener<FriendListBean> listener) {
		HttpTask task = HttpTask.getHttpTask("user/share/construction/list", 1);
		// The token is optional here: when none is stored, the accessToken key is left out
		// entirely rather than sent empty.
		if (!TextUtils.isEmpty(SharePrefUtil.getToken())) {
			task.addFormParams("accessToken", SharePrefUtil.getToken());
		}
		task.addFormParams(CommonParams.getParams());
		task.addFormParams("type", type + "");
		task.addFormParams("pageNum", pageNum + "");
		task.addFormParams("pageSize", pageSize + "");
		task.runTask(FriendListBean.class, listener);
	}

	/**
	 * 获取经验评论列表
	 * 
	 * @param constructionId
	 * @param listener
	 */
	public static void getCommentList(int constructionId, int pageNum, int pageSize,
			OnHttpTaskListener<CommentListBean> listener) {
		HttpTask task = HttpTask.getHttpTask("user/share/construction/comment/list", 1);
		task.addFormParams(CommonParams.getParams());
		// Same optional-token rule as getfriendsList, so comments can be requested without a
		// stored token.
		if (!TextUtils.isEmpty(SharePrefUtil.getToken())) {
			task.addFormParams("accessToken", SharePrefUtil.getToken());
		}
		task.addFormParams("constructionId", constructionId + "");
		task.addFormParams("pageNum", pageNum + "");
		task.addFormParams("pageSize", pageSize + "");
		task.runTask(CommentListBean.class, listener);
	}

	/**
	 * 点赞
	 * 
	 * @param friendId
	 * @param listener
	 */
	public static void addLike(int friendId, OnHttpTaskListener<AddZanBean> listener) {
		HttpTask task = HttpTask.getHttpTask("user/share/construction/like", 1);
		task.addFormParams(CommonParams.getParams());
		task.addFormParams("accessToken", SharePrefUtil.getToken());
		// friendId is sent under the constructionId key, the same key that delFriendArticle and
		// getCommentList use for a shared item.
		task.addFormParams("constructionId", friendId + "");
		task.runTask(AddZanBean.class, listener);
	}

	/**
	 * 添加评论
	 * 
	 * @param friendId
	 * @param listener
	 */
	public static void addComment(int friendId, String commentContent, int parentId,
			OnHttpTaskListener<AddCommentBean> listener) {
		HttpTask task = HttpTask.getHttpTask("user/share/construction/comment/add", 1);
		task.addFormParams(CommonParams.getParams());
		task.addFormParams("accessToken", SharePrefUtil.getToken());
		task.addFormParams("constructionId", friendId + "");
		// parentId is always sent, so a caller passing 0 sends "0" rather than omitting the field.
		task.addFormParams("parentId", parentId + "");
		task.addFormParams("commentContent", commentContent);
		task.runTask(AddCommentBean.class, listener);
	}

	/**
	 * 删除评论
	 * 
	 * @param shareCommentId
	 * @param listener
	 */
	public static void delComment(int shareCommentId, OnHttpTaskListener<TokenBean> listener) {
		HttpTask task = HttpTask.getHttpTask("user/share/construction/comment/delete", 1);
		task.addFormParams(CommonParams.getParams());
		task.addFormParams("accessToken", SharePrefUtil.getToken());
		task.addFormParams("shareCommentId", shareCommentId + "");
		task.runTask(TokenBean.class, listener);
	}

	/**
	 * 让装修 咨询列表
	 * 
	 * @param ownedSector
	 * @param arcticleCategory
	 * @param listener
	 */
	public static void letDecorateArticle(int ownedSector, int arcticleCategory, int pageNum, int pageSize, OnHttpTaskListener<LetDecorateArticleBean> listener) {
		HttpTask task = HttpTask.getHttpTask("decoration/arcticle", 1);
		task.addFormParams(CommonParams.getParams());
		task.addFormParams("accessToken", SharePrefUtil.getToken());
		// Filters are added only when positive. For example, ownedSector 0 with arcticleCategory 3
		// sends just arcticleCategory=3, so 0 or a negative value means no filter on that field.
		if (ownedSector > 0) {
			task.addFormParams("ownedSector", ownedSector + "");
		}
		if (arcticleCategory > 0) {
			task.addFormParams("arcticleCategory", arcticleCategory + "");
		}
		task.addFormParams("pageNum", pageNum + "");
		task.addFormParams("pageSize", pageSize + "");
		task.runTask(LetDecorateArticleBean.class, listener);
	}

	/**
	 * 让装修 专题 列表
	 * 
	 * @param listener
	 */
	public static void letDecorateArticleProject(
			OnHttpTaskListener<LetDecorateArticleProjectBean> listener) {
		// Takes no paging or filter arguments; only the common fields and the token are sent.
		HttpTask task = HttpTask.getHttpTask("decoration/arcticle/special", 1);
		task.addFormParams(CommonParams.getParams());
		task.addFormParams("accessToken", SharePrefUtil.getToken());
		task.runTask(LetDecorateArticleProjectBean.class, listener);
	}
}
