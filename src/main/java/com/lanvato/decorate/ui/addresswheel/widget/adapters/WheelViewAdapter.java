package com.lanvato.decorate.ui.addresswheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮视图适配接口
 */
public interface WheelViewAdapter {

	/**
	 * 返回列表里的项目数
	 * @return
	 */
	public int getItemsCount();
	
	/**
	 * 参照下面的描述——为布局位置文件创建返回视图，这样就可以复用视图
	 * @param index                   项目索引
	 * @param convertView             重用旧的视图，如果有的话
	 * @param parent                  父Viewgroup的父母。
	 * @return
	 */
	public View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * 返回空项目的视图。这个为布局控制创建返回视图，所以可以复用视图。
	 * @param convertView 重用旧的视图，如果有的话
	 * @param parent 父Viewgroup的父母
	 * @return 项目视图。
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * 注册一个观察者在改变数据时返回
	 * @param observer       观察者
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 取消注册“getitem”在观察者作为返回数据改变之前
	 * @param observer       观察者
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
	
}
