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

    /** The x the target takes when the handle is dragged by dx: the handle's x plus dx. */
    protected double adjustX(double dx) {
        return position.x + dx;
    }

    /** The y the target takes when the handle is dragged by dy: the handle's y plus dy. */
    protected double adjustY(double dy) {
        return position.y + dy;
    }
}
