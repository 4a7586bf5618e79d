package layout;

import app.geom.Point;
import app.lookup.Node;

/**
 * An end point of a link, which moves along with the labels placed around it.
 */
class EndpointEntry {
    private final Node node;
    private double x;
    private double y;

    EndpointEntry(Node node, Point point) {
        this.node = node;
        this.x = point.getX();
        this.y = point.getY();
    }

    public Node getNode() {
        return this.node;
    }

    public double getX() {
        return this.x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return this.y;
    }

    public void setY(double y) {
        this.y = y;
    }

    /** The point as it is now. */
    public Point getPoint() {
        return new Point(this.x, this.y);
    }
}
