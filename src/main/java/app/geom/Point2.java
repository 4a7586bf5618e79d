package app.geom;

/**
 * A pair of doubles used as a size or a vector: x is the width, y the height.
 */
public class Point2 extends Point {

    public Point2(double x, double y) {
        super(x, y);
    }
}
