package app.layout;

/**
 * The sides of a vertex where an edge may end; several may be allowed.
 */
public class SideInfo {

    private final boolean left;
    private final boolean right;
    private final boolean top;
    private final boolean bottom;

    public SideInfo(boolean left, boolean right, boolean top, boolean bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public boolean isLeft() {
        return left;
    }

    public boolean isRight() {
        return right;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isBottom() {
        return bottom;
    }
}
