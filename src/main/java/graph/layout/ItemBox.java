package graph.layout;

/**
 * An item laid out in a row: an axis-aligned box of fixed size and its placement.
 */
public class ItemBox {

    private final double width;
    private final double height;
    private final ItemPlacement placement;
    private double x;
    private double y;

    public ItemBox(double width, double height, ItemPlacement placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }

    public ItemPlacement getPlacement() {
        return placement;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /** Moves the upper left corner of the box. */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
