package com.lanvato.decorate.ui.photoview.gestures;

import android.view.MotionEvent;

/**
 * 抽象一个触摸手势检测器。
 */
public interface GestureDetector {

    /**
     * 返回手势检测器是否正在放大。
     * @return
     */
    public boolean isScaling();

    /**
     * 如果通过检测器处理触摸事件返回“真”。
     * @param ev
     * @return
     */
    public boolean onTouchEvent(MotionEvent ev);

    /**
     * 设置手势检测器的新监听器
     * @param listener
     */
    public void setOnGestureListener(OnGestureListener listener);

}
