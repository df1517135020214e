package pl.belsazo.popcomics.flipview;

import android.graphics.Canvas;

/**
 * Over-flip that lets the first or the last page turn a little past its edge, harder the
 * further it goes, up to the maximum; the flip view turns it back when the finger lifts.
 */
class RubberBandOverFlipper implements OverFlipper {

    private float mTotalOverFlip = 0;

    @Override
    public float calculate(float oldOverFlip, float deltaDistance, float maxOverFlipDistance) {
        float overFlip;
        boolean goingFurther = oldOverFlip == 0 || Math.signum(deltaDistance) == Math.signum(oldOverFlip);
        if (goingFurther) {
            float resistance = 1f - Math.min(1f, Math.abs(oldOverFlip) / maxOverFlipDistance);
            overFlip = oldOverFlip + deltaDistance * resistance;
        } else {
            overFlip = oldOverFlip + deltaDistance;
            // Coming back never crosses the edge to the other side.
            if (Math.signum(overFlip) != Math.signum(oldOverFlip)) {
                overFlip = 0;
            }
        }
        overFlip = Math.max(-maxOverFlipDistance, Math.min(maxOverFlipDistance, overFlip));
        mTotalOverFlip = overFlip;
        return overFlip;
    }

    @Override
    public void overFlipEnded() {
        mTotalOverFlip = 0;
    }

    @Override
    public boolean draw(Canvas canvas) {
        return false;
    }

    @Override
    public float getTotalOverFlip() {
        return mTotalOverFlip;
    }
}
