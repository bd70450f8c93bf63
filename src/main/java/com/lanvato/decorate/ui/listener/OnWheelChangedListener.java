package com.lanvato.decorate.ui.listener;

import com.lanvato.decorate.ui.timewheel.WheelView;

/**
 * 滚轮变化监听接口
 */
public interface OnWheelChangedListener {
	/**
	 * 监听滚动更改(ing)
	 * @param wheel
	 * @param oldValue 旧值
	 * @param newValue 新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
