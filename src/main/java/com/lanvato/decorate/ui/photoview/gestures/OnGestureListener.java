/*
 * Receives drag deltas, fling velocities, and scale factors with focus points from a detector.
 */
package com.lanvato.decorate.ui.photoview.gestures;

/**
 * 手势监听器
 */
public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
