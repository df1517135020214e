/*
 * Shows every page of the current episode as a three-column grid of thumbnails and returns the
 * chosen page's zero-based position to the caller under RESULT_PAGE with RESULT_OK. onCreate reads
 * the orientation flag and current page from the launch parameters, fills mItems from the app's
 * current episode and scrolls so the current page sits near the top. As the grid scrolls,
 * didScroll slides a floating copy of the current page in at the top or bottom edge whenever that
 * page's row leaves the screen. A bottom-sheet number pad, toggled by the floating button, takes a
 * page number; keybGoPressed checks it, marks the cell through mGotoPage and scrolls to it.
 */
package pl.belsazo.popcomics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import pl.belsazo.popcomics.network.dto.Page;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.FastScrollWrapper;
import pl.belsazo.popcomics.ui.KeyboardLayout;
import pl.belsazo.popcomics.ui.RecyclerSpacer;
import pl.belsazo.popcomics.utils.Utils;

/**
 * Registered as the number pad's listener, so range, input, cancel and confirm events arrive
 * through the keyb* methods below.
 */
public class GoToPageActivity extends BasePoPActivity implements KeyboardLayout.KeyboardListener {
    /**
     * The value stored here is a zero-based grid index, not the page number printed on the card.
     */
    public static final String RESULT_PAGE = "result_page";
    /**
     * Read once in onCreate, default false; true locks landscape and switches both the activity
     * and the row layouts to their horizontal variants.
     */
    public static final String PARAM_IS_HORIZONTAL = "is_horizontal";
    /**
     * Zero-based index of the page being read; it colours its cell, fills both floating cards and
     * sets the initial scroll, defaulting to 0.
     */
    public static final String PARAM_CURRENT_PAGE = "param_current_page";
    /**
     * Minimum gap in milliseconds between two range alerts from showErrorForKb.
     */
    private static final long DELAY_BETWEEN_ALERTS = 2000L;
    @BindView(com.popcomics.R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Two copies of the current-page card, one above and one below the grid; didScroll reveals at
     * most one of them at a time.
     */
    @BindView(R.id.card_current_page_top)
    CardView mCardTop;
    @BindView(R.id.card_current_page_bottom)
    CardView mCardBottom;

    @BindView(R.id.main_list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scrollWrapper)
    FastScrollWrapper mScroller;
    @BindView(R.id.btnFloating)
    FloatingActionButton btnSearch;


    /**
     * Number pad that lives inside the bottom sheet driven by mBehaviourKb.
     */
    @BindView(R.id.lay_keyboard)
    KeyboardLayout layKeyboard;

    private ArrayList<Page> mItems;
    /**
     * mGotoPage holds the index picked on the number pad, or -1 when nothing is picked; onCreate
     * sets it to -1 so no cell starts enlarged.
     */
    private int mCurrentPage,mGotoPage=0;
    private AdapterGoToPage mAdapter;
    private boolean mIsHorizontal;
    /**
     * Each card has a single animator shared by its show and hide paths, so starting either
     * direction cancels the other.
     */
    private ValueAnimator mAnimatorBottom, mAnimatorTop;

    private BottomSheetBehavior<RelativeLayout> mBehaviourKb;
    /**
     * Time of the last range alert in epoch milliseconds, 0 until the first one.
     */
    private long mLastAlertTime=0L;

    @Override
    public void onBackPressed() {
        // Back first closes an open number pad; only when the sheet is already hidden does it
        // leave the activity.
        if (mBehaviourKb.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
        } else {
            closeKeyboard();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItems = new ArrayList<>();
        mIsHorizontal=getParamBool(PARAM_IS_HORIZONTAL,false);
        // The requested orientation and the inflated layout are chosen together so the grid rows
        // match the locked orientation.
        if (isVertical()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.a_goto_page);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.a_goto_page_horizontal);
        }
        // Binding has to follow setContentView, because the bound views come from the layout just
        // inflated.
        ButterKnife.bind(this);

        mToolbar.setNavigationIcon(R.drawable.ic_back_navi);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mCurrentPage = getParamInt(PARAM_CURRENT_PAGE, 0);
        mGotoPage=-1;

        mAdapter = new AdapterGoToPage();
        // Stable ids come from getItemId, which reads each page's own id.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);

        // The row arithmetic in didScroll derives from this span count of 3.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new RecyclerSpacer((int) Utils.dpToPx(3), (int) (Utils.dpToPx(6))));
        mScroller.initWithRecyclerView(mRecyclerView);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                clickSearch();
            }
        });
        mScroller.setGoToPageActivity(this);
        mScroller.setMinItems(20000);

        // initKb ends by closing the pad, so the sheet starts hidden.
        initKb();

        // Without a current episode the activity finishes and alerts, yet the rest of onCreate
        // still runs over the empty list, which is why the card fill below is wrapped.
        if (App.get().getCurrEpisode() == null) {
            finish();
            Utils.alert(getString(R.string.error_navigating_episode));
        } else {
            mItems.addAll(App.get().getCurrEpisode().pages);
            Stats.logEpisodeGotoOpened(mItems.size(), mFirebaseAnals);
            mAdapter.notifyDataSetChanged();
        }




        TextView txtTop = mCardTop.findViewById(R.id.txt_current_page);
        TextView txtBottom = mCardBottom.findViewById(R.id.txt_current_page);
        SimpleDraweeView imgTop = mCardTop.findViewById(R.id.imgMain);
        SimpleDraweeView imgBottom = mCardBottom.findViewById(R.id.imgMain);
        // mCurrentPage may lie outside the list, for example when it is empty, so a failed lookup
        // is only logged and the cards stay blank.
        try {
            Page item = mItems.get(mCurrentPage);
            txtBottom.setText(""+item.getPageNumber());
            txtTop.setText(""+item.getPageNumber());
            imgTop.setImageURI(item.getPageThumbUrl());
            imgBottom.setImageURI(item.getPageThumbUrl());
        } catch (Exception e) {
            Utils.logException(e);
        }
        mCardTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                clickCurrentCard();
            }
        });
        mCardBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                clickCurrentCard();
            }
        });
        // Both cards start off-screen and transparent without animation; didScroll decides later
        // which one to reveal.
        hideBottom(false);
        hideTop(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                didScroll(recyclerView, dx, dy);
            }
        });
        GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        // Places the current page's row first, 90 pixels below the grid's top edge.
        manager.scrollToPositionWithOffset(mCurrentPage, 90);
        // Scrolls to and redraws the number-pad pick only while it is still a valid index; any
        // failure is logged.
        mGotoRunnable =new Runnable() {
            @Override
            public void run() {
                try {
                    if (mGotoPage>=0 && mGotoPage<mItems.size()) {
                        scrollToItem(mGotoPage,50);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (final Exception e) {
                    Utils.logException(e);
                }
            }
        };


    }

    /**
     * Picking the floating card returns the page already being read.
     */
    private void clickCurrentCard() {
        clickCard(mCurrentPage);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    /**
     * Ends the activity with position as the result; callers get a zero-based index.
     */
    private void clickCard(int position) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_PAGE, position));
        Stats.logEpisodeGotoConfirmed(mFirebaseAnals);
        finish();
    }

    /**
     * Height in pixels of one grid cell, measured on the first scroll callback and cached; zero
     * until then.
     */
    private int mCellHeight;

    /**
     * Toggles the number pad; while the sheet is dragging or settling neither branch matches, and
     * the button is disabled in those states anyway.
     */
    private void clickSearch() {

        if (mBehaviourKb.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            showKeyboard();
        } else if (mBehaviourKb.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            closeKeyboard();
        }
    }

    /**
     * Resets the pad's value to -1, the value keybGoPressed treats as nothing typed, before hiding
     * the sheet.
     */
    private void closeKeyboard() {
        layKeyboard.setValue(-1);
        mBehaviourKb.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Chooses a floating card by comparing the current page's row with the first and last visible
     * rows. With 3 columns and mCurrentPage 10, currentRow is 3; if the first visible position is
     * 12, firstRow is 4, the current row has scrolled above the screen, so the top card shows and
     * the bottom card hides.
     */
    private void didScroll(RecyclerView recyclerView, int dx, int dy) {

        GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisible = manager.findFirstVisibleItemPosition();
        int lastVisible = manager.findLastVisibleItemPosition();
        int numberOfColumns = manager.getSpanCount();
        boolean inScope = true;
        int currentRow = mCurrentPage / numberOfColumns;
        int firstRow = firstVisible / numberOfColumns;
        int lastRow = lastVisible / numberOfColumns;
        // Measured from whichever cell is laid out first; every cell shares one height, so one
        // sample suffices.
        if ( mCellHeight<=0)
            mCellHeight = manager.getChildAt(0).getHeight();

        // Current row at or above the first visible row: the top card shows once the row is gone,
        // or when the first row's top is more than half a cell above the edge, e.g. cell 200 px
        // and top -150, which is below -100.
        if (firstRow >= currentRow) {
            View firstChild = manager.findViewByPosition(firstVisible);
            int top = firstChild.getTop();
            int addition = mCellHeight / 2;
            if (firstRow > currentRow || top < -addition) {
                showTop(true);
                hideBottom(true);
            }
            else
                inScope=false;
        } else if (currentRow >= lastRow){
            int height = manager.getHeight();
            int bottom = manager.findViewByPosition(lastVisible).getBottom();
            int addition = mCellHeight / 2;
            if (currentRow > lastRow || (height - bottom) < -addition) {
                showBottom(true);
                hideTop(true);
            }
            else
                inScope=false;
        }
        else
            inScope=false;

        // When the current row is comfortably on screen, both cards are hidden.
        if (!inScope) {
            hideBottom(true);
            hideTop(true);
        }
    }

    /**
     * Clamps a proposed y offset so the view ends above the floating button; with button y 1500,
     * view height 200 and val 1400, 1600 exceeds 1500 and val becomes 1300.
     */
    public int getMaxScrollForView(View who, int val) {
        float yLimit = btnSearch.getY();
        if (who.getHeight() + val > yLimit) {
            val = (int) (yLimit - who.getHeight());
        }
        return val;

    }

    /**
     * Each flag is set when an animation in that direction starts and cleared only by the
     * non-animated path, so a repeat request in the same direction is ignored while one runs.
     */
    private boolean isAnimatingHideBottom, isAnimatingShowBottom;
    private boolean isAnimatingHideTop, isAnimatingShowTop;

    /**
     * Slides the bottom card down by its height plus bottom margin, placing it fully below the
     * edge, while fading it; the non-animated path snaps to that state, disables the card and
     * cancels any animator. The cast needs the card's parent to be a CoordinatorLayout.
     */
    private void hideBottom(boolean animate) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mCardBottom.getLayoutParams();
        float endValue = mCardBottom.getHeight() + params.bottomMargin;

        final float finalEndValue = endValue;
        if (!animate) {
            isAnimatingHideBottom = false;
            mCardBottom.setTranslationY(finalEndValue);
            mCardBottom.setAlpha(0f);
            mCardBottom.setEnabled(false);
            if (mAnimatorBottom != null)
                mAnimatorBottom.cancel();
            return;
        }

        // Already at the hidden offset, so it snaps instead of animating a zero-length move, which
        // also settles alpha and enabled state.
        if (Math.abs(mCardBottom.getTranslationY() - finalEndValue) < 0.5f) {
            hideBottom(false);
            return;
        }
        if (!isAnimatingHideBottom) {
            if (mAnimatorBottom != null)
                mAnimatorBottom.cancel();
            if (animate) {
                mAnimatorBottom = ValueAnimator.ofFloat(mCardBottom.getTranslationY(), finalEndValue);
                mAnimatorBottom.setInterpolator(new FastOutLinearInInterpolator());
                mAnimatorBottom.setDuration(250);
                mAnimatorBottom.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        // Ending runs the non-animated path, which clears isAnimatingHideBottom
                        // and disables the card; ValueAnimator also calls onAnimationEnd after a
                        // cancel, so a cancelled hide snaps hidden as well.
                        hideBottom(false);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                        super.onAnimationCancel(animation);
                    }
                });
                mAnimatorBottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        // Alpha falls with the distance travelled: with an end offset of 200, a
                        // value of 50 gives 0.75; taking the minimum with the current alpha keeps
                        // a partly faded card from brightening.
                        float newAlpha = (1 - value / finalEndValue);
                        newAlpha = Math.min(newAlpha, mCardBottom.getAlpha());

                        mCardBottom.setAlpha(newAlpha);
                        mCardBottom.setTranslationY(value);
                    }
                });
                isAnimatingHideBottom = true;
                mAnimatorBottom.start();
            }
        }
    }

    /**
     * Mirror of hideBottom with a negative end offset, moving the card above the top edge; in the
     * fade both value and end are negative, so their ratio stays positive.
     */
    private void hideTop(boolean animate) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mCardTop.getLayoutParams();
        float endValue = mCardTop.getHeight() + params.topMargin;
        endValue = -endValue;
        final float finalEndValue = endValue;

        if (!animate) {
            isAnimatingHideTop = false;
            mCardTop.setTranslationY(finalEndValue);
            mCardTop.setAlpha(0f);
            mCardTop.setEnabled(false);
            if (mAnimatorTop  != null)
                mAnimatorTop.cancel();
            return;
        }

        if (Math.abs(mCardTop.getTranslationY() - finalEndValue) < 0.5f) {
            hideTop(false);
            return;
        }
        if (!isAnimatingHideTop) {
            if (mAnimatorTop  != null)
                mAnimatorTop.cancel();
            if (animate) {
                mAnimatorTop = ValueAnimator.ofFloat(mCardTop.getTranslationY(), finalEndValue);
                mAnimatorTop.setInterpolator(new FastOutLinearInInterpolator());
                mAnimatorTop.setDuration(250);
                mAnimatorTop.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        hideTop(false);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                        super.onAnimationCancel(animation);
                    }
                });
                mAnimatorTop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        float newAlpha = (1 - value / finalEndValue);
                        newAlpha = Math.min(newAlpha, mCardTop.getAlpha());

                        mCardTop.setAlpha(newAlpha);
                        mCardTop.setTranslationY(value);
                    }
                });
                isAnimatingHideTop = true;
                mAnimatorTop.start();
            }
        }
    }

    /**
     * Makes the pad a hideable bottom sheet that skips the collapsed state, so at rest it is
     * either hidden or expanded.
     */
    private void initKb() {
        mBehaviourKb = BottomSheetBehavior.from(layKeyboard);
        mBehaviourKb.setHideable(true);
        mBehaviourKb.setSkipCollapsed(true);

        mBehaviourKb.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
                // The button is disabled while the sheet moves, so clickSearch cannot fire
                // mid-transition.
                if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) {
                    btnSearch.setEnabled(false);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    // Expanded: the button is hidden, the typed text reset and the grid given room
                    // below for the pad.
                    btnSearch.setEnabled(false);
                    btnSearch.setVisibility(View.INVISIBLE);
                    layKeyboard.resetText();
                    updatePaddingForRecycler();
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    btnSearch.setEnabled(true);
                    btnSearch.setVisibility(View.VISIBLE);
                    updatePaddingForRecycler();
                }
            }

            @Override
            public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
                // Slide progress is only logged.
                Utils.log("slide offset %f", slideOffset);
            }
        });
        // Hands this activity to the pad as its listener for the keyb* callbacks.
        layKeyboard.init(this);
        closeKeyboard();
    }

    /**
     * Visible means fully opaque, so a card mid-animation counts as not visible.
     */
    boolean isBottomVisible() {
        return mCardBottom.getAlpha() == 1f;
    }

    boolean isTopVisible() {
        return mCardTop.getAlpha() == 1f;
    }


    private boolean isVertical() {
        return !mIsHorizontal;
    }

    @Override
    public void keybCancelled() {
        closeKeyboard();
    }

    @Override
    public int keybGetMaxNumberForKeyboard() {
        return mItems.size();
    }

    /**
     * Turns the typed page number into a position: typing 5 in a 40-page episode sets mGotoPage to
     * 4, scrolls there and redraws so that cell is enlarged. A value of -1 or anything outside
     * 1..size only raises the throttled alert and leaves the pad open.
     */
    @Override
    public void keybGoPressed() {

        int value=layKeyboard.getValue();
        if (value!=-1) {
            if (value < 1 || value > mItems.size()) {
                showErrorForKb();
            }else{
                mGotoPage=value-1;//Page numbers start at 1, positions at 0.
                scrollToItem(mGotoPage,50);
                // A full redraw both clears an earlier enlarged cell and applies the new one.
                mAdapter.notifyDataSetChanged();
                closeKeyboard();
            }
        }else{
            showErrorForKb();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        layKeyboard.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        layKeyboard.onPause();
    }

    @Override
    public void keybInputChanged(int length) {
        // Emptied input resets the pad's text.
        if (length==0){
            layKeyboard.resetText();
        }
    }

    private Runnable mGotoRunnable;
    /**
     * Requests a redraw of the picked cell before clearing mGotoPage; the rebind runs on a later
     * layout pass, by which time mGotoPage is -1, so the cell returns to normal size.
     */
    private void resetSelectionByKb(){
        if (mGotoPage>=0 && mGotoPage<mItems.size()) {
            mAdapter.notifyItemChanged(mGotoPage);
            mGotoPage = -1;
        }
    }

    @Override
    public void keybOutOfRange(final int value) {
        showErrorForKb();
    }


    /**
     * Throttled alert: after one at t=1000 ms, further calls stay silent until t passes 3000 ms.
     */
    private void showErrorForKb(){
        if (System.currentTimeMillis()> mLastAlertTime +DELAY_BETWEEN_ALERTS) {
            mLastAlertTime = System.currentTimeMillis();
            // The message is formatted with the page count as the allowed maximum.
            Utils.alert(String.format(getString(R.string.error_go_to_range),mItems.size()));
        }
    }

    /**
     * Gap is the smaller distance in positions from either visible edge; more than 9 jumps
     * directly, otherwise it smooth-scrolls. With visible 30..44 and target 50 the gaps are 20 and
     * 6, so 6 gives a smooth scroll.
     */
    private void scrollToItem(int position,int scrollOffset){
        GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int difToFirst = Math.abs(manager.findFirstVisibleItemPosition() - position);
        int difToLast = Math.abs(manager.findLastVisibleItemPosition() - position);
        int max = Math.min(difToFirst, difToLast);

        int maxNo=9;
        if ( max> maxNo ) {//if scrolling too far away just jump to the thing.
            manager.scrollToPositionWithOffset(position, scrollOffset);
            // Reruns the floating-card check right after the jump.
            didScroll(mRecyclerView, 1, 1);
        } else
            mRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * Holds the bound views of one grid cell.
     */
    class HolderPage extends RecyclerView.ViewHolder {

        @BindView(R.id.card_goto)
        FrameLayout cardGoto;
        @BindView(R.id.txt_page_number)
        TextView txtPageNumber;
        @BindView(R.id.imgMain)
        SimpleDraweeView imgMain;
        @BindView(R.id.lay_main)
        RelativeLayout layMain;
        @BindView(R.id.txt_seen)
        TextView txtSeen;
        /**
         * The row's root view, kept so the whole cell can be scaled.
         */
        final View view;

        HolderPage(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

    /**
     * Also supplies page-number labels to the fast-scroll wrapper through SectionNameProvider.
     */
    public class AdapterGoToPage extends RecyclerView.Adapter<HolderPage> implements FastScrollWrapper.SectionNameProvider {

        private AdapterGoToPage() {
        }

        @Override
        public HolderPage onCreateViewHolder(final ViewGroup parent, final int viewType) {

            View view;
            // Row layout follows the same orientation flag as the activity.
            if (isVertical())
                view = getLayoutInflater().inflate(R.layout.row_goto_page, parent, false);
            else
                view = getLayoutInflater().inflate(R.layout.row_goto_page_horizontal, parent, false);

            return new HolderPage(view);
        }

        @Override
        public void onBindViewHolder(final HolderPage holder, final int position) {

            final Page pageItem = mItems.get(position);
            // The picked cell is raised and scaled by 1.12; elevation is set only on API 21 and
            // above, where setElevation exists.
            if (position==mGotoPage) {
                if (Build.VERSION.SDK_INT >= 21) {
                    holder.cardGoto.setElevation(10);
                }
                // The current-page check below runs afterwards, so the current page keeps its
                // marker even when it is also the picked cell.
                holder.txtSeen.setVisibility(View.INVISIBLE);
                holder.view.setScaleY(1.12f);
                holder.view.setScaleX(1.12f);
            }else{
                // Holders are recycled, so scale and elevation must be reset for every other cell.
                if (Build.VERSION.SDK_INT >= 21) {
                    holder.cardGoto.setElevation(0);
                }
                holder.view.setScaleY(1);
                holder.view.setScaleX(1);
            }

            // The current page gets the yellow background and marker; every other cell gets grey.
            if (position == mCurrentPage) {
                holder.txtSeen.setVisibility(View.VISIBLE);
                holder.layMain.setBackgroundColor(getResources().getColor(R.color.secondaryYellow));

            } else {
                holder.txtSeen.setVisibility(View.INVISIBLE);
                holder.layMain.setBackgroundColor(Utils.colorFromString("#d3d3d3"));
            }

            holder.imgMain.setImageURI(pageItem.getPageThumbUrl());
            holder.txtPageNumber.setText("" + pageItem.getPageNumber());
            // The listener captures the bound position, so a tap returns that index.
            holder.cardGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    clickCard(position);
                }
            });
            holder.cardGoto.setClickable(true);
        }

        @Override
        public String getSectionName(final int position) {
            return ""+mItems.get(position).getPageNumber();
        }

        @Override
        public long getItemId(final int position) {
            long id = 0;
            try {
                id = mItems.get(position).getId().intValue();
            } catch (Exception e) {
                Utils.logException(e);
            }
            return id;
        }


        @Override
        public int getItemCount() {
            // Guards against a null list, reporting zero rows.
            return mItems != null ? mItems.size() : 0;
        }
    }

    /**
     * Slides the bottom card from its current offset back to 0 while fading it in; alpha is 1 -
     * value/startValue, so with start 200 a value of 50 gives 0.75.
     */
    private void showBottom(boolean animate) {
        if (!animate) {
            isAnimatingShowBottom = false;
            mCardBottom.setTranslationY(0);
            mCardBottom.setAlpha(1f);
            mCardBottom.setEnabled(true);
            if (mAnimatorBottom  != null)
                mAnimatorBottom.cancel();
            return;
        }
        float startValue = mCardBottom.getTranslationY();
        float endValue = 0;

        // A card already at 0 snaps instead, which also keeps startValue from being zero in the
        // alpha division.
        if (startValue==0){
            if (mAnimatorBottom  != null)
                mAnimatorBottom.cancel();
            showBottom(false);
            return;
        }
        if (!isAnimatingShowBottom) {
            if (mAnimatorBottom  != null)
                mAnimatorBottom.cancel();
            if (animate) {
                mAnimatorBottom = ValueAnimator.ofFloat(startValue, endValue);
                mAnimatorBottom.setInterpolator(new LinearOutSlowInInterpolator());
                mAnimatorBottom.setDuration(250);
                mAnimatorBottom.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        // Ending runs the non-animated path, which enables the card and clears
                        // isAnimatingShowBottom.
                        showBottom(false);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                        super.onAnimationCancel(animation);
                    }
                });
                mAnimatorBottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        mCardBottom.setAlpha((1 - value / startValue));
                        mCardBottom.setTranslationY(value);
                    }
                });
                isAnimatingShowBottom = true;
                mAnimatorBottom.start();
            }
        }
    }


    /**
     * The sheet callback in initKb then hides the button and pads the grid.
     */
    private void showKeyboard() {
        mBehaviourKb.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Mirror of showBottom; startValue is negative here, so value/startValue still runs from 1 to
     * 0.
     */
    private void showTop(boolean animate) {
        if (!animate) {
            isAnimatingShowTop = false;
            mCardTop.setTranslationY(0);
            mCardTop.setAlpha(1f);
            mCardTop.setEnabled(true);
            if (mAnimatorTop  != null)
                mAnimatorTop.cancel();
            return;
        }
        float startValue = mCardTop.getTranslationY();
        float endValue = 0;

        if (startValue==0){
            if (mAnimatorTop  != null)
                mAnimatorTop.cancel();
            showTop(false);
            return;
        }
        if (!isAnimatingShowTop) {
            if (mAnimatorTop  != null)
                mAnimatorTop.cancel();
            if (animate) {
                mAnimatorTop = ValueAnimator.ofFloat(startValue, endValue);
                mAnimatorTop.setInterpolator(new LinearOutSlowInInterpolator());
                mAnimatorTop.setDuration(250);
                mAnimatorTop.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        showTop(false);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                        super.onAnimationCancel(animation);
                    }
                });
                mAnimatorTop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        mCardTop.setAlpha((1 - value / startValue));
                        mCardTop.setTranslationY(value);
                    }
                });
                isAnimatingShowTop = true;
                mAnimatorTop.start();
            }
        }
    }

    /**
     * While the pad is open the grid's bottom padding equals the pad's height so the last rows can
     * scroll above it; otherwise it returns to 16 dp.
     */
    private void updatePaddingForRecycler() {
        if (mBehaviourKb.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            int kbSize;
            if (isVertical())
                kbSize = getResources().getDimensionPixelSize(R.dimen.goto_kb_size);
            else
                kbSize = getResources().getDimensionPixelSize(R.dimen.goto_kb_size_horizontal);
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mRecyclerView.getPaddingTop(), mRecyclerView.getPaddingRight(), kbSize);
        }

        else{
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mRecyclerView.getPaddingTop(), mRecyclerView.getPaddingRight(), (int) Utils.dpToPx(16));
        }
    }


}
