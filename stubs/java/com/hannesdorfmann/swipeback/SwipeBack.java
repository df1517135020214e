/*
 * Stand-in for SwipeBack (com.hannesdorfmann.swipeback.SwipeBack), which no registry here serves:
 * swipe from the left edge to go back. attach() puts the whole window content into this layout,
 * over the swipe-back view (which lies behind it), so later setContentView calls of the activity
 * stay inside. A horizontal drag to the right that the OnInterceptMoveEventListener leaves to it
 * slides the content away; released past a third of the width (or flung), the content slides off
 * and the transformer is told the swipe completed (the caller then finishes the activity);
 * otherwise it slides back and the transformer is told it was reset.
 */
package com.hannesdorfmann.swipeback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hannesdorfmann.swipeback.transformer.SwipeBackTransformer;

public class SwipeBack extends FrameLayout {

    /** The open states, as onStateChanged and onSlide report them. */
    public static final int STATE_CLOSED = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_DRAGGING = 2;
    public static final int STATE_OPENING = 4;
    public static final int STATE_OPEN = 8;

    /** Where the swipe-back view lies: behind the content, shown as the content slides away. */
    public enum Type {
        BEHIND
    }

    public interface OnStateChangeListener {
        /** openRatio: how far the content has slid, 0 (in place) to 1 (off screen). */
        void onSlide(float openRatio, int openState);

        void onStateChanged(int oldState, int newState);
    }

    public interface OnInterceptMoveEventListener {
        /**
         * Asked once per gesture, when it starts to move: true lets the content keep the gesture,
         * false lets the swipe back take it. x, y: where the gesture started; dx: its move so far.
         */
        boolean isViewDraggable(View v, int dx, int x, int y);
    }

    private final Activity mActivity;
    private final FrameLayout mBehind;
    private final FrameLayout mContent;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private SwipeBackTransformer mTransformer;
    private OnStateChangeListener mStateListener;
    private OnInterceptMoveEventListener mInterceptListener;
    private int mMaxAnimationDuration = 600;
    private int mState = STATE_CLOSED;
    private float mDownX;
    private float mDownY;
    private boolean mDecided;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    private SwipeBack(Activity activity) {
        super(activity);
        mActivity = activity;
        mBehind = new FrameLayout(activity);
        mBehind.setVisibility(INVISIBLE);
        mContent = new FrameLayout(activity);
        // the content covers the swipe-back view with the window's own background
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        mContent.setBackground(a.getDrawable(0));
        a.recycle();
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Wraps the activity's window content. dragMode 1 (the one used): the whole window content
     * moves, toolbar included.
     */
    public static SwipeBack attach(Activity activity, Type type, Position position, int dragMode) {
        SwipeBack swipeBack = new SwipeBack(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View windowContent = decor.getChildAt(0);
        decor.removeView(windowContent);
        swipeBack.mContent.addView(windowContent,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(swipeBack, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return swipeBack;
    }

    public SwipeBack setContentView(int layoutResId) {
        mActivity.setContentView(layoutResId);
        return this;
    }

    /** The time in ms for the content to slide the whole width when a swipe is released. */
    public SwipeBack setMaxAnimationDuration(int duration) {
        mMaxAnimationDuration = duration;
        return this;
    }

    public SwipeBack setSwipeBackTransformer(SwipeBackTransformer transformer) {
        mTransformer = transformer;
        return this;
    }

    /** Inflates the view shown behind the content and hands it to the transformer. */
    public SwipeBack setSwipeBackView(int layoutResId) {
        mBehind.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, mBehind, false);
        mBehind.addView(view);
        if (mTransformer != null) {
            mTransformer.onSwipeBackViewCreated(this, mActivity, view);
        }
        return this;
    }

    public SwipeBack setOnStateChangeListener(OnStateChangeListener listener) {
        mStateListener = listener;
        return this;
    }

    public SwipeBack setOnInterceptMoveEventListener(OnInterceptMoveEventListener listener) {
        mInterceptListener = listener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mState != STATE_CLOSED && mState != STATE_DRAGGING) {
            // sliding on its own (or gone): no touches until it is back in place
            return true;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDecided = false;
            mDragging = false;
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
            }
            mVelocityTracker = VelocityTracker.obtain();
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
        if (!mDecided && action == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                mDecided = true;
                boolean contentKeepsIt = mInterceptListener != null
                        && mInterceptListener.isViewDraggable(mContent, (int) dx, (int) mDownX, (int) mDownY);
                if (dx > Math.abs(dy) && !contentKeepsIt) {
                    startDrag(ev);
                }
            }
        }
        if (mDragging) {
            drag(ev, action);
            return true;
        }
        // the gesture stays here even when the content takes none of it, so that a swipe over a
        // view that ignores touches still reaches this layout
        return super.dispatchTouchEvent(ev) || action == MotionEvent.ACTION_DOWN;
    }

    private void startDrag(MotionEvent ev) {
        // the content loses the gesture it has seen so far
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        mDragging = true;
        mBehind.setVisibility(VISIBLE);
        setState(STATE_DRAGGING);
    }

    private void drag(MotionEvent ev, int action) {
        float offset = Math.max(0, Math.min(getWidth(), ev.getX() - mDownX));
        if (action == MotionEvent.ACTION_MOVE) {
            setOffset(offset);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            boolean flung = false;
            if (mVelocityTracker != null) {
                mVelocityTracker.computeCurrentVelocity(1000);
                flung = mVelocityTracker.getXVelocity() > mMinFlingVelocity;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
            boolean open = action == MotionEvent.ACTION_UP && (offset > getWidth() / 3f || flung);
            settle(open);
        }
    }

    private void settle(boolean open) {
        setState(open ? STATE_OPENING : STATE_CLOSING);
        float from = mContent.getTranslationX();
        float to = open ? getWidth() : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration((long) (mMaxAnimationDuration * Math.abs(to - from) / Math.max(1, getWidth())));
        animator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setOffset(to);
                if (open) {
                    setState(STATE_OPEN);
                    if (mTransformer != null) {
                        mTransformer.onSwipeBackCompleted(SwipeBack.this, mActivity);
                    }
                } else {
                    setState(STATE_CLOSED);
                    mBehind.setVisibility(INVISIBLE);
                    if (mTransformer != null) {
                        mTransformer.onSwipeBackReseted(SwipeBack.this, mActivity);
                    }
                }
            }
        });
        animator.start();
    }

    private void setOffset(float offset) {
        mContent.setTranslationX(offset);
        if (mStateListener != null) {
            mStateListener.onSlide(getWidth() > 0 ? offset / getWidth() : 0f, mState);
        }
        if (mTransformer != null) {
            mTransformer.onSwiping(this, offset, mState);
        }
    }

    private void setState(int state) {
        if (state != mState) {
            int oldState = mState;
            mState = state;
            if (mStateListener != null) {
                mStateListener.onStateChanged(oldState, state);
            }
        }
    }
}
