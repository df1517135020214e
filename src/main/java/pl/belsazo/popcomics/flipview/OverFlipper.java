/*
 * Over-flip effect contract: turns drag deltas into capped over-flip distance, ends it, and draws
 * it.
 */
package pl.belsazo.popcomics.flipview;

import android.graphics.Canvas;

interface OverFlipper {
   float calculate(float oldOverFlip, float deltaDistance, float maxOverFlipDistance);

   void overFlipEnded();

   boolean draw(Canvas canvas);

   float getTotalOverFlip();
}
