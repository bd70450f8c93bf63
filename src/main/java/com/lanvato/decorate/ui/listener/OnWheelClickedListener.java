package com.lanvato.decorate.ui.listener;

import com.lanvato.decorate.ui.timewheel.WheelView;

/**
 * 滚轮点击监听接口
 */
public interface OnWheelClickedListener {
    /**
     * 当用户点击左或右项目的中间滚轮
     * @param wheel
     * @param itemIndex 点击了项目
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
