package app.diagram;

/**
 * An end of an edge, kept as an offset from the centre of the item at that end.
 */
public class Port {

    private final EdgeRealizer owner;
    private double offsetX;
    private double offsetY;

    public Port(EdgeRealizer owner) {
        this.owner = owner;
    }

    public EdgeRealizer getOwner() {
        return owner;
    }

    public void setOffsets(double offsetX, double offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /** The x of this port on the item: its centre plus the offset. */
    public double getX(CanvasItem item) {
        return item.getCenterX() + offsetX;
    }

    /** The y of this port on the item: its centre plus the offset. */
    public double getY(CanvasItem item) {
        return item.getCenterY() + offsetY;
    }
}
