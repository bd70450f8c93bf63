package com.hx.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * SDK16
 * 
 * 封装 API 16 才有的 View.postOnAnimation 调用
 */
@TargetApi(16)
public class SDK16 {

	/**
	 * Calls the API 16 method directly, so callers must check the platform level before using it.
	 */
	public static void postOnAnimation(View view, Runnable r) {
		view.postOnAnimation(r);
	}
}
