package app.diagram;

import app.geom.Size;

/**
 * The size limits of an item: the smallest and the largest size it may take.
 */
public interface Boundable {

    /** The smallest size: x is the width, y the height. */
    Size getMinSize();

    /** The largest size: x is the width, y the height. */
    Size getMaxSize();
}
