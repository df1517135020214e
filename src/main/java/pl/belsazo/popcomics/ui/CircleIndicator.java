/*
 * Rebuilds its row of dot views from mCountTotal each time createIndicators runs, then marks the
 * selection by alpha alone. onPageSelected only changes the alpha of existing dots, and a position
 * outside the range leaves every dot faint.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of a pager (mCountTotal); the dot of the selected page is full
 * white, the others faint.
 */
public class CircleIndicator extends LinearLayout {

    private static final float SELECTED_ALPHA = 1f;
    private static final float UNSELECTED_ALPHA = 0.4f;

    /**
     * Read only by createIndicators, so a change shows only after that is called again.
     */
    public int mCountTotal = 0;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds mCountTotal dots with the one at currentPosition selected.
     */
    public void createIndicators(int currentPosition) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // 7 dp dots with 4 dp on each side, which leaves 8 dp between neighbours.
        int size = (int) (7 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < mCountTotal; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            // A 1 px grey outline keeps the white dots visible on light backgrounds.
            circle.setStroke(1, Color.GRAY);
            dot.setBackground(circle);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
        onPageSelected(currentPosition);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? SELECTED_ALPHA : UNSELECTED_ALPHA);
        }
    }
}
