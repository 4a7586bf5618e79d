package app.diagram;

import app.geom.Point2;

/**
 * The size limits of an item: the smallest and the largest size it may take.
 */
public interface Boundable {

    /** The smallest size: x is the width, y the height. */
    Point2 getOrigin();

    /** The largest size: x is the width, y the height. */
    Point2 getMaxSize();
}
