package app.layout;

import app.geom.Point;

import java.util.ArrayList;

/**
 * The bend points of a link, in order from its source to its target.
 */
public class PathLayout {

    private final ArrayList points = new ArrayList();

    public int pointCount() {
        return points.size();
    }

    public Point getPoint(int index) {
        return (Point) points.get(index);
    }

    public void setPoint(int index, double x, double y) {
        points.set(index, new Point(x, y));
    }

    public void addPoint(double x, double y) {
        points.add(new Point(x, y));
    }

    /** Removes every bend point. */
    public void clear() {
        points.clear();
    }
}
