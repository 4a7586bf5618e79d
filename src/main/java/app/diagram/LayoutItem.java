package app.diagram;

/**
 * An input event on a view: its type (a java.awt.event.MouseEvent id such as 500, clicked) and
 * its place in world coordinates.
 */
public class LayoutItem {

    private final int type;
    private final double x;
    private final double y;

    public LayoutItem(int type, double x, double y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    public int getType() {
        return type;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
