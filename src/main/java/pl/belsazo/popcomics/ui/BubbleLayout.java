/*
 * Draws a bubble outline behind its children and pads them away from it. The constructor reads the
 * style attributes, keeps the padding from the layout as a base and calls applyPadding, which adds
 * the stroke width on every side and the arrow height on the arrow's side. onDraw builds the
 * outline inside the view's bounds, inset by half the stroke so the centred line is not cut off at
 * the edges.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.belsazo.popcomics.R;

/**
 * A speech bubble holding its children: a rounded box with a triangular arrow on its top or
 * bottom edge. The arrow starts arrowPosition pixels from the left edge; the padding makes room
 * for it, so the children sit inside the box.
 */
public class BubbleLayout extends FrameLayout {

    /**
     * Also decides which side gets the arrow's height as extra padding.
     */
    private ArrowDirection mArrowDirection;
    private float mArrowWidth;
    private float mArrowHeight;
    /**
     * Left edge of the arrow in pixels from the view's left; onDraw clamps it between the corners.
     */
    private float mArrowPosition;
    private float mCornersRadius;
    private float mStrokeWidth;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * Padding from the layout before applyPadding adds to it, kept so repeated calls do not make
     * the padding grow.
     */
    private final int mBasePaddingLeft;
    private final int mBasePaddingTop;
    private final int mBasePaddingRight;
    private final int mBasePaddingBottom;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        // The attribute is an index into ArrowDirection: 0, the default, is TOP and 1 is BOTTOM.
        mArrowDirection = ArrowDirection.values()[a.getInt(R.styleable.BubbleLayout_bl_arrowDirection, 0)];
        mArrowWidth = a.getDimension(R.styleable.BubbleLayout_bl_arrowWidth, 8 * density);
        mArrowHeight = a.getDimension(R.styleable.BubbleLayout_bl_arrowHeight, 8 * density);
        mArrowPosition = a.getDimension(R.styleable.BubbleLayout_bl_arrowPosition, 12 * density);
        mCornersRadius = a.getDimension(R.styleable.BubbleLayout_bl_cornersRadius, 6 * density);
        // Zero by default: no outline is drawn and no padding is added for it.
        mStrokeWidth = a.getDimension(R.styleable.BubbleLayout_bl_strokeWidth, 0);
        mFillPaint.setColor(a.getColor(R.styleable.BubbleLayout_bl_bubbleColor, Color.WHITE));
        mStrokePaint.setColor(a.getColor(R.styleable.BubbleLayout_bl_strokeColor, Color.GRAY));
        a.recycle();

        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);

        mBasePaddingLeft = getPaddingLeft();
        mBasePaddingTop = getPaddingTop();
        mBasePaddingRight = getPaddingRight();
        mBasePaddingBottom = getPaddingBottom();
        // A FrameLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
        applyPadding();
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        mArrowDirection = arrowDirection;
        applyPadding();
        invalidate();
    }

    /**
     * Only redraws, because the arrow's horizontal place does not change the padding.
     */
    public void setArrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        invalidate();
    }

    public float getArrowWidth() {
        return mArrowWidth;
    }

    private void applyPadding() {
        // Rounded up: a 1.5 px stroke with an 8.5 px top arrow gives 2 px of padding on each side
        // and 11 px at the top.
        int stroke = (int) Math.ceil(mStrokeWidth);
        int arrow = (int) Math.ceil(mArrowHeight);
        setPadding(mBasePaddingLeft + stroke,
                mBasePaddingTop + stroke + (mArrowDirection == ArrowDirection.TOP ? arrow : 0),
                mBasePaddingRight + stroke,
                mBasePaddingBottom + stroke + (mArrowDirection == ArrowDirection.BOTTOM ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2f;
        float left = half;
        float right = getWidth() - half;
        float top = half + (mArrowDirection == ArrowDirection.TOP ? mArrowHeight : 0);
        float bottom = getHeight() - half - (mArrowDirection == ArrowDirection.BOTTOM ? mArrowHeight : 0);
        // The radius is clamped to half the box's width and height so opposite corners never
        // overlap.
        float r = Math.min(mCornersRadius, Math.min((right - left) / 2f, (bottom - top) / 2f));
        // Keeps the arrow between the rounded corners: with width 100, no stroke, radius 6 and
        // arrow width 8, a position of 95 becomes min(95, 100 − 6 − 8) = 86.
        float arrowLeft = Math.max(left + r, Math.min(mArrowPosition, right - r - mArrowWidth));
        float arrowRight = arrowLeft + mArrowWidth;

        mPath.reset();
        // The path runs clockwise from the top-left corner, with the arrow inserted into the top
        // or bottom side; each corner is a quadratic curve through the box's corner point.
        mPath.moveTo(left + r, top);
        if (mArrowDirection == ArrowDirection.TOP) {
            mPath.lineTo(arrowLeft, top);
            mPath.lineTo(arrowLeft + mArrowWidth / 2f, top - mArrowHeight);
            mPath.lineTo(arrowRight, top);
        }
        mPath.lineTo(right - r, top);
        mPath.quadTo(right, top, right, top + r);
        mPath.lineTo(right, bottom - r);
        mPath.quadTo(right, bottom, right - r, bottom);
        if (mArrowDirection == ArrowDirection.BOTTOM) {
            mPath.lineTo(arrowRight, bottom);
            mPath.lineTo(arrowLeft + mArrowWidth / 2f, bottom + mArrowHeight);
            mPath.lineTo(arrowLeft, bottom);
        }
        mPath.lineTo(left + r, bottom);
        mPath.quadTo(left, bottom, left, bottom - r);
        mPath.lineTo(left, top + r);
        mPath.quadTo(left, top, left + r, top);
        mPath.close();

        // Fill first, then the stroke, so the line lies on top of the fill.
        canvas.drawPath(mPath, mFillPaint);
        if (mStrokeWidth > 0) {
            canvas.drawPath(mPath, mStrokePaint);
        }
    }
}
