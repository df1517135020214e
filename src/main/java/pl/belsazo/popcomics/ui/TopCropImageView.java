/*
 * Shows a drawable scaled uniformly from the top-left corner, with the scale chosen so the image
 * covers the whole padded area and the overflow is cut off on the right or bottom. The matrix is
 * rebuilt in setFrame and again after onLayout.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {
    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame, so getWidth still returns the old size here. The onLayout
        // call redoes the work with the new bounds.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void recomputeImgMatrix() {
        Matrix mtrx = getImageMatrix();
        int intrinsicWidth = 0, intrinsicHeight = 0;
        int availWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        Drawable drawable = getDrawable();
        if (drawable != null) {
            intrinsicWidth = getDrawable().getIntrinsicWidth();
            intrinsicHeight = getDrawable().getIntrinsicHeight();
        }
        // Compares aspect ratios by cross-multiplying. For a 200x100 drawable in a 100x100 area,
        // 20000 > 10000, so it scales to height (1.0) and the width of 200 is cropped to 100.
        float scale = intrinsicWidth * availHeight > intrinsicHeight * availWidth ?
                ((float) availHeight) / (float) intrinsicHeight :
                ((float) availWidth) / (float) intrinsicWidth;
        mtrx.setScale(scale, scale);
        setImageMatrix(mtrx);
    }
}
