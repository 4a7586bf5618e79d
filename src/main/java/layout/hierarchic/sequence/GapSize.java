package layout.hierarchic.sequence;

/**
 * The size of a row of items: its width, and its height split at the anchor line into the part
 * below it (the right margin) and the part above it (the left margin).
 */
class GapSize {
    private final double width;
    private final double rightMargin;
    private final double leftMargin;

    /**
     * marker is not used.
     */
    GapSize(double width, double below, double above, Object marker) {
        this.width = width;
        this.rightMargin = below;
        this.leftMargin = above;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.rightMargin + this.leftMargin;
    }

    /** The distance from the top of the row to the anchor line. */
    public double getLeftMargin() {
        return this.leftMargin;
    }

    /** The distance from the anchor line to the bottom of the row. */
    public double getRightMargin() {
        return this.rightMargin;
    }
}
