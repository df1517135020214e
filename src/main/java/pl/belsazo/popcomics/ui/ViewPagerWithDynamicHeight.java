/*
 * ViewPager whose height follows one chosen page view: after measureCurrentView, each measure pass
 * measures that view with the pager's width spec and unbounded height, then fixes the pager to
 * that height. Before any view is set it measures like a normal ViewPager.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerWithDynamicHeight extends ViewPager{

    private View mCurrentView;
    public ViewPagerWithDynamicHeight(Context context) {
        super(context);
    }

    public ViewPagerWithDynamicHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if(mCurrentView == null){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mCurrentView.getMeasuredHeight();
        height = height > 0
                ? height
                : 0;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void measureCurrentView(View currentView) {
        mCurrentView = currentView;
        requestLayout();
    }

    /**
     * Both specs 0 mean UNSPECIFIED, so the view reports its own preferred height; null gives 0,
     * and mCurrentView is not changed.
     */
    public int measureFragment(View view){
        if (view == null)
            return 0;
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }
}
