package layout.hierarchic.sequence;

import app.geom.OrientedBox;
import app.geom.Point;

/**
 * The corners of a box with the smallest x (left), largest x (right), smallest y (top) and
 * largest y (bottom). Of corners that tie, the first in the box's corner order is taken.
 */
class BoxCorners {
    private final Point left;
    private final Point right;
    private final Point top;
    private final Point bottom;

    BoxCorners(OrientedBox box) {
        Point[] corners = OrientedBox.corners(box);
        Point minX = corners[0];
        Point maxX = corners[0];
        Point minY = corners[0];
        Point maxY = corners[0];
        for (int i = 1; i < corners.length; i++) {
            Point corner = corners[i];
            if (corner.x < minX.x) {
                minX = corner;
            }
            if (corner.x > maxX.x) {
                maxX = corner;
            }
            if (corner.y < minY.y) {
                minY = corner;
            }
            if (corner.y > maxY.y) {
                maxY = corner;
            }
        }
        this.left = minX;
        this.right = maxX;
        this.top = minY;
        this.bottom = maxY;
    }

    Point getLeft() {
        return this.left;
    }

    Point getRight() {
        return this.right;
    }

    Point getTop() {
        return this.top;
    }

    Point getBottom() {
        return this.bottom;
    }
}
