package layout;

/**
 * The side of its link that a link's labels are put on.
 */
class LabelSide {
    private final boolean left;

    LabelSide(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return this.left;
    }
}
