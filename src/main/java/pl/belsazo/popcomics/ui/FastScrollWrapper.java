/*
 * Overlays a fast-scroll track, thumb and section hint on a RecyclerView. initWithRecyclerView
 * must be called once the children are inflated: it binds them, listens for scrolling and starts
 * hidden. Scroll-state changes fade the track and hint in or out through one shared ValueAnimator,
 * guarded by two flags so repeated state events do not restart a running animation. Each scroll
 * moves the thumb and hint and updates the section label. The hint stays invisible while the
 * adapter has fewer than mMinItems items, and an optional GoToPageActivity can adjust where the
 * hint sits.
 */
package pl.belsazo.popcomics.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belsazo.popcomics.GoToPageActivity;
import pl.belsazo.popcomics.R;

public class FastScrollWrapper extends RelativeLayout {
    private GoToPageActivity mActivity;
    private int mMinItems;
    /**
     * The single animator shared by show and hide; starting either one cancels whichever is
     * running.
     */
    private ValueAnimator mAnimator;

    public interface SectionNameProvider {
         String getSectionName(int pos);
    }

    @BindView(R.id.lay_scroll_bar) RelativeLayout mTrack;
    @BindView(R.id.scoll_thumb) View mThumb;
    @BindView(R.id.lay_scroll_hint) View layHint;
    @BindView(R.id.txt_section) TextView txtSection;

    private RecyclerView mRecyclerView;
    private boolean isAnimatingHide;
    private boolean isAnimatingShow;


    public FastScrollWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initWithRecyclerView(RecyclerView mRecyclerView) {
        // Binding here uses this view as its own source, so the track, thumb, hint and label must
        // already be children of it.
        ButterKnife.bind(this, this);
        this.mRecyclerView = mRecyclerView;

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any non-idle state, dragging or settling, shows the bar; returning to idle
                // starts the delayed hide.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hideScroll(true);
                } else {
                    showScroll(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                updateThumb();
            }
        });

        hideScroll(false);
    }

    /**
     * With animate false the bar snaps fully shown. The animated path fades from the hint's
     * current alpha to 1 over 250 ms, and its end callback snaps to the final state and clears
     * isAnimatingShow.
     */
    private void showScroll(boolean animate) {
        if(!animate) {
            isAnimatingShow = false;
            setHintAlpha(1f);
            mTrack.setScaleX(1f);

            if(mAnimator != null) mAnimator.cancel();
            return;
        }

        if(isAnimatingShow) return;
        if(mAnimator != null) mAnimator.cancel();

        if(animate) {
            mAnimator = ValueAnimator.ofFloat(layHint.getAlpha(), 1f);
            mAnimator.setInterpolator(new FastOutLinearInInterpolator());
            mAnimator.setDuration(250);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    showScroll(false);
                }
            });
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float v = (float) animation.getAnimatedValue();

                    setHintAlpha(v);
                    mTrack.setScaleX(v);
                }
            });
            isAnimatingShow = true;
            mAnimator.start();
        }
    }

    /**
     * The hint takes the given alpha only when an adapter exists and has at least mMinItems items,
     * otherwise it stays at 0; with mMinItems at its default of 0, any attached adapter qualifies.
     */
    private void setHintAlpha(float v) {
        boolean hasItems = true;

        if(mRecyclerView == null || mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() < mMinItems) {
            hasItems = false;
        }

        if(hasItems) {
            layHint.setAlpha(v);
        } else {
            layHint.setAlpha(0);
        }
    }

    private boolean isScrollVisible() {
        return mTrack.getScaleX() == 1.f;
    }

    /**
     * Mirror of showScroll: it hides instantly, or after a 200 ms delay fades hint alpha and track
     * scale to 0 over 250 ms. Its end callback snaps to the hidden state and clears
     * isAnimatingHide.
     */
    private void hideScroll(boolean animate) {
        if(!animate) {
            isAnimatingHide = false;
            setHintAlpha(0f);
            mTrack.setScaleX(0f);

            if(mAnimator != null) mAnimator.cancel();
        }

        if(isAnimatingHide) return;
        if(mAnimator != null) mAnimator.cancel();

        if(animate) {
            mAnimator = ValueAnimator.ofFloat(layHint.getAlpha(), 0f);
            mAnimator.setInterpolator(new LinearOutSlowInInterpolator());
            mAnimator.setDuration(250);
            mAnimator.setStartDelay(200);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hideScroll(false);
                }
            });
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float v = (float) animation.getAnimatedValue();

                    setHintAlpha(v);
                    mTrack.setScaleX(v);
                }
            });
            isAnimatingHide = true;
            mAnimator.start();
        }
    }

    private void updateThumb() {
        if(mRecyclerView == null || getAdapter() == null) return;
        if(!(mRecyclerView.getLayoutManager() instanceof GridLayoutManager )) return;

        // The thumb travels over the view height minus its own height, so at progress 1 its bottom
        // meets the bottom edge; e.g. height 1000, thumb 100 and progress 0.5 give 450.
        float thumbY = getProgress() * getHeightForProgress();
        this.mThumb.setTranslationY(thumbY);

        // keep the hint vertically centered on the thumb
        int translationY = (int) (thumbY + (mThumb.getHeight() - layHint.getHeight()) / 2);
        // E.g. thumb 100 and hint 60 shift the hint by 20 to 470; when an activity is attached,
        // its getMaxScrollForView result replaces that position.
        if(mActivity != null) {
            translationY = mActivity.getMaxScrollForView(layHint, translationY);
        }
        layHint.setTranslationY(translationY);

        if(getAdapter() instanceof  SectionNameProvider) {
            // Progress is mapped to an item index by rounding over the last index, e.g. 0.5 with
            // 11 items gives position 5, and the adapter names that section.
            int pos = Math.round(getProgress() * (getAdapter().getItemCount()-1));
            String name = ((SectionNameProvider)getAdapter()).getSectionName(pos);
            txtSection.setText(name);
        }
    }

    /**
     * Returns the fraction of the scrollable distance already scrolled, e.g. offset 300 with
     * content 2000 and visible extent 800 gives 300/1200 = 0.25, or -1 when no RecyclerView is
     * attached.
     */
    private float getProgress() {
        float progress = -1;
        if (mRecyclerView != null) {
            int mRealScrollRange = mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
            int mRealCurrentScrollY = mRecyclerView.computeVerticalScrollOffset();
           
            // Float division; when the content fits on screen the range is 0 and progress is 0.
            progress = mRealScrollRange > 0 ? (float) mRealCurrentScrollY / (float) mRealScrollRange : 0f;
        }
        return progress;
    }

    private int getHeightForProgress() {
        return getHeight() - mThumb.getHeight();
    }

    private RecyclerView.Adapter getAdapter() {
        if(mRecyclerView != null) {
            return mRecyclerView.getAdapter();
        } else {
            return null;
        }
    }

    public void setGoToPageActivity(GoToPageActivity activity) {
        this.mActivity = activity;
    }

    public void setMinItems(int min) {
        this.mMinItems = min;
    }
}
