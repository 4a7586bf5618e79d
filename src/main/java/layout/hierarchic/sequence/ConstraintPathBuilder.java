/*
 * Turns an oriented box into a Profile describing one of its sides: along x for the linear and top
 * paths, and along y for the left and right paths. An axis-aligned box gives a single flat Profile
 * over its bounds. A rotated box is split into corners by BoxCorners, and two sloped segments
 * through a middle corner are added to a base Profile. Slopes for the y-based paths are inverted
 * into x change per y change, and coordinates within EPSILON count as equal.
 */
package layout.hierarchic.sequence;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Profile;
import app.geom.Rect;

public class ConstraintPathBuilder {
    /**
     * Tolerance shared by the slope tests and the up-vector test; differences below 0.001 count as
     * zero.
     */
    private static final double EPSILON = 0.001d;

    private ConstraintPathBuilder() {
    }

    /**
     * Spans x from the left corner to the right corner, with segments running left to top and top
     * to right, each starting at its corner's y. The base value is the larger y of the left and
     * right corners. An axis-aligned box is flat at the y of its bounds.
     */
    public static Profile buildLinearPath(OrientedBox shape) {
        if (isAxisAligned(shape)) {
            Rect box = shape.getBounds();
            return new Profile(box.getX(), box.getX() + box.getWidth(), box.getY());
        }
        BoxCorners corners = new BoxCorners(shape);
        Point left = corners.getLeft();
        Point right = corners.getRight();
        Point top = corners.getTop();
        Profile result = new Profile(left.x, right.x, Math.max(left.y, right.y));
        result.addSegment(left.x, top.x, left.y, slope(left, top));
        result.addSegment(top.x, right.x, top.y, slope(top, right));
        return result;
    }

    /**
     * Spans y from the top corner to the bottom corner through the left corner, so each slope is
     * inverted. The base is the larger x of the top and bottom corners; an axis-aligned box is
     * flat at the x of its bounds.
     */
    public static Profile buildLeftPath(OrientedBox shape) {
        if (isAxisAligned(shape)) {
            Rect box = shape.getBounds();
            return new Profile(box.getY(), box.getY() + box.getHeight(), box.getX());
        }
        BoxCorners corners = new BoxCorners(shape);
        Point left = corners.getLeft();
        Point bottom = corners.getBottom();
        Point top = corners.getTop();
        Profile result = new Profile(top.y, bottom.y, Math.max(top.x, bottom.x));
        result.addSegment(top.y, left.y, top.x, invert(slope(top, left)));
        result.addSegment(left.y, bottom.y, left.x, invert(slope(left, bottom)));
        return result;
    }

    /**
     * Mirrors buildLeftPath through the right corner. The axis-aligned case sits at x plus width,
     * and the base is the smaller x of the top and bottom corners.
     */
    public static Profile buildRightPath(OrientedBox shape) {
        if (isAxisAligned(shape)) {
            Rect box = shape.getBounds();
            return new Profile(box.getY(), box.getY() + box.getHeight(), box.getX() + box.getWidth());
        }
        BoxCorners corners = new BoxCorners(shape);
        Point right = corners.getRight();
        Point bottom = corners.getBottom();
        Point top = corners.getTop();
        Profile result = new Profile(top.y, bottom.y, Math.min(top.x, bottom.x));
        result.addSegment(top.y, right.y, top.x, invert(slope(top, right)));
        result.addSegment(right.y, bottom.y, right.x, invert(slope(right, bottom)));
        return result;
    }

    /**
     * Swaps the two sentinels, so a horizontal 0 becomes the vertical MAX_VALUE and the reverse.
     * Other slopes become their reciprocal, e.g. 2 becomes 0.5.
     */
    private static double invert(double value) {
        if (value == 0.0d) {
            return Double.MAX_VALUE;
        }
        if (value == Double.MAX_VALUE) {
            return 0.0d;
        }
        return 1.0d / value;
    }

    /**
     * Like buildLinearPath, but it runs through the bottom corner and uses the smaller corner y as
     * its base. An axis-aligned box is flat at y plus height.
     */
    public static Profile buildTopPath(OrientedBox shape) {
        if (isAxisAligned(shape)) {
            Rect box = shape.getBounds();
            return new Profile(box.getX(), box.getX() + box.getWidth(), box.getY() + box.getHeight());
        }
        BoxCorners corners = new BoxCorners(shape);
        Point left = corners.getLeft();
        Point right = corners.getRight();
        Point bottom = corners.getBottom();
        Profile result = new Profile(left.x, right.x, Math.min(left.y, right.y));
        result.addSegment(left.x, bottom.x, left.y, slope(left, bottom));
        result.addSegment(bottom.x, right.x, bottom.y, slope(bottom, right));
        return result;
    }

    // Double.MAX_VALUE stands for a vertical slope
    private static double slope(Point p0, Point p1) {
        // Horizontal is tested first, so points that are equal within EPSILON in both coordinates
        // give 0, not MAX_VALUE. Otherwise the result is rise over run, e.g. (0,0) to (2,4) gives
        // 2.
        if (equal(p0.y, p1.y)) {
            return 0.0d;
        }
        if (equal(p0.x, p1.x)) {
            return Double.MAX_VALUE;
        }
        return (p1.y - p0.y) / (p1.x - p0.x);
    }

    private static boolean equal(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    /**
     * True when the up vector is within EPSILON of (0,1), (0,-1), (1,0) or (-1,0). A slightly
     * tilted vector such as (0.01, 1) counts as rotated and goes through BoxCorners.
     */
    private static boolean isAxisAligned(OrientedBox box) {
        double upX = box.getUpX();
        double upY = box.getUpY();
        return (equal(upX, 0.0d) && (equal(upY, 1.0d) || equal(upY, -1.0d))) || (equal(upY, 0.0d) && (equal(upX, 1.0d) || equal(upX, -1.0d)));
    }
}
