package pl.belsazo.popcomics.flipview;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

/**
 * Over-flip shown as the platform's edge glow: the pages stay where they are and the pull past
 * the first or the last page lights the edge it points to.
 */
class GlowOverFlipper implements OverFlipper {

    private final FlipView mFlipView;
    private final EdgeEffect mPreviousEdge;
    private final EdgeEffect mNextEdge;
    private float mTotalOverFlip = 0;

    GlowOverFlipper(FlipView flipView) {
        mFlipView = flipView;
        mPreviousEdge = new EdgeEffect(flipView.getContext());
        mNextEdge = new EdgeEffect(flipView.getContext());
    }

    @Override
    public float calculate(float oldOverFlip, float deltaDistance, float maxOverFlipDistance) {
        // One page of flip distance is a drag over the whole view.
        float fraction = Math.abs(deltaDistance) / FlipView.FLIP_DISTANCE_PER_PAGE;
        if (deltaDistance < 0) {
            mPreviousEdge.onPull(fraction);
        } else if (deltaDistance > 0) {
            mNextEdge.onPull(fraction);
        }
        mTotalOverFlip += deltaDistance;
        mFlipView.invalidate();
        return 0;
    }

    @Override
    public void overFlipEnded() {
        mPreviousEdge.onRelease();
        mNextEdge.onRelease();
        mTotalOverFlip = 0;
        mFlipView.invalidate();
    }

    @Override
    public boolean draw(Canvas canvas) {
        int width = mFlipView.getWidth();
        int height = mFlipView.getHeight();
        boolean vertical = mFlipView.isFlippingVertically();
        boolean needsInvalidate = false;

        if (!mPreviousEdge.isFinished()) {
            canvas.save();
            if (vertical) {
                mPreviousEdge.setSize(width, height);
            } else {
                // The glow is drawn along the top edge, so it is turned onto the left edge.
                canvas.rotate(270);
                canvas.translate(-height, 0);
                mPreviousEdge.setSize(height, width);
            }
            needsInvalidate |= mPreviousEdge.draw(canvas);
            canvas.restore();
        }
        if (!mNextEdge.isFinished()) {
            canvas.save();
            if (vertical) {
                canvas.rotate(180, width / 2f, height / 2f);
                mNextEdge.setSize(width, height);
            } else {
                canvas.rotate(90);
                canvas.translate(0, -width);
                mNextEdge.setSize(height, width);
            }
            needsInvalidate |= mNextEdge.draw(canvas);
            canvas.restore();
        }
        return needsInvalidate;
    }

    @Override
    public float getTotalOverFlip() {
        return mTotalOverFlip;
    }
}
