/*
 * An ImageView that draws its drawable through its own matrix. It fits and centres the image on
 * measure, applies pan and pinch changes from TouchImageLayout, and keeps the translation in
 * bounds. saveScale is the zoom relative to the fitted size, and origWidth/origHeight are the
 * fitted content size, so origWidth*saveScale is the content extent used in every bound check. It
 * converts points between normalized image coordinates (fractions of bmpWidth/bmpHeight) and view
 * coordinates in both directions, and each matrix change notifies the parent TouchImageLayout.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import pl.belsazo.popcomics.utils.Utils;

public class TouchImageView extends ImageView {
    public boolean mDidLoadFinalImage;
    private Matrix matrix;

    private float[] matrixValues;

    // zoom
    private final float minScale = 1f;
    private float maxScale = 3f;
    private float saveScale = 1f;
    private float origWidth, origHeight;
    private int viewWidth, viewHeight;
    private int oldMeasuredWidth, oldMeasuredHeight;

    private Context context;
    /**
     * Bitmap size used for fitting and normalizing. setDimensions can supply it before the
     * drawable reports its own size.
     */
    private int bmpWidth;
    private int bmpHeight;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Starts a new identity matrix at scale 1. The remembered measured size is kept, so a refit
     * happens only on a size change or a new drawable.
     */
    public void reset() {
        mDidLoadFinalImage = false;
        saveScale = 1f;
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
    }

    private void init(Context context) {
        super.setClickable(true);
        this.context = context;

        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        // Every matrix change is reported to the parent layout, so anything positioned from the
        // matrix can follow.
        updatePopPoints();
    }

    public void setMaxZoom(float x) {
        maxScale = x;
    }

    /**
     * Normalized to view coordinates. With a 1000x500 bitmap, (0.5,0.5) becomes (500,250), and a
     * matrix of scale 0.5 with translate (0,100) maps that to (250,225).
     */
    public float[] positionInImage(float x, float y) {
        float[] point = new float[] { x * bmpWidth, y * bmpHeight};
        getImageMatrix().mapPoints(point);
        return point;
    }

    public void doDrag(float deltaX, float deltaY) {
        // Panning is blocked on any axis where the zoomed content fits inside the view.
        float fixTransX = getFixDragTrans(deltaX, viewWidth, origWidth * saveScale);
        float fixTransY = getFixDragTrans(deltaY, viewHeight, origHeight * saveScale);
        matrix.postTranslate(fixTransX, fixTransY);
        // Corrected before setImageMatrix, so the matrix that gets applied is already in bounds.
        fixTrans();
        setImageMatrix(matrix);
        invalidate();
    }

    private void fixTrans() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTrans(transX, viewWidth, origWidth * saveScale);
        float fixTransY = getFixTrans(transY, viewHeight, origHeight * saveScale);

        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
            updatePopPoints();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Clearing the remembered size makes the next onMeasure refit to the new drawable.
        oldMeasuredWidth = 0;
        oldMeasuredHeight = 0;
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Re-fitting is skipped while the size is unchanged since the last fit or new drawable;
        // zero sizes always skip.
        if (oldMeasuredWidth == viewWidth && oldMeasuredHeight == viewHeight
                || viewWidth == 0 || viewHeight == 0)
            return;
        oldMeasuredHeight = viewHeight;
        oldMeasuredWidth = viewWidth;

        // The image is refitted only at scale 1. While zoomed, the matrix is kept and only pulled
        // back into bounds.
        if (saveScale == 1) {
            Drawable drawable = getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() == 0
                    || drawable.getIntrinsicHeight() == 0) {
                // Empty branch: when the drawable has no size but setDimensions supplied one,
                // fitting goes on with that size, and otherwise there is nothing to fit.
                if (bmpWidth != 0 || bmpHeight != 0)
                    ;
                else
                    return;
            }

            if (drawable != null && drawable.getIntrinsicWidth() != 0
                    && drawable.getIntrinsicHeight() != 0) {
                bmpWidth = drawable.getIntrinsicWidth();
                bmpHeight = drawable.getIntrinsicHeight();
            }

            // Fit inside the view. In a 1080x1920 view with a 1000x2000 bitmap, scaleX 1.08 and
            // scaleY 0.96 give 0.96, so the image is 960x1920 with 60px on each side.
            float scaleX = viewWidth / (float) bmpWidth;
            float scaleY = viewHeight / (float)bmpHeight;
            float scale = Math.min(scaleX, scaleY);

            matrix.setScale(scale, scale);

            // center between narrow margins
            float redundantYSpace = viewHeight - (scale * bmpHeight);
            float redundantXSpace = viewWidth
                    - (scale * bmpWidth);
            redundantYSpace /= 2;
            redundantXSpace /= 2;
            matrix.postTranslate(redundantXSpace, redundantYSpace);

            // Fitted content size, which is 960x1920 in the example above.
            origWidth = viewWidth - 2 * redundantXSpace;
            origHeight = viewHeight - 2 * redundantYSpace;

            setImageMatrix(matrix);
        }
        fixTrans();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reported on every draw as well, not only when the matrix is set.
        updatePopPoints();
    }


    private void updatePopPoints() {
        if (getTouchImageLayout() != null)
            getTouchImageLayout().didChangeMatrix();
    }

    private TouchImageLayout getTouchImageLayout() {
        if (getParent() != null && getParent() instanceof TouchImageLayout)
            return (TouchImageLayout)getParent();
        return null;
    }


    /**
     * Limits the cumulative scale to minScale..maxScale and shrinks the factor so the matrix lands
     * exactly on the limit. For example, 2.8 times 1.2 gives 3.36, which becomes 3 with a factor
     * of about 1.071.
     */
    public boolean doScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float origScale = saveScale;
        saveScale *= scaleFactor;
        if (saveScale > maxScale) {
            saveScale = maxScale;
            scaleFactor = maxScale / origScale;
        } else if (saveScale < minScale) {
            saveScale = minScale;
            scaleFactor = minScale / origScale;
        }

        // While the content fits the view on either axis, it scales about the view centre to stay
        // centred; otherwise it scales about the fingers.
        if (origWidth * saveScale <= viewWidth
                || origHeight * saveScale <= viewHeight)
            matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2,
                    viewHeight / 2);
        else
            matrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());

        fixTrans();
        setImageMatrix(matrix);
        invalidate();
        return true;
    }

    public float getScale() {
        return saveScale;
    }

    /**
     * View to normalized coordinates through the inverse matrix, divided by the bitmap size.
     * Returns {-1,-1} if anything throws.
     */
    public float[] normalizedPosition(float x, float y) {
        float[] point = new float[] { x, y};
        try {
            Matrix m = new Matrix();
            getImageMatrix().invert(m);
            m.mapPoints(point);
            point[0] /= bmpWidth;
            point[1] /= bmpHeight;
        } catch (Exception e) {
            Utils.logException(e);
            point = null;
        }
        if (point == null) {
            return new float[]{-1.0f, -1.0f};
        } else {
            return point;
        }
    }

    public void setDimensions(int width, int height) {
        bmpWidth = width;
        bmpHeight = height;
    }

    /**
     * A pan delta passes only when the content is larger than the view on that axis.
     */
    private float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    /**
     * Returns the shift that brings trans back into range. Smaller content must stay inside the
     * view (0 to view-content); larger content may leave no gap (view-content to 0). With view
     * 1080, content 2160 and trans 50, it returns -50.
     */
    private float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }
}
