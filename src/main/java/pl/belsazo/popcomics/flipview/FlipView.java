/*
 * Pages through a ListAdapter with a folding-leaf animation, driven by a single flip distance.
 * setFlipDistance turns that distance into the current page, keeps the three page views around it
 * as children and sets which of them show. dispatchDraw reads the same distance to draw two still
 * halves and one turning half. Drags, flings, flipTo and the animators all move the view by
 * calling setFlipDistance; a settled flip is then reported through OnFlipListener. Drags past
 * either end go to an OverFlipper, and adapter changes rebuild the pages through the data set
 * observer.
 */
package pl.belsazo.popcomics.flipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;

import pl.belsazo.popcomics.R;

/**
 * Shows the pages of a ListAdapter one at a time and turns them like leaves folded along the
 * middle line: dragging up (or left, when flipping horizontally) brings the next page. The flip
 * distance counts FLIP_DISTANCE_PER_PAGE per page, so page i rests at i * 180. Only the previous,
 * current and next page views are children; the others go to the recycler.
 */
public class FlipView extends FrameLayout {

    public interface OnFlipListener {
        /**
         * Called when a flip settles on a page other than the one last reported.
         */
        void didShowPage(FlipView v, int position, long id);
    }

    /**
     * Called on each drag step beyond an end; overFlippingPrevious is true at the first page and
     * false past the last, and overFlipDistance is the over-flipper's absolute total.
     */
    public interface OnOverFlipListener {
        void onOverFlip(FlipView v, OverFlipMode mode, boolean overFlippingPrevious, float overFlipDistance, float flipDistancePerPage);
    }

    public interface OnFlipViewReady {
        /**
         * Called after each setAdapter, once the view has been laid out with the new pages.
         */
        void didFlipViewStarted();
    }

    /**
     * One adapter position with its view.
     */
    public static class Page {
        /**
         * Null only for a Page that was never filled; obtainPage always sets it from the adapter.
         */
        public View aView;
        int position;
        /**
         * The adapter's view type for this position, used as the recycler key when the view is
         * removed.
         */
        int viewType;
    }

    /**
     * Keeps removed page views by view type, to hand them back to the adapter as convertView.
     */
    public static class Recycler {
        /**
         * At most three views of each type are kept; addScrap drops any more.
         */
        private static final int MAX_SCRAPS_PER_TYPE = 3;
        private final SparseArray<ArrayList<View>> mScraps = new SparseArray<>();

        void addScrap(View view, int viewType) {
            // Views the adapter marks as not recyclable are never kept.
            if (viewType == ListAdapter.IGNORE_ITEM_VIEW_TYPE) {
                return;
            }
            ArrayList<View> heap = mScraps.get(viewType);
            if (heap == null) {
                heap = new ArrayList<>();
                mScraps.put(viewType, heap);
            }
            if (heap.size() < MAX_SCRAPS_PER_TYPE) {
                heap.add(view);
            }
        }

        /**
         * Returns the most recently added view of the type, or null when none is kept; null then
         * reaches the adapter as a fresh convertView.
         */
        View getScrap(int viewType) {
            ArrayList<View> heap = mScraps.get(viewType);
            if (heap == null || heap.isEmpty()) {
                return null;
            }
            return heap.remove(heap.size() - 1);
        }

        /**
         * Drops every kept view, so the next pages are built afresh by the adapter.
         */
        public void invalidateScraps() {
            mScraps.clear();
        }
    }

    /**
     * A page is 180 long, so the distance left over within a page is also the fold angle in
     * degrees.
     */
    static final float FLIP_DISTANCE_PER_PAGE = 180f;
    /**
     * Limit handed to the over-flipper's calculate, in flip-distance units.
     */
    private static final float MAX_OVER_FLIP_DISTANCE = 70f;
    private static final float PEEK_DISTANCE = 40f;
    /**
     * Milliseconds per page travelled; animateFlipTo caps the total at MAX_FLIP_DURATION.
     */
    private static final int FLIP_DURATION_PER_PAGE = 300;
    private static final int MAX_FLIP_DURATION = 1000;
    private static final int PEEK_DURATION = 400;
    /**
     * Out of 255, so even a fully shaded half stays partly visible.
     */
    private static final int MAX_SHADE_ALPHA = 130;
    private static final int INVALID_POINTER = -1;

