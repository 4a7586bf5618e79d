package app.layout;

/**
 * The four directions in which a drawing or a label can point.
 */
public enum Direction {
    UP,
    RIGHT,
    DOWN,
    LEFT;

    /** Whether this is UP or DOWN. */
    public boolean isVertical() {
        return this == UP || this == DOWN;
    }
}
