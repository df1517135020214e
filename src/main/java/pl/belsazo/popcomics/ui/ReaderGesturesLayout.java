/*
 * Sits above the reader content and watches every touch, feeding it to a gesture detector and a
 * scale detector. A mode field tracks whether a pinch zoom or a long-press drag is in progress.
 * While either is active, the layout intercepts the touch stream and asks its parent not to
 * intercept. Zoom and drag progress is reported to the reader activity, which also decides whether
 * each gesture may start. init must be called before any touch arrives, because onTouchEvent uses
 * both detectors.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import pl.belsazo.popcomics.ReaderScrollActivity;
import pl.belsazo.popcomics.utils.Utils;

public class ReaderGesturesLayout extends FrameLayout {

	/**
	 * The three modes used below; any value other than NONE makes onInterceptTouchEvent take over
	 * the touch stream.
	 */
	private static final int NONE = 0;
	private static final int ZOOM = 2;
	private static final int DRAG_TSUKKOMU = 4;
	private ScaleGestureDetector mScaleDetector;
	private GestureDetectorCompat mDetector;
	private int mode = NONE;
	private ReaderScrollActivity mActivity;
	private SimpleGestureListener mDetectorListener;
	/**
	 * Raw screen coordinates of the most recent ACTION_DOWN, public so outside code can read where
	 * the touch began.
	 */
	public float mLastRawX;
	public float mLastRawY;

	public ReaderGesturesLayout(Context context) {
		super(context);
	}

	public ReaderGesturesLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReaderGesturesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ReaderGesturesLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void init(ReaderScrollActivity activity) {
		mActivity = activity;
		mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
		// Quick scale, a double-tap-and-drag zoom, is enabled only from KitKat on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mScaleDetector.setQuickScaleEnabled(true);
		}

		mDetectorListener = new SimpleGestureListener();
		mDetector = new GestureDetectorCompat(getContext(), mDetectorListener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every event is fed to the detectors here as well, so they see the whole stream even
		// while child views receive it; otherwise a long press or pinch could never be detected
		// before interception.
		onTouchEvent(event);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			mLastRawX = event.getRawX();
			mLastRawY = event.getRawY();
			// A down event is never intercepted, so children still receive ordinary taps.
			return false;
		}
		// Take over the gesture while zooming or dragging
		return mode != NONE;
	}

	private boolean actionMove(MotionEvent event) {
		// During a drag, every move forwards the finger's raw position to the activity.
		if (mode == DRAG_TSUKKOMU) {
			mActivity.didDragTsukkomu(new float[]{event.getRawX(), event.getRawY()});

			return true;

		} else if (mode == ZOOM) {
			return true;
		}
		return false;
	}

	/**
	 * Handles both up and cancel, ending a drag with its final position, giving interception back
	 * to the parent and resetting the mode.
	 */
	private boolean actionUp(MotionEvent event) {
		if (mode == DRAG_TSUKKOMU) {
			mActivity.didFinishDraggingTsukkomu(new float[]{event.getRawX(), event.getRawY()});
			getParent().requestDisallowInterceptTouchEvent(false);
			mode = NONE;
			return true;
		} else if (mode == ZOOM) {
			getParent().requestDisallowInterceptTouchEvent(false);
			mode = NONE;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mDetector.onTouchEvent(event);
		mScaleDetector.onTouchEvent(event);

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_CANCEL:
				return actionUp(event);
			case MotionEvent.ACTION_UP:
				return actionUp(event);
			case MotionEvent.ACTION_POINTER_DOWN:
				Utils.log("pointer down");
				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				return actionMove(event);
		}

		return false;
	}

	public void setLongPressEnabled(boolean isEnabled) {
		mDetector.setIsLongpressEnabled(isEnabled);
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			super.onScale(detector);
			mode = ZOOM;
			mActivity.didStartZooming(detector);
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			super.onScale(detector);
			// When the activity refuses, returning false leaves the event unhandled, so the
			// detector keeps accumulating scale until a later call is accepted.
			if (mActivity.canStartZoom(detector)) {
				mActivity.didZoom(detector);
				mode = ZOOM;
				return true;
			} else {
				return false;
			}

		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			super.onScaleEnd(detector);
			getParent().requestDisallowInterceptTouchEvent(false);
			mActivity.didEndZooming(detector);
			mode = NONE;
		}
	}

	private class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(final MotionEvent event) {
			return mActivity.shouldGestureLayoutProcessTouches();
		}

		@Override
		public void onLongPress(final MotionEvent event1) {
			// The activity decides whether a long press starts a drag; if it does, the following
			// moves are intercepted and forwarded, and the parent is kept from stealing them.
			if (mActivity.onLongPress(event1)) {
				mode = DRAG_TSUKKOMU;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}
	}
}