    public Page mPreviousPage;
    public Page mCurrentPage;
    public Page mNextPage;
    public final Recycler mRecycler = new Recycler();

    private ListAdapter mAdapter;
    private int mPageCount = 0;
    /**
     * -1 whenever there are no pages; clearPages also resets it to -1 so the next setFlipDistance
     * always rebuilds the pages.
     */
    private int mCurrentPageIndex = -1;
    /**
     * Keeps didShowPage from being sent twice in a row for the same page.
     */
    private int mLastDispatchedPageIndex = -1;
    /**
     * Lies in 0 to maxFlipDistance, except during an over-flip, when it may go past the nearer
     * edge.
     */
    private float mFlipDistance = 0;
    private boolean mIsFlippingVertically = true;

    private OverFlipMode mOverFlipMode;
    private OverFlipper mOverFlipper;
    private boolean mIsOverFlipping = false;

    private OnFlipListener mOnFlipListener;
    private OnOverFlipListener mOnOverFlipListener;
    private OnFlipViewReady mOnFlipViewReady;
    /**
     * Set by setAdapter and cleared by the first later layout with a size, so the ready callback
     * runs once per adapter.
     */
    private boolean mReadyPending = false;

    /**
     * Any change or invalidation of the data drops all page views and builds them again.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshPages();
        }

        @Override
        public void onInvalidated() {
            refreshPages();
        }
    };

    // touch
    private final int mTouchSlop;
    /**
     * Both fling velocities are pixels per second; releaseFlip compares with the minimum, and the
     * maximum caps the velocity tracker.
     */
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private int mActivePointerId = INVALID_POINTER;
    private float mLastX;
    private float mLastY;
    /**
     * True once this view owns the current gesture and turns pages with it.
     */
    private boolean mIsFlipping = false;
    /**
     * True once the gesture has been given to the children; no flip starts again until the next
     * touch down.
     */
    private boolean mIsUnableToFlip = false;

    // animation
    private ValueAnimator mFlipAnimator;
    private ValueAnimator mPeekAnimator;

