package pl.belsazo.popcomics.flipview;

/**
 * This defines the effect shown when the user drags past the beginning or the end.
 */
public enum OverFlipMode {
    /**
     * Each mode needs a case in OverFlipperFactory.create.
     */
    GLOW,
    RUBBER_BAND,
}
