package app.geom;

/**
 * Has a bounding box.
 */
public interface Bounded {

    Rect getBounds();
}
