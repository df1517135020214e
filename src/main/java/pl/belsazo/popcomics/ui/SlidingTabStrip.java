/*
 * Draws the tab strip's bottom border and selection indicator from two values that
 * onViewPagerPageChanged stores: the selected position and the scroll offset towards the next tab.
 * Each of those calls and each colorizer change requests a redraw. onDraw first paints the border
 * across the full width, then, if the position is a valid child index, draws the indicator. While
 * the offset is above zero, the indicator's edges and colour move towards the next tab by that
 * offset. Indicator colours come from the custom TabColorizer when one is set, else from the
 * default colour.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab titles inside a SlidingTabLayout. It draws a thin line along its bottom and,
 * over it, the indicator under the selected tab, sliding (and blending its colour) towards the
 * next tab while the pager scrolls.
 */
public class SlidingTabStrip extends LinearLayout {

    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;
    private static final int BOTTOM_BORDER_COLOR = 0x26000000;
    private static final float INDICATOR_THICKNESS_DP = 3;
    private static final float BOTTOM_BORDER_THICKNESS_DP = 1;

    private final Paint mIndicatorPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final int mIndicatorThickness;
    private final int mBorderThickness;

    private int mSelectedPosition;
    private float mSelectionOffset;
    private SlidingTabLayout.TabColorizer mCustomTabColorizer;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout normally skips its own drawing; without this line onDraw would never run
        // and neither line would appear.
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorThickness = (int) (INDICATOR_THICKNESS_DP * density);
        // The floor keeps the border visible on low-density screens: at density 0.75, (int) 0.75
        // is 0, so it becomes 1 px; the indicator has no floor and gets (int) 2.25 = 2 px.
        mBorderThickness = Math.max(1, (int) (BOTTOM_BORDER_THICKNESS_DP * density));
        mBorderPaint.setColor(BOTTOM_BORDER_COLOR);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        mCustomTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * The pager shows position, offset towards position + 1 (0 when settled).
     */
    void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    private int indicatorColor(int position) {
        return mCustomTabColorizer != null ? mCustomTabColorizer.getIndicatorColor(position) : DEFAULT_INDICATOR_COLOR;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        canvas.drawRect(0, height - mBorderThickness, getWidth(), height, mBorderPaint);

        // A position the pager reports before tabs exist, or beyond them, draws the border only.
        if (getChildCount() == 0 || mSelectedPosition < 0 || mSelectedPosition >= getChildCount()) {
            return;
        }
        View selected = getChildAt(mSelectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        int color = indicatorColor(mSelectedPosition);

        // On the last tab there is no next child, so its offset is ignored and the indicator stays
        // put.
        if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
            View next = getChildAt(mSelectedPosition + 1);
            int nextColor = indicatorColor(mSelectedPosition + 1);
            if (nextColor != color) {
                // The next colour is weighted by the offset: at 0.25 the result is 25% next colour
                // and 75% current colour.
                color = blendColors(nextColor, color, mSelectionOffset);
            }
            // Example: selected child left 0, next child left 200, offset 0.25 gives left = 0.25 *
            // 200 + 0.75 * 0 = 50.
            left = mSelectionOffset * next.getLeft() + (1f - mSelectionOffset) * left;
            right = mSelectionOffset * next.getRight() + (1f - mSelectionOffset) * right;
        }
        mIndicatorPaint.setColor(color);
        canvas.drawRect(left, height - mIndicatorThickness, right, height, mIndicatorPaint);
    }

    /**
     * color1 weighted by ratio, color2 by 1 - ratio.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        float inverse = 1f - ratio;
        float r = Color.red(color1) * ratio + Color.red(color2) * inverse;
        float g = Color.green(color1) * ratio + Color.green(color2) * inverse;
        float b = Color.blue(color1) * ratio + Color.blue(color2) * inverse;
        // Alpha is dropped and each channel is truncated, so blended colours come out opaque.
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
