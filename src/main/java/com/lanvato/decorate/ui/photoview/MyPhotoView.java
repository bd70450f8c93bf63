/*
 * Draws the Fresco-managed image through its own Matrix, which onDraw concatenates onto the
 * canvas, so zooming and panning only change that matrix. Touches go to ScaleDragDetector, which
 * turns them into onScale, onDrag and onFling calls, and each change then runs checkBounds to keep
 * the image in place. FlingRunnable keeps a fling moving frame by frame with an OverScroller.
 * During drags the view lets its parent intercept only when the image is not zoomed or is at a
 * horizontal edge, so a pager parent can take over.
 */
package com.lanvato.decorate.ui.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hx.widget.photoview.SDK16;
import com.lanvato.decorate.ui.photoview.gestures.GestureDetector;
import com.lanvato.decorate.ui.photoview.gestures.OnGestureListener;

/**
 * 可以缩放的图片：双指缩放（1到3倍），放大后拖动和甩动查看，拖到图片边缘时交给外面的ViewPager翻页。
 * 图片可以用Fresco按uri加载（setImageUri），也可以直接设置（ImageLoader）。
 */
public class MyPhotoView extends SimpleDraweeView implements OnGestureListener {
    /**
     * Scale limits that onScale clamps to.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    /**
     * The only zoom and pan state. It starts as identity, which means scale 1.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Reused by getDisplayRect, which returns this same object each time, so callers must not keep
     * it across calls.
     */
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];
    private GestureDetector mScaleDragDetector;
    private FlingRunnable mCurrentFlingRunnable;

    public MyPhotoView(Context context) {
        super(context);
        init();
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mScaleDragDetector = new ScaleDragDetector(getContext());
        mScaleDragDetector.setOnGestureListener(this);
    }

    /**
     * 用Fresco加载图片，按resizeOptions缩小后解码
     */
    public void setImageUri(Uri uri, ResizeOptions resizeOptions) {
        // The old controller is passed in so Fresco can reuse it for the new request.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(resizeOptions)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    /**
     * Reads the X scale alone; postScale here is always uniform, so X also stands for Y.
     */
    private float getScale() {
        mMatrix.getValues(mMatrixValues);
        return mMatrixValues[Matrix.MSCALE_X];
    }

    /**
     * 缩放后图片在View里的位置
     */
    private RectF getDisplayRect() {
        // The view bounds mapped through the matrix give where the image is drawn.
        mDisplayRect.set(0, 0, getWidth(), getHeight());
        mMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * 不让图片离开View：比View小时居中，比View大时边缘不露空
     */
    private void checkBounds() {
        // For each axis, content that is smaller than the view is centred, and larger content is
        // pulled back so no gap shows. With a view 1000 wide: a rect 2000 wide with left 50 gets
        // dx -50, and a rect 800 wide with left 0 gets dx 100.
        RectF rect = getDisplayRect();
        float dx = 0, dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        // A new touch stops any running fling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelFling();
            // 放大时先不让ViewPager翻页
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
            }
        }
        mScaleDragDetector.onTouchEvent(event);
        // Always returns true so every event of the gesture reaches the detector.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags are ignored while a pinch is in progress.
        if (mScaleDragDetector.isScaling()) {
            return;
        }
        mMatrix.postTranslate(dx, dy);
        checkBounds();
        // 拖到边缘（或没有放大）时让ViewPager接着翻页
        RectF rect = getDisplayRect();
        // After checkBounds clamps, dragging right with the left edge at 0, or left with the right
        // edge at the view width, counts as being at the edge. For example, at scale 2, dragging
        // right with left 0 lets the parent take over.
        boolean atEdge = getScale() <= MIN_SCALE || (dx >= 1f && rect.left >= 0) || (dx <= -1f && rect.right <= getWidth());
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(!atEdge);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // A fling at scale 1 is ignored.
        if (getScale() > MIN_SCALE) {
            mCurrentFlingRunnable = new FlingRunnable(getContext());
            mCurrentFlingRunnable.fling((int) velocityX, (int) velocityY);
            SDK16.postOnAnimation(this, mCurrentFlingRunnable);
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // The new scale is clamped before applying. For example, scale 2.8 with factor 1.2 gives
        // 3.36, clamped to 3.0, so postScale uses 3.0 / 2.8 around the focus point.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
        // At a limit the target equals the current scale, and nothing changes.
        if (target != scale) {
            mMatrix.postScale(target / scale, target / scale, focusX, focusY);
            checkBounds();
        }
    }

    private void cancelFling() {
        if (mCurrentFlingRunnable != null) {
            mCurrentFlingRunnable.cancel();
            mCurrentFlingRunnable = null;
        }
    }

    /**
     * 甩动后按速度继续移动图片，直到停下或到边缘
     */
    private class FlingRunnable implements Runnable {
        private final OverScroller mScroller;
        private int mCurrentX, mCurrentY;

        FlingRunnable(Context context) {
            mScroller = new OverScroller(context);
        }

        void fling(int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            // Scroller coordinates are how far the image's left and top edges sit past the view,
            // within 0 and the overflow. For example, a rect 2000 wide in a view 1000 wide allows
            // x from 0 to 1000.
            mCurrentX = Math.round(-rect.left);
            mCurrentY = Math.round(-rect.top);
            int maxX = Math.max(0, Math.round(rect.width() - getWidth()));
            int maxY = Math.max(0, Math.round(rect.height() - getHeight()));
            mScroller.fling(mCurrentX, mCurrentY, velocityX, velocityY, 0, maxX, 0, maxY);
        }

        void cancel() {
            mScroller.forceFinished(true);
        }

        @Override
        public void run() {
            // cancel forces the scroller finished, so a run that is already posted returns and is
            // not posted again.
            if (mScroller.isFinished() || !mScroller.computeScrollOffset()) {
                return;
            }
            int newX = mScroller.getCurrX();
            int newY = mScroller.getCurrY();
            // An increasing scroller position moves the image by old minus new, so left or up.
            mMatrix.postTranslate(mCurrentX - newX, mCurrentY - newY);
            checkBounds();
            mCurrentX = newX;
            mCurrentY = newY;
            // Posts itself again for the next animation frame until the scroller finishes.
            SDK16.postOnAnimation(MyPhotoView.this, this);
        }
    }

    /**
     * 识别双指缩放、单指拖动和甩动
     */
    private static class ScaleDragDetector implements GestureDetector, ScaleGestureDetector.OnScaleGestureListener {
        private final ScaleGestureDetector mDetector;
        private final int mTouchSlop;
        private final int mMinimumVelocity;
        private OnGestureListener mListener;
        private VelocityTracker mVelocityTracker;
        private float mLastTouchX, mLastTouchY;
        private boolean mIsDragging;

        ScaleDragDetector(Context context) {
            mDetector = new ScaleGestureDetector(context, this);
            ViewConfiguration configuration = ViewConfiguration.get(context);
            mTouchSlop = configuration.getScaledTouchSlop();
            mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        @Override
        public boolean isScaling() {
            return mDetector.isInProgress();
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            mListener = listener;
        }

        /**
         * 没有抬起的手指的中点
         */
        private void setLastTouch(MotionEvent ev) {
            // Averages the pointers, leaving out the one being lifted, so the reference point does
            // not jump when a finger goes up. With fingers at x 100 and 300, lifting the second
            // gives 100.
            int skip = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
            float x = 0, y = 0;
            int count = 0;
            for (int i = 0; i < ev.getPointerCount(); i++) {
                if (i != skip) {
                    x += ev.getX(i);
                    y += ev.getY(i);
                    count++;
                }
            }
            mLastTouchX = x / count;
            mLastTouchY = y / count;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees every event before drag tracking runs.
            mDetector.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(ev);
                    setLastTouch(ev);
                    mIsDragging = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    setLastTouch(ev);
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float lastX = mLastTouchX, lastY = mLastTouchY;
                    setLastTouch(ev);
                    float dx = mLastTouchX - lastX, dy = mLastTouchY - lastY;
                    if (!mIsDragging) {
                        // 还没超过触摸阈值时不算拖动，位置从按下处算起
                        mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                        if (!mIsDragging) {
                            mLastTouchX = lastX;
                            mLastTouchY = lastY;
                        }
                    }
                    if (mIsDragging) {
                        mListener.onDrag(dx, dy);
                        if (mVelocityTracker != null) {
                            mVelocityTracker.addMovement(ev);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (mIsDragging && mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                        // 1000 gives velocities in pixels per second. They are negated for onFling
                        // to match the scroller's coordinates.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float vX = mVelocityTracker.getXVelocity(), vY = mVelocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity) {
                            mListener.onFling(mLastTouchX, mLastTouchY, -vX, -vY);
                        }
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous scale event; onScale in the view multiplies
            // it into the current scale.
            mListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Accepts every pinch so onScale events follow.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
