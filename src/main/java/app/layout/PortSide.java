package app.layout;

/**
 * The side of a vertex where an edge ends.
 */
public enum PortSide {

    TOP, BOTTOM, LEFT, RIGHT;

    public PortSide opposite() {
        switch (this) {
            case TOP:
                return BOTTOM;
            case BOTTOM:
                return TOP;
            case LEFT:
                return RIGHT;
            default:
                return LEFT;
        }
    }

    /** Whether the side runs along the x axis: top and bottom. */
    public boolean isHorizontal() {
        return this == TOP || this == BOTTOM;
    }
}
