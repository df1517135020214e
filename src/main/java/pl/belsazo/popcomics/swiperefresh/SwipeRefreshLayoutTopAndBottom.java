/*
 * Turns vertical drags on the first child other than the circle into a pull-to-refresh gesture,
 * with a spinner coming in from the pulled edge. onInterceptTouchEvent watches each gesture until
 * checkStartDrag decides that a pull has begun: the finger must be past the touch slop and the
 * scrolling view must no longer scroll toward that edge. From then on onTouchEvent feeds
 * pullDistance into moveCircle. On release, finishPull either starts a refresh or hides the
 * circle. These steps share mPullEdge, mBeingDragged, mInitialDragY and mActivePointerId, and
 * mRefreshing turns off all touch handling until setRefreshing(false) is called.
 */
package pl.belsazo.popcomics.swiperefresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import java.lang.ref.WeakReference;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.StoryShowActivity;

/**
 * Pull to refresh from the top and, when the direction allows it, from the bottom: pulling the
 * content down while it is at its top (or up while it is at its bottom) draws a spinner in from
 * that edge, and letting go far enough keeps it spinning and tells the listener which edge was
 * pulled. Inside the story screen (mStoryShow) the edges are those of the list shown by the
 * current tab.
 */
public class SwipeRefreshLayoutTopAndBottom extends ViewGroup {

    public enum SwipyRefreshLayoutDirection {
        TOP,
        BOTTOM,
        BOTH
    }

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    /**
     * The circle travels half as far as the finger: a 100 px drag past the slop gives a pull
     * distance of 50 px.
     */
    private static final float DRAG_RATE = .5f;
    private static final int CIRCLE_DIAMETER_DP = 40;
    /**
     * Pull distance that a release must exceed to start a refresh; at density 2 it is 144 px, so
     * the finger must travel more than 288 px past the slop.
     */
    private static final int TRIGGER_DISTANCE_DP = 72;
    private static final int ANIMATION_DURATION = 200;
    private static final int INVALID_POINTER = -1;

    /**
     * When set and the activity is still alive, the activity's current list decides whether an
     * edge can still scroll; the weak reference does not keep the activity reachable.
     */
    public WeakReference<StoryShowActivity> mStoryShow;

    /**
     * Found lazily by ensureTarget and then kept; it is laid out over the padded area and stays
     * null if the circle is the only child.
     */
    private View mTarget;
    /**
     * A child of this layout, placed by layoutCircle just outside the pulled edge and brought into
     * view only through translationY.
     */
    private final ImageView mCircleView;
    private final CircularProgressDrawable mProgress;
    private final int mCircleDiameter;
    private final int mTriggerDistance;
    private final int mTouchSlop;

    private OnRefreshListener mListener;
    private SwipyRefreshLayoutDirection mDirection = SwipyRefreshLayoutDirection.TOP;
    /**
     * The edge of the pull under way, or of the refresh shown: TOP or BOTTOM.
     */
    private SwipyRefreshLayoutDirection mPullEdge = SwipyRefreshLayoutDirection.TOP;
    /**
     * True from a release past the trigger, or from setRefreshing(true), until
     * setRefreshing(false); while it is true, touches are not handled here.
     */
    private boolean mRefreshing = false;
    private boolean mBeingDragged = false;
    /**
     * Y of the ACTION_DOWN, compared with later moves to detect the slop.
     */
    private float mInitialDownY;
    /**
     * Start of the pull, set by checkStartDrag one slop away from the down point so the circle
     * starts from zero instead of jumping by the slop.
     */
    private float mInitialDragY;
    /**
     * Pointer whose movement drives the pull; onSecondaryPointerUp hands this role on when that
     * pointer lifts.
     */
    private int mActivePointerId = INVALID_POINTER;

