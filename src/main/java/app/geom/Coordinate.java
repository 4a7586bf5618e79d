package app.geom;

/**
 * A point in world coordinates of a view.
 */
public class Coordinate extends Point {

    public Coordinate(double x, double y) {
        super(x, y);
    }
}
