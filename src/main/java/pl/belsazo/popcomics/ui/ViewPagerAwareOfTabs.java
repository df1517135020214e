/*
 * ViewPager that turns touches it receives into clicks on tab labels of a linked SlidingTabLayout.
 * Every event goes through checkEventWithTabs from both the intercept and touch handlers before
 * normal pager handling. A DOWN inside a TextViewWithAlternateClick in the tab strip remembers
 * that tab, MOVE adds up the path travelled, and an UP within MAX_TRAVEL_DISTANCE calls the tab's
 * click listener. The tabs and the current tab are held weakly, so a freed tab layout just
 * disables the check.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

import pl.belsazo.popcomics.utils.Utils;

public class ViewPagerAwareOfTabs extends ViewPager{

    //a hook to tabs can dispatch events to them !
    public WeakReference<SlidingTabLayout> mTabs;

    /**
     * Tab pressed at the last DOWN; null when no tap is in progress or the finger moved too far.
     */
    private WeakReference<TextViewWithAlternateClick> mCurrentTextView;

    /**
     * distance is the summed path length since the DOWN, in raw pixels, not the straight-line
     * displacement.
     */
    private float distance, lastXForTabCheck, lastYForTabCheck;

    private final float MAX_TRAVEL_DISTANCE;

    //raw Y of the last touch event seen by this pager
    public float mLastYRaw;

    /**
     * Pagers created in code get a 15dp threshold, half the 30dp used by the XML constructor.
     */
    public ViewPagerAwareOfTabs(Context context) {
        super(context);
        MAX_TRAVEL_DISTANCE = Utils.dpToPx(15);
    }

    public ViewPagerAwareOfTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        MAX_TRAVEL_DISTANCE = Utils.dpToPx(30);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        checkEventWithTabs(event);

        return super.onTouchEvent(event);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        checkEventWithTabs(event);
        return super.onInterceptTouchEvent(event);
    }


    private void checkEventWithTabs(MotionEvent event) {

        // Recorded before the tab checks, so it updates even when no tabs are linked.
        mLastYRaw = event.getRawY();
        SlidingTabLayout tabs = mTabs != null ? mTabs.get() : null;//weak reference, maybe freed

        SlidingTabStrip tabStrip = null;
        if(tabs != null && tabs.mTabStrip != null){
            tabStrip = tabs.mTabStrip;
        }

        if(tabStrip == null) return;
        TextViewWithAlternateClick tabView = null;

        if(mCurrentTextView != null && mCurrentTextView.get() != null){
            tabView = mCurrentTextView.get();
        }

        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Only the first tab containing the DOWN is taken.
            for(int i=0;i<tabStrip.getChildCount();i++){
                View child = tabStrip.getChildAt(i);
                if(child instanceof TextViewWithAlternateClick){

                    if(Utils.isEventInView((TextViewWithAlternateClick)child, event)){
                        mCurrentTextView = new WeakReference<TextViewWithAlternateClick>((TextViewWithAlternateClick) child);
                        distance = 0f;
                        lastXForTabCheck = event.getRawX();
                        lastYForTabCheck = event.getRawY();

                        mCurrentTextView.get().setPressed(true);
                        mCurrentTextView.get().setPressed(false);
                        break;

                    }
                }
            }
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            if(tabView != null){

                float deltaX = lastXForTabCheck - event.getRawX();
                float deltaY = lastYForTabCheck - event.getRawY();
                // Example: moving (0, 0) to (3, 4) to (3, 0) adds 5 + 4 = 9 px, although the
                // finger ends only 3 px from where it started.
                distance += Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                lastXForTabCheck = event.getRawX();
                lastYForTabCheck = event.getRawY();

                if(distance > MAX_TRAVEL_DISTANCE){
                    mCurrentTextView = null;
                }
            }
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            // mCurrentTextView is cleared after UP, so a later UP needs a new DOWN on a tab to fire.
            if(tabView != null && distance <= MAX_TRAVEL_DISTANCE){
                if(tabView.mClickListener != null){
                    tabView.mClickListener.onClick(tabView);
                }

            }
            // Both handlers can pass the same UP through here, so clearing keeps the click to one
            // per gesture.
            mCurrentTextView = null;
        }

    }
}
