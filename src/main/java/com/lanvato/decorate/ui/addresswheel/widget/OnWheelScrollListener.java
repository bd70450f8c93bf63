package com.lanvato.decorate.ui.addresswheel.widget;

/**
 * 滚轮滚动监听
 */
public interface OnWheelScrollListener {
	/**
	 * 当滚轮开始滚动时调用
	 * 
	 * @param wheel
	 *            滚轮将要滚动的视图
	 */
	void onScrollingStarted(WheelView wheel);
	/**
	 * 当滚轮滚动结束时调用
	 *
	 * @param wheel
	 *            滚轮将要停止的视图
	 */
	void onScrollingFinished(WheelView wheel);
}
