package app.geom;

/**
 * A pair of doubles used as a size or a vector: x is the width, y the height.
 */
public class Size extends Point {

    public Size(double x, double y) {
        super(x, y);
    }
}
