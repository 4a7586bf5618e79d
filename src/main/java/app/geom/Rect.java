package app.geom;

import java.awt.Insets;

/**
 * An axis-aligned rectangle: x, y, width and height. Where a rectangle carries insets, the same
 * four numbers hold top, left, bottom and right.
 */
public class Rect implements Bounded {

    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Insets as top, left, bottom and right. */
    public Rect(Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public Point getLocation() {
        return new Point(x, y);
    }

    public Rect getBounds() {
        return this;
    }

    /** Whether the interiors of the two rectangles overlap. */
    public boolean intersects(Rect other) {
        return x < other.x + other.width && other.x < x + width
                && y < other.y + other.height && other.y < y + height;
    }

    public static boolean intersects(Rect a, Rect b) {
        return a.intersects(b);
    }

    /** Whether the other rectangle lies wholly inside this one. */
    public boolean contains(Rect other) {
        return other.x >= x && other.y >= y
                && other.x + other.width <= x + width && other.y + other.height <= y + height;
    }
}
