package com.lanvato.decorate.ui.timewheel;

/**
 * 滚轮变化监听器
 */
public interface OnWheelChangedListener {
	/**
	 * 监听滚动更改
	 *
	 * @param wheel
	 * @param oldValue 旧值
	 * @param newValue 新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
