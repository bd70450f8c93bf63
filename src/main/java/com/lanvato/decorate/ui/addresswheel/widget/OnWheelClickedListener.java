package com.lanvato.decorate.ui.addresswheel.widget;

/**
 * The interface for listening left and right item in current middle
 */
public interface OnWheelClickedListener {
	/**
	 * 当用户点击左或右项目的中间滚轮
	 * @param wheel
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
