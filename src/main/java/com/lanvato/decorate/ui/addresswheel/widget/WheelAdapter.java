package com.lanvato.decorate.ui.addresswheel.widget;

/**
 * 滚轮适配器接口
 */

public interface WheelAdapter {

	/**
	 * 返回列表里的项目数
	 * @return
	 */
	int getItemsCount();

	/**
	 * 返回字符串——项目
	 * @param index         项目的索引
	 * @return
	 */
	String getItem(int index);

	/**
	 * 如果实现 wighAdapter 应该返回最长项目的长度(长度用来度量)，否则 -1
	 * @return
	 */
	int getMaximumLength();
}
