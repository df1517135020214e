/*
 * Maps an OverFlipMode to its effect: GLOW builds a GlowOverFlipper bound to the FlipView,
 * RUBBER_BAND a RubberBandOverFlipper.
 */
package pl.belsazo.popcomics.flipview;

class OverFlipperFactory {

   static OverFlipper create(FlipView flipView, OverFlipMode overFlipMode) {
      OverFlipper overFlipper = null;
      switch (overFlipMode) {
         case GLOW:
            overFlipper = new GlowOverFlipper(flipView);
            break;
         case RUBBER_BAND:
            overFlipper = new RubberBandOverFlipper();
            break;
      }
      return overFlipper;
   }
}
