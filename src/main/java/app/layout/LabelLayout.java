package app.layout;

import app.geom.OrientedBox;
import app.geom.Rect;

/**
 * A label to place: its shape and its placement hints. The location and size are those of the
 * shape's bounding box, and moving the label moves the shape itself, so {@link #getShape()}
 * always shows where the label is.
 */
public class LabelLayout {

    private final OrientedBox shape;
    private final PlacementHints hints;

    public LabelLayout(OrientedBox shape, PlacementHints hints) {
        this.shape = shape;
        this.hints = hints;
    }

    public OrientedBox getShape() {
        return shape;
    }

    public PlacementHints getHints() {
        return hints;
    }

    public double getX() {
        return shape.getBounds().getX();
    }

    public double getY() {
        return shape.getBounds().getY();
    }

    public double getWidth() {
        return shape.getBounds().getWidth();
    }

    /** Moves the shape so that the upper left corner of its bounding box is at (x, y). */
    public void setLocation(double x, double y) {
        Rect bounds = shape.getBounds();
        shape.setAnchor(shape.getAnchorX() + x - bounds.getX(), shape.getAnchorY() + y - bounds.getY());
    }
}
