package layout;

import app.layout.ElementLayout;

/**
 * A box given by its smallest and largest x and y, which grows to take in more.
 */
class BoundingBox {
    private double minX;
    private double maxX;
    private double minY;
    private double maxY;

    BoundingBox(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /** The box of a vertex layout. */
    BoundingBox(ElementLayout layout) {
        this(layout.getX(), layout.getX() + layout.getWidth(), layout.getY(), layout.getY() + layout.getHeight());
    }

    public double getMinX() {
        return this.minX;
    }

    public double getMaxX() {
        return this.maxX;
    }

    public double getMinY() {
        return this.minY;
    }

    public double getMaxY() {
        return this.maxY;
    }

    /** Grows this box to the union with the other one. */
    public void include(BoundingBox other) {
        extend(other.minX, other.maxX, other.minY, other.maxY);
    }

    /** Grows this box to cover the given ranges. */
    public void extend(double minX, double maxX, double minY, double maxY) {
        this.minX = Math.min(this.minX, minX);
        this.maxX = Math.max(this.maxX, maxX);
        this.minY = Math.min(this.minY, minY);
        this.maxY = Math.max(this.maxY, maxY);
    }

    public void translate(double deltaX, double deltaY) {
        this.minX += deltaX;
        this.maxX += deltaX;
        this.minY += deltaY;
        this.maxY += deltaY;
    }
}
