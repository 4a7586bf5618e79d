package app.layout;

import app.geom.Point;

/**
 * The path of a link in a layout: its end points, as offsets from the centres of the end
 * vertices, and its bend points in between.
 */
public interface EdgeLayout {

    Point getSourcePoint();

    Point getTargetPoint();

    int getPointCount();

    Point getPoint(int index);
}
