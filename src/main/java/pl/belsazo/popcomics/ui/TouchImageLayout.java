/*
 * Claims every touch in its subtree and turns it into panning, pinch zoom, taps and long-press
 * item drags, acting on a TouchImageView child and a holder. init must be called after inflation
 * and before any touch, since the detectors, holder and image are unset until then. A mode field,
 * set by the raw events and both detectors, decides whether a move pans the image, is ignored
 * during zoom, or drags an item through the holder. Matrix changes in the image come back through
 * didChangeMatrix and go on to the holder.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import pl.belsazo.popcomics.HolderForPageInFlip;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.Utils;

public class TouchImageLayout extends RelativeLayout {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    static final int CLICK = 3;
    private static final int DRAG_TSUKKOMU = 4;

    private HolderForPageInFlip mHolder;
    private TouchImageView mImageView;
    /**
     * Last raw point seen while panning. Each move's delta is measured from it, not from the
     * start.
     */
    private final PointF mPointForScrollCurrent = new PointF();
    private final PointF mPointForScrollStart = new PointF();
    private ScaleGestureDetector mScaleDetector;

    private int mode = NONE;
    private GestureDetectorCompat mDetector;

    public TouchImageLayout(Context context) {
        super(context);
    }

    public TouchImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(HolderForPageInFlip holder) {
        this.mHolder = holder;
        mImageView = (TouchImageView) findViewById(R.id.img_main);
        mImageView.setEnabled(false);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        mPressListener = new SimpleGestureListener();
        mDetector = new GestureDetectorCompat(getContext(), mPressListener);
    }


    private void actionDown(MotionEvent curMotion) {
        // Raw screen coordinates are used, so the deltas do not depend on how the image or its
        // matrix has moved.
        PointF curPoint = new PointF(curMotion.getRawX(), curMotion.getRawY());

        mPointForScrollCurrent.set(curPoint);
        mPointForScrollStart.set(mPointForScrollCurrent);
        mode = DRAG;
    }

    private void actionMove(MotionEvent curMotion) {
        PointF curPoint = new PointF(curMotion.getRawX(), curMotion.getRawY());

        if (mode == DRAG) {
            // Incremental delta. With last (100,200) and now (110,195), doDrag gets (10,-5), and
            // (110,195) becomes the new reference.
            float xDiff = (curPoint.x - mPointForScrollCurrent.x);
            float yDiff = (curPoint.y - mPointForScrollCurrent.y);
            mImageView.doDrag(xDiff, yDiff);

            mPointForScrollCurrent.set(curPoint.x, curPoint.y);
        }
        else if (mode == DRAG_TSUKKOMU) {
            // The holder gets the absolute raw position on every move.
            mHolder.didDragTsukkomu(new float[]{curMotion.getRawX(), curMotion.getRawY()});
        }
    }

    private void actionUp(MotionEvent curMotion) {
        if (mode == DRAG_TSUKKOMU) {
            mHolder.didFinishDraggingTsukkomu(new float[]{curMotion.getRawX(), curMotion.getRawY()});
            // Lets ancestors intercept touches again, undoing the block set on long press.
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        mode = NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends all touches to this layout's onTouchEvent, so children never
        // receive them.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detectors see each event before the switch. On down, actionDown then sets DRAG,
        // while a scale start or an accepted long press can later switch the mode.
        mScaleDetector.onTouchEvent(event);
        mDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger ends zoom. With NONE, the remaining finger does not pan until
                // the next down.
                mode = NONE;
                Utils.log("pointer up");
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                Utils.log("pointer down");
                break;

            case MotionEvent.ACTION_MOVE:
                actionMove(event);
                break;

            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
        }

        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Entering ZOOM stops actionMove from panning.
            mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (mode == ZOOM)
                return mImageView.doScale(detector);
            return false;
        }
    }

    private SimpleGestureListener mPressListener;
    private class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            // Returning true on down is required for the detector to report the later tap and long
            // press.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            clickInPoint(e.getRawX(), e.getRawY());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // The holder decides whether the long press grabbed an item. If it did, moves drag the
            // item and ancestors are stopped from stealing the gesture.
            if (mHolder.onLongPress(e)) {
                mode = DRAG_TSUKKOMU;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void clickInPoint(float x, float y) {
        mHolder.clickInPoint(x, y);
    }

    public void didChangeMatrix() {
        // The image can change its matrix before init sets the holder, so a null holder is
        // skipped.
        if (mHolder != null)
        mHolder.didChangeMatrix();
    }
}
