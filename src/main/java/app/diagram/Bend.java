package app.diagram;

/**
 * A point where the drawn path of an edge changes direction.
 */
public class Bend {

    private double x;
    private double y;

    public Bend(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /** Moves the bend to (x, y). */
    public void moveTo(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