    // drawing
    private final Camera mCamera = new Camera();
    private final Matrix mMatrix = new Matrix();
    private final Rect mFirstHalfRect = new Rect();
    private final Rect mSecondHalfRect = new Rect();
    private final Paint mShadePaint = new Paint();

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlipView);
        // Orientation value 0 flips vertically and any other value flips horizontally;
        // overFlipMode is an index into OverFlipMode's constants, with 0 the default.
        mIsFlippingVertically = a.getInt(R.styleable.FlipView_orientation, 0) == 0;
        setOverFlipMode(OverFlipMode.values()[a.getInt(R.styleable.FlipView_overFlipMode, 0)]);
        a.recycle();

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging slop is the distance a finger must travel along the flip direction before a
        // drag becomes a flip.
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        mShadePaint.setColor(Color.BLACK);
        mShadePaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    // listeners and settings

    public void setOnFlipListener(OnFlipListener listener) {
        mOnFlipListener = listener;
    }

    public void setOnOverFlipListener(OnOverFlipListener listener) {
        mOnOverFlipListener = listener;
    }

    public void setOnFlipViewReady(OnFlipViewReady listener) {
        mOnFlipViewReady = listener;
    }

    public void setOverFlipMode(OverFlipMode overFlipMode) {
        // The over-flipper is rebuilt on each mode change. Where it is null, drags stop at the
        // ends and nothing extra is drawn there.
        mOverFlipMode = overFlipMode;
        mOverFlipper = OverFlipperFactory.create(this, overFlipMode);
    }

    boolean isFlippingVertically() {
        return mIsFlippingVertically;
    }

    // adapter

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's changes from rebuilding pages for the new
        // adapter.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // Cancelling before the pages are cleared stops a running animation from moving the flip
        // while the pages are being replaced.
        cancelAnimators();
        // The old adapter's views must not reach the new adapter as convertViews.
        clearPages(false);
        // Scraps kept from the old adapter are dropped as well.
        mRecycler.invalidateScraps();

        mAdapter = adapter;
        // Reset so the first page of the new adapter is reported even when its index matches the
        // last page reported.
        mLastDispatchedPageIndex = -1;
        mFlipDistance = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        // With a non-empty adapter, distance 0 builds pages 0 and 1, and no previous page exists.
        // With a null adapter there are no pages, and onLayout never sends the ready callback.
        refreshPages();

        mReadyPending = true;
        requestLayout();
        invalidate();
    }

    /**
     * The adapter position of the page shown, or -1 without pages.
     */
    public int getCurrentPage() {
        return mCurrentPageIndex;
    }

    private void clearPages(boolean recycle) {
        // With recycle false the views are removed and forgotten; setAdapter uses this for views
        // that belong to the old adapter.
        Page[] pages = {mPreviousPage, mCurrentPage, mNextPage};
        for (Page p : pages) {
            if (p != null) {
                removePage(p, recycle);
            }
        }
        mPreviousPage = null;
        mCurrentPage = null;
        mNextPage = null;
        mCurrentPageIndex = -1;
    }

    /**
     * Drops the page views and builds them again for the adapter's current data, keeping the
     * flip position inside the new page range.
     */
    private void refreshPages() {
        // Because clearPages leaves the index at -1, setFlipDistance always calls
        // setCurrentPageIndex, and every page is fetched again from the adapter. Any recycled
        // views reach it as convertViews.
        clearPages(true);
        mPageCount = mAdapter == null ? 0 : mAdapter.getCount();
        if (mPageCount == 0) {
            mFlipDistance = 0;
            invalidate();
            return;
        }
        // Keeps the flip inside the new range. Example: resting at 720 (page 4 of 5) when the data
        // shrinks to 3 pages gives a maximum of 360, so page 2 shows. No didShowPage is sent for
        // this.
        setFlipDistance(Math.max(0, Math.min(mFlipDistance, maxFlipDistance())));
    }

    private void removePage(Page page, boolean recycle) {
        if (page.aView != null) {
            removeView(page.aView);
            if (recycle) {
                mRecycler.addScrap(page.aView, page.viewType);
            }
        }
    }

    /**
     * Returns null for a position outside the adapter, so the first page has no previous page and
     * the last has no next page.
     */
    private Page obtainPage(int position, Page[] oldPages) {
        if (position < 0 || position >= mPageCount) {
            return null;
        }
        // A page still in range keeps its Page and view, so the adapter is not asked for it again.
        for (Page p : oldPages) {
            if (p != null && p.position == position) {
                return p;
            }
        }
        Page page = new Page();
        page.position = position;
        page.viewType = mAdapter.getItemViewType(position);
        View convertView = mRecycler.getScrap(page.viewType);
        page.aView = mAdapter.getView(position, convertView, this);
        // A convertView may still sit in another parent; it is detached there before being added
        // here.
        if (page.aView.getParent() != null) {
            ((ViewGroup) page.aView.getParent()).removeView(page.aView);
        }
        // New pages start hidden; setFlipDistance makes visible only those drawn at the current
        // distance.
        page.aView.setVisibility(View.INVISIBLE);
        addView(page.aView);
        return page;
    }

    private void setCurrentPageIndex(int index) {
        // Example: moving from index 3 to 4 keeps pages 3 and 4, builds page 5 and recycles page
        // 2. A jump from 3 to 8 builds all three new pages and recycles all three old ones.
        Page[] oldPages = {mPreviousPage, mCurrentPage, mNextPage};
        mCurrentPageIndex = index;
        mPreviousPage = obtainPage(index - 1, oldPages);
        mCurrentPage = obtainPage(index, oldPages);
        mNextPage = obtainPage(index + 1, oldPages);
        // Old pages are recycled only after the new ones are obtained, so their views are not
        // handed out as convertViews in this same call.
        for (Page p : oldPages) {
            if (p != null && p != mPreviousPage && p != mCurrentPage && p != mNextPage) {
                removePage(p, true);
            }
        }
    }

    /**
     * Returns null for any position other than the three pages held.
     */
    private Page pageAt(int position) {
        if (mCurrentPage != null && mCurrentPage.position == position) return mCurrentPage;
        if (mNextPage != null && mNextPage.position == position) return mNextPage;
        if (mPreviousPage != null && mPreviousPage.position == position) return mPreviousPage;
        return null;
    }

    private float maxFlipDistance() {
        // Zero for zero or one page; four pages give 540.
        return Math.max(0, mPageCount - 1) * FLIP_DISTANCE_PER_PAGE;
    }

    /**
     * Moves the flip to a distance: the nearest page becomes the current one and only the pages
     * that are drawn at that distance stay visible (and so touchable).
     */
    private void setFlipDistance(float distance) {
        // Example: at 250, round(1.39) makes page 1 current; first is 1 and the view lies between
        // pages, so pages 1 and 2 show. At 280, page 2 becomes current with pages 1 and 3 around
        // it, but pages 1 and 2 still show.
        mFlipDistance = distance;
        if (mPageCount > 0) {
            int nearest = Math.round(distance / FLIP_DISTANCE_PER_PAGE);
            // Clamped so an over-flip past either end keeps the end page current.
            nearest = Math.max(0, Math.min(nearest, mPageCount - 1));
            if (nearest != mCurrentPageIndex) {
                setCurrentPageIndex(nearest);
            }
            int first = (int) Math.floor(distance / FLIP_DISTANCE_PER_PAGE);
            boolean isBetweenPages = distance != first * FLIP_DISTANCE_PER_PAGE;
            Page[] pages = {mPreviousPage, mCurrentPage, mNextPage};
            for (Page p : pages) {
                if (p != null) {
                    // During an over-flip first can be -1 or the last index. Only one real page
                    // then matches, and it is the only one drawn.
                    boolean drawn = p.position == first || (isBetweenPages && p.position == first + 1);
                    int visibility = drawn ? View.VISIBLE : View.INVISIBLE;
                    if (p.aView.getVisibility() != visibility) {
                        p.aView.setVisibility(visibility);
                    }
                }
            }
        }
        invalidate();
    }

    // flipping from code

    /**
     * Shows the page at once. Throws IllegalArgumentException for a position outside the adapter.
     */
    public void flipTo(int page) {
        // Throws for every position when there are no pages. The report is sent at once, but only
        // if the page differs from the last one reported.
        checkPage(page);
        cancelAnimators();
        setFlipDistance(page * FLIP_DISTANCE_PER_PAGE);
        dispatchPageShown();
    }

    /**
     * Turns the leaves up to the page with an animation.
     */
    public void smoothFlipTo(int page) {
        // The page is reported only when the animation ends without being cancelled.
        checkPage(page);
        cancelAnimators();
        animateFlipTo(page);
    }

    /**
     * Turns the next page a little and back, as a hint that pages flip; when once is false the
     * hint repeats until the user touches the view.
     */
    public void peekNext(boolean once) {
        // Does nothing without pages or on the last page.
        if (mCurrentPageIndex < 0 || mCurrentPageIndex >= mPageCount - 1) {
            return;
        }
        cancelAnimators();
        // The peek starts from the current page's resting distance and goes 40 degrees toward the
        // next page.
        final float start = mCurrentPageIndex * FLIP_DISTANCE_PER_PAGE;
        mPeekAnimator = ValueAnimator.ofFloat(start, start + PEEK_DISTANCE);
        mPeekAnimator.setDuration(PEEK_DURATION);
        mPeekAnimator.setInterpolator(new DecelerateInterpolator());
        mPeekAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // With REVERSE, a repeat count of 1 runs out and back once.
        mPeekAnimator.setRepeatCount(once ? 1 : ValueAnimator.INFINITE);
        mPeekAnimator.addUpdateListener(animation -> setFlipDistance((float) animation.getAnimatedValue()));
        mPeekAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the exact resting distance after the last reversed run.
                setFlipDistance(start);
            }
        });
        mPeekAnimator.start();
    }

    private void checkPage(int page) {
        if (page < 0 || page >= mPageCount) {
            throw new IllegalArgumentException("No page " + page + " among " + mPageCount);
        }
    }

    private void animateFlipTo(final int page) {
        float target = page * FLIP_DISTANCE_PER_PAGE;
        // Example: from 250 to page 3 (540) is 1.61 pages, so 483 ms; from 540 to 0 is 900 ms;
        // more than 3.33 pages is held to 1000 ms. A zero distance still gets 1 ms.
        float pages = Math.abs(target - mFlipDistance) / FLIP_DISTANCE_PER_PAGE;
        mFlipAnimator = ValueAnimator.ofFloat(mFlipDistance, target);
        mFlipAnimator.setDuration(Math.min(MAX_FLIP_DURATION, Math.max(1, (int) (pages * FLIP_DURATION_PER_PAGE))));
        mFlipAnimator.setInterpolator(new DecelerateInterpolator());
        mFlipAnimator.addUpdateListener(animation -> setFlipDistance((float) animation.getAnimatedValue()));
        mFlipAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel also calls onAnimationEnd, so this flag stops a cancelled flip
            // from jumping to its target and reporting it.
            private boolean mCancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    // Sets the exact page distance so any float rounding from the animation cannot
                    // leave the view slightly between pages.
                    setFlipDistance(page * FLIP_DISTANCE_PER_PAGE);
                    dispatchPageShown();
                }
            }
        });
        mFlipAnimator.start();
    }

    private void cancelAnimators() {
        if (mFlipAnimator != null) {
            // The flip animator keeps its listeners; its cancelled flag already stops the end
            // handling.
            mFlipAnimator.cancel();
            mFlipAnimator = null;
        }
        if (mPeekAnimator != null) {
            ValueAnimator peek = mPeekAnimator;
            mPeekAnimator = null;
            // Peek listeners are removed before cancelling, so the end handler cannot pull the
            // distance back to the peek's start. A touch therefore catches the page where the peek
            // left it.
            peek.removeAllListeners();
            peek.cancel();
        }
    }

    private void dispatchPageShown() {
        // Nothing is reported while no page exists or when the page matches the last one reported.
        if (mCurrentPageIndex >= 0 && mCurrentPageIndex != mLastDispatchedPageIndex) {
            mLastDispatchedPageIndex = mCurrentPageIndex;
            if (mOnFlipListener != null) {
                mOnFlipListener.didShowPage(this, mCurrentPageIndex, mAdapter.getItemId(mCurrentPageIndex));
            }
        }
    }

    // layout

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size is needed so the listener can flip right away; with a null adapter the flag stays
        // set.
        if (mReadyPending && mAdapter != null && getWidth() > 0 && getHeight() > 0) {
            mReadyPending = false;
            // Posted, so the listener may flip (and add pages) outside of this layout pass.
            post(() -> {
                if (mOnFlipViewReady != null) {
                    mOnFlipViewReady.didFlipViewStarted();
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The two halves meet on the fold line: the middle row when flipping vertically, the
        // middle column otherwise.
        if (mIsFlippingVertically) {
            mFirstHalfRect.set(0, 0, w, h / 2);
            mSecondHalfRect.set(0, h / 2, w, h);
        } else {
            mFirstHalfRect.set(0, 0, w / 2, h);
            mSecondHalfRect.set(w / 2, 0, w, h);
        }
        // A camera far enough away keeps the folding half from swelling as it turns.
        float half = (mIsFlippingVertically ? h : w) / 2f;
        // Camera z is in inches at 72 pixels per inch, so the camera sits four half-lengths away
        // but never nearer than 8. Example: height 1440 gives a half of 720 and z -40.
        mCamera.setLocation(0, 0, -Math.max(8f, half * 4f / 72f));
    }

    // drawing

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Example: at 250, first is 1 and degrees 70. Page 1's first half is drawn plain, page 2's
        // second half shaded by 1 - 70/90, and page 1's second half turned by 70. At 300 (120
        // degrees), page 1's first half is shaded by 30/90 and page 2's first half turns at -60.
        // At exactly 90, no turning half is drawn.
        if (mPageCount > 0) {
            int first = (int) Math.floor(mFlipDistance / FLIP_DISTANCE_PER_PAGE);
            float degrees = mFlipDistance - first * FLIP_DISTANCE_PER_PAGE;
            Page pageA = pageAt(first);
            if (degrees == 0) {
                if (pageA != null) {
                    drawChild(canvas, pageA.aView, getDrawingTime());
                }
            } else {
                Page pageB = pageAt(first + 1);
                // The page being left keeps its first half, the page coming keeps its second half,
                // and one leaf turns between them: A's second half, then past 90 B's first half.
                if (pageA != null) {
                    drawHalf(canvas, pageA, mFirstHalfRect, degrees > 90 ? (degrees - 90) / 90f : 0);
                }
                if (pageB != null) {
                    drawHalf(canvas, pageB, mSecondHalfRect, degrees < 90 ? 1 - degrees / 90f : 0);
                }
                if (degrees < 90 && pageA != null) {
                    drawTurningHalf(canvas, pageA, mSecondHalfRect, degrees);
                } else if (degrees > 90 && pageB != null) {
                    drawTurningHalf(canvas, pageB, mFirstHalfRect, degrees - FLIP_DISTANCE_PER_PAGE);
                }
            }
        }
        // A true return from the over-flipper asks for another frame, so its effect keeps
        // animating.
        if (mOverFlipper != null && mOverFlipper.draw(canvas)) {
            postInvalidateOnAnimation();
        }
    }

    private void drawHalf(Canvas canvas, Page page, Rect half, float shade) {
        canvas.save();
        canvas.clipRect(half);
        drawChild(canvas, page.aView, getDrawingTime());
        if (shade > 0) {
            // Example: shade 0.5 gives alpha 65 of 255 black over the half.
            mShadePaint.setAlpha((int) (shade * MAX_SHADE_ALPHA));
            canvas.drawRect(half, mShadePaint);
        }
        canvas.restore();
    }

    private void drawTurningHalf(Canvas canvas, Page page, Rect half, float degrees) {
        canvas.save();
        mCamera.save();
        if (mIsFlippingVertically) {
            mCamera.rotateX(degrees);
        } else {
            mCamera.rotateY(-degrees);
        }
        mCamera.getMatrix(mMatrix);
        mCamera.restore();
        // The translations move the view's centre to the origin for the camera rotation and back
        // afterwards, so the leaf turns about the centre.
        mMatrix.preTranslate(-getWidth() / 2f, -getHeight() / 2f);
        mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.concat(mMatrix);
        // The clip is set after the matrix, so the half rectangle turns together with the page
        // content.
        canvas.clipRect(half);
        drawChild(canvas, page.aView, getDrawingTime());
        canvas.restore();
    }

    // touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no pages, touches are never taken from the children.
        if (mPageCount < 1) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger (a pinch) belongs to the page.
                if (!mIsFlipping) {
                    // A second finger before a flip starts blocks flipping for the rest of the
                    // gesture.
                    mIsUnableToFlip = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsFlipping && !mIsUnableToFlip) {
                    // Here a child that can still scroll the same way keeps the gesture.
                    checkStartFlip(ev, true);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
        }
        // Returning true steals the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return mIsFlipping;
    }

    /**
     * Gets the gesture after interception, or when no child took the down event. It returns true
     * so the rest of the gesture keeps coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPageCount < 1) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsFlipping) {
                    // No child took this touch, so the children are not asked.
                    checkStartFlip(ev, false);
                }
                if (mIsFlipping) {
                    int index = ev.findPointerIndex(mActivePointerId);
                    if (index >= 0) {
                        float x = ev.getX(index);
                        float y = ev.getY(index);
                        float deltaPx = mIsFlippingVertically ? y - mLastY : x - mLastX;
                        float size = mIsFlippingVertically ? getHeight() : getWidth();
                        mLastX = x;
                        mLastY = y;
                        if (size > 0) {
                            // Pixels become distance through the view's size along the flip
                            // direction. Example: height 1000 and a finger moving up 250 px adds
                            // 45, a quarter of a page.
                            dragBy(-deltaPx / size * FLIP_DISTANCE_PER_PAGE);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                // The newest finger takes over the drag, starting from its own position so the
                // page does not jump.
                mActivePointerId = ev.getPointerId(index);
                mLastX = ev.getX(index);
                mLastY = ev.getY(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (mIsFlipping) {
                    // Velocity is in pixels per second, capped by the maximum fling velocity.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mIsFlippingVertically
                            ? mVelocityTracker.getYVelocity(mActivePointerId)
                            : mVelocityTracker.getXVelocity(mActivePointerId);
                    releaseFlip(velocity);
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsFlipping) {
                    // A cancelled gesture settles on the nearest page.
                    releaseFlip(0);
                }
                endTouch();
                break;
        }
        return true;
    }

    private void touchDown(MotionEvent ev) {
        mActivePointerId = ev.getPointerId(0);
        mLastX = ev.getX();
        mLastY = ev.getY();
        mIsUnableToFlip = false;
        cancelAnimators();
        // A touch catches a page in mid-turn and goes on turning it.
        mIsFlipping = mFlipDistance != mCurrentPageIndex * FLIP_DISTANCE_PER_PAGE;
        if (mIsFlipping) {
            requestParentDisallowIntercept();
        }
    }

    private void checkStartFlip(MotionEvent ev, boolean askChildren) {
        int index = ev.findPointerIndex(mActivePointerId);
        if (index < 0) {
            return;
        }
        float x = ev.getX(index);
        float y = ev.getY(index);
        // The offsets are measured from the down point, as the last position is not updated until
        // a flip starts.
        float dx = x - mLastX;
        float dy = y - mLastY;
        float primary = mIsFlippingVertically ? dy : dx;
        float secondary = mIsFlippingVertically ? dx : dy;
        // The move must pass the slop along the flip direction and be larger than the sideways
        // move.
        if (Math.abs(primary) > mTouchSlop && Math.abs(primary) > Math.abs(secondary)) {
            if (askChildren && mCurrentPage != null
                    && canScroll(mCurrentPage.aView, false, (int) primary, (int) x, (int) y)) {
                mIsUnableToFlip = true;
                return;
            }
            mIsFlipping = true;
            // Resetting the last position here keeps the slop distance from turning the page in a
            // single jump.
            mLastX = x;
            mLastY = y;
            requestParentDisallowIntercept();
        } else if (Math.abs(secondary) > mTouchSlop) {
            mIsUnableToFlip = true;
        }
    }

    /**
     * True when a view under the point can still scroll along the flip direction.
     */
    private boolean canScroll(View v, boolean checkV, int delta, int x, int y) {
        // Searches from the last-drawn child, moving the point by each group's scroll and child
        // offset; view transforms are not taken into account.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int cx = x + scrollX;
                int cy = y + scrollY;
                if (child.getVisibility() == View.VISIBLE
                        && cx >= child.getLeft() && cx < child.getRight()
                        && cy >= child.getTop() && cy < child.getBottom()
                        && canScroll(child, true, delta, cx - child.getLeft(), cy - child.getTop())) {
                    return true;
                }
            }
        }
        // The root is called with checkV false, so only its descendants are asked whether they can
        // scroll.
        return checkV && (mIsFlippingVertically ? v.canScrollVertically(-delta) : v.canScrollHorizontally(-delta));
    }

    private void dragBy(float delta) {
        float min = 0;
        float max = maxFlipDistance();
        float raw = mFlipDistance + delta;
        // A drag back inside the range ends any over-flip and moves plainly.
        if (raw >= min && raw <= max) {
            if (mIsOverFlipping) {
                endOverFlip();
            }
            setFlipDistance(raw);
            return;
        }
        float edge = raw < min ? min : max;
        // Example with a maximum of 540: from 520, a drag of +50 gives raw 570 and old -20, reset
        // to 0, so calculate gets (0, 30, 70). At 560, a drag of +10 gives old 20 and an extra 10.
        float old = mFlipDistance - edge;
        // Only an over-flip beyond this same edge carries on; anything else starts from the edge.
        if ((edge == min && old > 0) || (edge == max && old < 0)) {
            old = 0;
        }
        float overFlip = mOverFlipper == null ? 0
                : mOverFlipper.calculate(old, raw - edge - old, MAX_OVER_FLIP_DISTANCE);
        // The distance becomes the edge plus the over-flipper's result, so setFlipDistance keeps
        // the end page current.
        mIsOverFlipping = true;
        setFlipDistance(edge + overFlip);
        if (mOnOverFlipListener != null && mOverFlipper != null) {
            mOnOverFlipListener.onOverFlip(this, mOverFlipMode, edge == min,
                    Math.abs(mOverFlipper.getTotalOverFlip()), FLIP_DISTANCE_PER_PAGE);
        }
    }

    private void endOverFlip() {
        mIsOverFlipping = false;
        if (mOverFlipper != null) {
            mOverFlipper.overFlipEnded();
        }
        invalidate();
    }

    private void releaseFlip(float velocity) {
        // Ending the over-flip first lets the release animation start from the edge page.
        if (mIsOverFlipping) {
            endOverFlip();
        }
        int target;
        // Example: a fling from 250 goes to page floor(1.39)+1 = 2 forward, or ceil(1.39)-1 = 1
        // back. A slow release rounds to the nearest page. Any result is clamped to the pages
        // present.
        if (Math.abs(velocity) > mMinFlingVelocity) {
            // A finger moving up (or left) gives a negative velocity and turns to the next page.
            target = velocity < 0
                    ? (int) Math.floor(mFlipDistance / FLIP_DISTANCE_PER_PAGE) + 1
                    : (int) Math.ceil(mFlipDistance / FLIP_DISTANCE_PER_PAGE) - 1;
        } else {
            target = Math.round(mFlipDistance / FLIP_DISTANCE_PER_PAGE);
        }
        target = Math.max(0, Math.min(target, mPageCount - 1));
        animateFlipTo(target);
    }

    private void endTouch() {
        mIsFlipping = false;
        mIsUnableToFlip = false;
        mActivePointerId = INVALID_POINTER;
        if (mVelocityTracker != null) {
            // The tracker is recycled after each gesture; trackVelocity obtains a fresh one on the
            // next event.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == mActivePointerId) {
            // Only when the lifted finger was the active one, the other of the first two fingers
            // takes over from its own position.
            int newIndex = index == 0 ? 1 : 0;
            mActivePointerId = ev.getPointerId(newIndex);
            mLastX = ev.getX(newIndex);
            mLastY = ev.getY(newIndex);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void requestParentDisallowIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimators();
        super.onDetachedFromWindow();
    }
}
