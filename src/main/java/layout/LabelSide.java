package layout;

/**
 * The side of its link that a link's labels are put on. The centre labels of a link whose side is
 * left are not stacked at its target (see {@link LabelLayouter#LABEL_DATA_KEY}).
 */
public class LabelSide {
    private final boolean left;

    public LabelSide(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return this.left;
    }
}
