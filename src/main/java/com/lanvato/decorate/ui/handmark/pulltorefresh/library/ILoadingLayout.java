/*
 * Setters for a pull-to-refresh loading header or footer: its pull, release, refreshing and
 * last-updated labels, its label typeface and its loading drawable.
 */
package com.lanvato.decorate.ui.handmark.pulltorefresh.library;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
	void setPullLabel(CharSequence pullLabel);

	// 你可以简单的加个字体
	void setTextTypeface(Typeface tf);

	// 设置加载的Drawable
	void setLoadingDrawable(Drawable imageDrawable);

	// 刷新的时候显示的字符
	void setRefreshingLabel(CharSequence refreshingLabel);

	// 当释放的时候显示的字符
	void setReleaseLabel(CharSequence releaseLabel);

	// 更新时间
	public void setLastUpdatedLabel(CharSequence label);

}
