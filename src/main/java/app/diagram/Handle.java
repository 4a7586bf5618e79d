package app.diagram;

import app.geom.Coordinate;

/**
 * A point of an item that the user can drag to edit it, such as a bend or an edge end.
 */
public abstract class Handle {

    private final Coordinate position;
    private final byte type;

    protected Handle(Coordinate position, byte type) {
        this.position = position;
        this.type = type;
    }

    /** Moves the target of this handle to the dragged position. */
    public abstract void handleMove(double dx, double dy);

    /** The x coordinate the target takes for the dragged x. */
    protected double adjustX(double x) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    /** The y coordinate the target takes for the dragged y. */
    protected double adjustY(double y) {
        throw new UnsupportedOperationException("to do: diagram view");
    }
}
