package app.layout;

import app.geom.Rect;

/**
 * Where a label model puts a label.
 */
public interface LabelPlacement {

    /** The bounding box of the placed label. */
    Rect getBox();
}
