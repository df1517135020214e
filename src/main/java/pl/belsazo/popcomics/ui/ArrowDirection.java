package pl.belsazo.popcomics.ui;

/**
 * The edge of a BubbleLayout that carries its arrow.
 */
public enum ArrowDirection {
    TOP,
    BOTTOM
}
