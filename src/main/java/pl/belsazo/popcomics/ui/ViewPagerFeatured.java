/*
 * Featured-header pager that swaps ViewPager's private mScroller field by reflection for one with
 * a fixed 370 ms decelerating scroll, and limits horizontal scrolling using the first and last
 * real page indices from mHolder. If the reflection fails, the stack trace is printed and the
 * default scroller stays.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import pl.belsazo.popcomics.fragments.HolderFeaturedHeader;
import pl.belsazo.popcomics.utils.Utils;

public class ViewPagerFeatured extends ViewPager {
    public HolderFeaturedHeader mHolder;
    private float initialXValue;

    public ViewPagerFeatured(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMyScroller();
    }

    private void setMyScroller() {
        try {

            Class<?> viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new MyScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * override in order to stop scrolling most right and most left on drag
     */
    @Override
    public boolean canScrollHorizontally(int direction) {//directions are -1 and +1

        // Without a holder, ViewPager's default check applies.
        if (mHolder == null) return super.canScrollHorizontally(direction);

        int clientWidth = getClientWidth();
        int scrollX = getScrollX();
        boolean canScrollInfinity = false;
        int indexFirst = mHolder.getIndexForFirstReal();
        int indexLast = mHolder.getIndexForLastReal();

        // Example: clientWidth 1000, indexFirst 1 and indexLast 5 allow left scrolling only when
        // scrollX > 300 and right scrolling only when scrollX < 3700; a direction of 0 always
        // returns false.
        if(direction < 0){
            //look for left
            if(scrollX > (int) (clientWidth * (indexFirst - 1f + .3f ))){
                //only block hard dragging
                canScrollInfinity = true;
            }

        }else if(direction > 0){
            //look for right
            if(scrollX < (int)(clientWidth * (indexLast - 1f - .3f))){
                canScrollInfinity = true;
            }
        }

        Utils.log("pager-- direction %d, scrollx: %d can scroll: %b, width %d scrollX %d indexFirst = %d, indexLast = %d", direction , scrollX, canScrollInfinity, clientWidth, scrollX, indexFirst, indexLast);

        return canScrollInfinity;
    }


    /**
     * Width without padding, the page width ViewPager uses for scroll offsets.
     */
    private int getClientWidth(){
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * scroller that always uses a fixed scroll duration
     */
    private class MyScroller extends Scroller {
        private MyScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int x, int y, int dx, int dy, int duration) {
            // The requested duration is ignored, so every scroll started through this scroller
            // takes 370 ms.
            super.startScroll(x, y, dx, dy, 370);
        }
    }
}
