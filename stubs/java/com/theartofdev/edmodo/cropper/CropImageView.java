/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView), which no
 * registry here serves: shows an image fitted in the view with a crop window over it. Dragging
 * inside the window moves it, dragging a corner resizes it (keeping the aspect ratio when it is
 * fixed); getCroppedImage() cuts the window's part out of the image (an oval on a transparent
 * ground for CropShape.OVAL).
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's CropImageView, which is a FrameLayout holding an image view and a separate
 * crop overlay view, this stub is a single View that draws the image and the crop window itself.
 */
public class CropImageView extends View {

    /** When the rule-of-thirds lines show in the crop window. */
    public enum Guidelines {
        /**
         * Only ON_TOUCH exists in this stub, while the library's Guidelines also offers OFF and
         * ON.
         */
        ON_TOUCH
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }

    private static final int NO_CORNER = -1;

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mDimPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchRadius;
    private final float mMinCropSize;
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private Bitmap mBitmap;
    private int mAspectX = 1;
    private int mAspectY = 1;
    private boolean mFixAspectRatio;
    private CropShape mCropShape = CropShape.RECTANGLE;
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;
    private boolean mShowCropOverlay = true;
    private boolean mTouching;
    private int mCorner = NO_CORNER;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mMinCropSize = 32 * density;
        mDimPaint.setColor(0x99000000);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * This setter and the ones below, like getCroppedImage, are package-private in this stub,
     * while the library's CropImageView makes them public.
     */
    void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        layoutImage();
    }

    void setAspectRatio(int aspectX, int aspectY) {
        mAspectX = aspectX;
        mAspectY = aspectY;
        layoutImage();
    }

    void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixAspectRatio = fixAspectRatio;
        layoutImage();
    }

    void setCropShape(CropShape cropShape) {
        mCropShape = cropShape;
        invalidate();
    }

    void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    void setShowCropOverlay(boolean showCropOverlay) {
        mShowCropOverlay = showCropOverlay;
        invalidate();
    }

    /** The part of the image under the crop window, at the image's own resolution. */
    Bitmap getCroppedImage() {
        float scale = mBitmap.getWidth() / mImageRect.width();
        int left = clamp(Math.round((mCropRect.left - mImageRect.left) * scale), 0, mBitmap.getWidth() - 1);
        int top = clamp(Math.round((mCropRect.top - mImageRect.top) * scale), 0, mBitmap.getHeight() - 1);
        int width = clamp(Math.round(mCropRect.width() * scale), 1, mBitmap.getWidth() - left);
        int height = clamp(Math.round(mCropRect.height() * scale), 1, mBitmap.getHeight() - top);
        if (mFixAspectRatio) {
            // rounding must not bend the ratio asked for
            int fitted = Math.round(width * (float) mAspectY / mAspectX);
            if (fitted <= mBitmap.getHeight() - top) {
                height = Math.max(1, fitted);
            } else {
                width = Math.max(1, Math.round(height * (float) mAspectX / mAspectY));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, left, top, width, height);
        // For OVAL this stub masks the result to an oval on transparent pixels, unlike the
        // library, whose getCroppedImage returns the plain rectangle and leaves the oval mask to
        // CropImage.toOvalBitmap.
        if (mCropShape != CropShape.OVAL) {
            return cropped;
        }
        Bitmap oval = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the image in the view and puts the largest crop window that fits, less a margin, in the middle. */
    private void layoutImage() {
        if (mBitmap == null) {
            return;
        }
        // before the first layout the image is placed at its own size
        int viewWidth = getWidth() > 0 ? getWidth() : mBitmap.getWidth();
        int viewHeight = getHeight() > 0 ? getHeight() : mBitmap.getHeight();
        float scale = Math.min((float) viewWidth / mBitmap.getWidth(), (float) viewHeight / mBitmap.getHeight());
        float imageWidth = mBitmap.getWidth() * scale;
        float imageHeight = mBitmap.getHeight() * scale;
        mImageRect.set((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2,
                (viewWidth + imageWidth) / 2, (viewHeight + imageHeight) / 2);
        float cropWidth = imageWidth * 0.9f;
        float cropHeight = imageHeight * 0.9f;
        if (mFixAspectRatio) {
            float ratio = (float) mAspectX / mAspectY;
            if (cropWidth / cropHeight > ratio) {
                cropWidth = cropHeight * ratio;
            } else {
                cropHeight = cropWidth / ratio;
            }
        }
        mCropRect.set(mImageRect.centerX() - cropWidth / 2, mImageRect.centerY() - cropHeight / 2,
                mImageRect.centerX() + cropWidth / 2, mImageRect.centerY() + cropHeight / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
        if (!mShowCropOverlay) {
            return;
        }
        RectF c = mCropRect;
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, c.top, mDimPaint);
        canvas.drawRect(mImageRect.left, c.bottom, mImageRect.right, mImageRect.bottom, mDimPaint);
        canvas.drawRect(mImageRect.left, c.top, c.left, c.bottom, mDimPaint);
        canvas.drawRect(c.right, c.top, mImageRect.right, c.bottom, mDimPaint);
        if (mCropShape == CropShape.OVAL) {
            canvas.drawOval(c, mLinePaint);
        }
        canvas.drawRect(c, mLinePaint);
        if (mTouching && mGuidelines == Guidelines.ON_TOUCH) {
            for (int i = 1; i < 3; i++) {
                float x = c.left + c.width() * i / 3;
                float y = c.top + c.height() * i / 3;
                canvas.drawLine(x, c.top, x, c.bottom, mLinePaint);
                canvas.drawLine(c.left, y, c.right, y, mLinePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCorner = cornerAt(x, y);
                if (mCorner == NO_CORNER && !mCropRect.contains(x, y)) {
                    return false;
                }
                mTouching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCorner == NO_CORNER) {
                    float dx = clamp(x - mLastX, mImageRect.left - mCropRect.left, mImageRect.right - mCropRect.right);
                    float dy = clamp(y - mLastY, mImageRect.top - mCropRect.top, mImageRect.bottom - mCropRect.bottom);
                    mCropRect.offset(dx, dy);
                } else {
                    resize(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /** Corners: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                {mCropRect.right, mCropRect.bottom}, {mCropRect.left, mCropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= mTouchRadius && Math.abs(y - corners[i][1]) <= mTouchRadius) {
                return i;
            }
        }
        return NO_CORNER;
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays. */
    private void resize(float x, float y) {
        boolean right = mCorner == 1 || mCorner == 2;
        boolean bottom = mCorner == 2 || mCorner == 3;
        float fixedX = right ? mCropRect.left : mCropRect.right;
        float fixedY = bottom ? mCropRect.top : mCropRect.bottom;
        float maxWidth = right ? mImageRect.right - fixedX : fixedX - mImageRect.left;
        float maxHeight = bottom ? mImageRect.bottom - fixedY : fixedY - mImageRect.top;
        float width = right ? x - fixedX : fixedX - x;
        float height = bottom ? y - fixedY : fixedY - y;
        if (mFixAspectRatio) {
            float ratio = (float) mAspectX / mAspectY;
            width = Math.max(width, height * ratio);
            width = clamp(width, Math.max(mMinCropSize, mMinCropSize * ratio), Math.min(maxWidth, maxHeight * ratio));
            height = width / ratio;
        } else {
            width = clamp(width, mMinCropSize, maxWidth);
            height = clamp(height, mMinCropSize, maxHeight);
        }
        mCropRect.set(right ? fixedX : fixedX - width, bottom ? fixedY : fixedY - height,
                right ? fixedX + width : fixedX, bottom ? fixedY + height : fixedY);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