    public SwipeRefreshLayoutTopAndBottom(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutTopAndBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes in pixels: at density 3 the circle is 120 px wide and the trigger is 216 px.
        mCircleDiameter = (int) (CIRCLE_DIAMETER_DP * density);
        mTriggerDistance = (int) (TRIGGER_DISTANCE_DP * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setColorSchemeColors(ContextCompat.getColor(context, R.color.primaryBlue));
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        // The outline is one pixel per density unit, but never thinner than 1 px.
        circle.setStroke(Math.max(1, (int) density), Color.LTGRAY);
        mCircleView = new ImageView(context);
        mCircleView.setBackground(circle);
        mCircleView.setImageDrawable(mProgress);
        // Hidden until a pull starts or a refresh is shown.
        mCircleView.setVisibility(View.GONE);
        // Added in the constructor, before any child from the layout; ensureTarget and onMeasure
        // treat it apart from the content.
        addView(mCircleView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children from the layout come after the circle; it has to be drawn over them.
        bringChildToFront(mCircleView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * TOP, BOTTOM or BOTH: the edges that may be pulled.
     */
    public void setDirection(SwipyRefreshLayoutDirection direction) {
        mDirection = direction;
    }

    /**
     * Shows or hides the spinning circle without calling the listener.
     */
    public void setRefreshing(boolean refreshing) {
        // A repeated call with the same value does nothing, so a running show or hide animation is
        // not restarted.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            // Uses the last mPullEdge, so a refresh started from code shows at the top unless the
            // previous pull was from the bottom.
            showCircleAtRest();
        } else {
            hideCircle();
        }
    }

    // measure and layout

    private void ensureTarget() {
        // The search runs only until a target is found; after that the stored view is reused.
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mCircleView) {
                    mTarget = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the given sizes whatever the spec mode; the content gets exactly that size minus
        // padding, clamped at zero.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        ensureTarget();
        if (mTarget != null) {
            mTarget.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        // The circle always has its fixed diameter, whatever size this view is.
        mCircleView.measure(MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (mTarget != null) {
            // The content fills the area inside the padding.
            mTarget.layout(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        layoutCircle();
    }

    /**
     * The circle rests just outside the edge of the pull; its translation brings it in.
     */
    private void layoutCircle() {
        // Centred horizontally. At TOP the circle's bottom edge meets this view's top, and at
        // BOTTOM its top edge meets this view's bottom, so with zero translation it lies outside
        // the view's bounds.
        int left = (getWidth() - mCircleDiameter) / 2;
        int top = mPullEdge == SwipyRefreshLayoutDirection.TOP ? -mCircleDiameter : getHeight();
        mCircleView.layout(left, top, left + mCircleDiameter, top + mCircleDiameter);
    }

    // touch

    private View scrollingView() {
        // Prefers the story screen's current list when the activity is alive and returns one;
        // otherwise it falls back to the content child.
        StoryShowActivity storyShow = mStoryShow != null ? mStoryShow.get() : null;
        if (storyShow != null) {
            View list = storyShow.getCurrentRecyclerView();
            if (list != null) {
                return list;
            }
        }
        ensureTarget();
        return mTarget;
    }

    private boolean canPull(SwipyRefreshLayoutDirection edge) {
        // With TOP only top pulls are allowed, with BOTTOM only bottom pulls, and with BOTH either
        // one.
        if (mDirection != SwipyRefreshLayoutDirection.BOTH && mDirection != edge) {
            return false;
        }
        // With no view to ask, a pull on an allowed edge always starts.
        View view = scrollingView();
        // A view that can still scroll towards the edge takes the gesture itself.
        return view == null || !view.canScrollVertically(edge == SwipyRefreshLayoutDirection.TOP ? -1 : 1);
    }

    private void checkStartDrag(float y) {
        if (mBeingDragged) {
            return;
        }
        // Positive dy means the finger moved down, which pulls from the top; negative dy pulls
        // from the bottom. With a 16 px slop, a move 20 px down starts a top pull only if the list
        // cannot scroll up.
        float dy = y - mInitialDownY;
        if (dy > mTouchSlop && canPull(SwipyRefreshLayoutDirection.TOP)) {
            mPullEdge = SwipyRefreshLayoutDirection.TOP;
            // Shifted by the slop so that pullDistance is zero when the drag starts: a down at 300
            // with a 16 px slop gives 316.
            mInitialDragY = mInitialDownY + mTouchSlop;
        } else if (dy < -mTouchSlop && canPull(SwipyRefreshLayoutDirection.BOTTOM)) {
            mPullEdge = SwipyRefreshLayoutDirection.BOTTOM;
            mInitialDragY = mInitialDownY - mTouchSlop;
        } else {
            return;
        }
        mBeingDragged = true;
        // Stops any show or hide animation and places the circle at the new edge before making it
        // visible, so it does not appear at the old edge or in mid-animation.
        mCircleView.animate().cancel();
        mCircleView.setTranslationY(0);
        layoutCircle();
        mProgress.stop();
        // During the pull the arrowhead shows and the arc starts empty; moveCircle grows it.
        mProgress.setArrowEnabled(true);
        mProgress.setStartEndTrim(0f, 0f);
        mCircleView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // No interception while refreshing or without content, so the children get the touches.
        if (!isEnabled() || mRefreshing || mTarget == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                // Each gesture starts undecided.
                mBeingDragged = false;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                // The active pointer is not in this event, so nothing is done.
                if (index < 0) {
                    return false;
                }
                checkStartDrag(ev.getY(index));
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                break;
        }
        // Returning true takes the rest of the gesture from the children; onTouchEvent then
        // receives the moves.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            // Reached when no child took the down, so this view sees the gesture from its start.
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mBeingDragged = false;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                checkStartDrag(y);
                if (mBeingDragged) {
                    // Runs on every move once the pull has begun, including the move that starts
                    // it.
                    moveCircle(pullDistance(y));
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (mBeingDragged) {
                    mBeingDragged = false;
                    // If the active pointer is missing from this event, the pull counts as zero
                    // and the circle hides.
                    finishPull(index < 0 ? 0 : pullDistance(ev.getY(index)));
                }
                mActivePointerId = INVALID_POINTER;
                // Returns false for the release and clears the pointer whether or not a pull was
                // under way.
                return false;
            }
            // A cancelled gesture never starts a refresh.
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    finishPull(0);
                }
                mActivePointerId = INVALID_POINTER;
                return false;
        }
        // Consumes the down and the moves, so the rest of the gesture keeps coming here.
        return true;
    }

    private float pullDistance(float y) {
        // The sign is flipped for BOTTOM so that pulling away from the edge is positive: dragging
        // 200 px up from mInitialDragY gives -(-200 × 0.5) = 100.
        float distance = (y - mInitialDragY) * DRAG_RATE;
        return mPullEdge == SwipyRefreshLayoutDirection.TOP ? distance : -distance;
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        // When the active pointer lifts, the pull follows one of the first two pointers: index 0
        // hands over to index 1, and any other index to index 0.
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == mActivePointerId) {
            mActivePointerId = ev.getPointerId(index == 0 ? 1 : 0);
        }
    }

    // the circle

    private void moveCircle(float distance) {
        // Travel is never negative and is capped at 1.5 times the trigger; fraction reaches 1 at
        // the trigger. With a 144 px trigger, a distance of 72 gives fraction 0.5, an arc from 0
        // to 0.4 and rotation 0.25; a distance of 300 is capped to 216, with fraction 1 and
        // rotation 0.75.
        float shown = Math.max(0, Math.min(distance, mTriggerDistance * 1.5f));
        float fraction = Math.min(1f, shown / mTriggerDistance);
        mProgress.setArrowScale(fraction);
        mProgress.setStartEndTrim(0f, .8f * fraction);
        mProgress.setProgressRotation(shown / mTriggerDistance * .5f);
        // Moves down into view at TOP and up at BOTTOM.
        mCircleView.setTranslationY(mPullEdge == SwipyRefreshLayoutDirection.TOP ? shown : -shown);
    }

    private void finishPull(float distance) {
        // Strictly greater: a release exactly at the trigger hides the circle.
        if (distance > mTriggerDistance) {
            // Set before the listener runs, so a listener that calls setRefreshing(false) at once
            // hides the circle again.
            mRefreshing = true;
            showCircleAtRest();
            if (mListener != null) {
                // The listener learns which edge was pulled.
                mListener.onRefresh(mPullEdge);
            }
        } else {
            hideCircle();
        }
    }

    private void showCircleAtRest() {
        layoutCircle();
        mCircleView.setVisibility(View.VISIBLE);
        mProgress.setArrowEnabled(false);
        mProgress.start();
        // Resting offset is the diameter plus half the gap to the trigger: 40 + (72 − 40) / 2 = 56
        // dp, so the circle sits 16 dp inside the edge.
        float rest = mCircleDiameter + (mTriggerDistance - mCircleDiameter) / 2f;
        // Cancelled first so this animation replaces whatever the pull or a hide was doing.
        mCircleView.animate().cancel();
        mCircleView.animate()
                .translationY(mPullEdge == SwipyRefreshLayoutDirection.TOP ? rest : -rest)
                .setDuration(ANIMATION_DURATION)
                .start();
    }

    private void hideCircle() {
        mProgress.stop();
        mCircleView.animate().cancel();
        mCircleView.animate()
                .translationY(0)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    // Hides the circle only if neither a refresh nor a new pull began during the
                    // animation; in those cases it stays visible.
                    if (!mRefreshing && !mBeingDragged) {
                        mCircleView.setVisibility(View.GONE);
                    }
                })
                .start();
    }
}
