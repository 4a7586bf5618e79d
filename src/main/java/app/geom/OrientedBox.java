package app.geom;

/**
 * A rectangle that may be turned: an anchor corner, a width and a height, and an up vector of
 * length one that points from the anchor along the height side. The width side runs at right
 * angles to it, from (-upY, upX). An unturned box has up (0, -1) and its anchor at the lower
 * left corner, as y grows downward. The box is live: whoever holds it sees every move.
 */
public class OrientedBox implements Bounded {

    private double anchorX;
    private double anchorY;
    private double width;
    private double height;
    private double upX;
    private double upY;

    /** An unturned box whose lower left corner is at the anchor. */
    public OrientedBox(double anchorX, double anchorY, double width, double height) {
        this(anchorX, anchorY, width, height, 0.0, -1.0);
    }

    /** The up vector is scaled to length one. */
    public OrientedBox(double anchorX, double anchorY, double width, double height, double upX, double upY) {
        double length = Math.sqrt(upX * upX + upY * upY);
        if (length == 0.0) {
            throw new IllegalArgumentException("up vector of length zero");
        }
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.width = width;
        this.height = height;
        this.upX = upX / length;
        this.upY = upY / length;
    }

    public double getAnchorX() {
        return anchorX;
    }

    public double getAnchorY() {
        return anchorY;
    }

    public void setAnchor(double x, double y) {
        this.anchorX = x;
        this.anchorY = y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getUpX() {
        return upX;
    }

    public double getUpY() {
        return upY;
    }

    /** The axis-aligned bounding box of the four corners. */
    public Rect getBounds() {
        Point[] corners = corners(this);
        double minX = corners[0].x;
        double maxX = corners[0].x;
        double minY = corners[0].y;
        double maxY = corners[0].y;
        for (int i = 1; i < corners.length; i++) {
            minX = Math.min(minX, corners[i].x);
            maxX = Math.max(maxX, corners[i].x);
            minY = Math.min(minY, corners[i].y);
            maxY = Math.max(maxY, corners[i].y);
        }
        return new Rect(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * The four corners in order around the box, starting at the anchor: the anchor, the end of
     * the height side, the corner opposite the anchor and the end of the width side.
     */
    public static Point[] corners(OrientedBox box) {
        double topX = box.anchorX + box.upX * box.height;
        double topY = box.anchorY + box.upY * box.height;
        double rightX = -box.upY * box.width;
        double rightY = box.upX * box.width;
        return new Point[]{
                new Point(box.anchorX, box.anchorY),
                new Point(topX, topY),
                new Point(topX + rightX, topY + rightY),
                new Point(box.anchorX + rightX, box.anchorY + rightY)};
    }

    /** Turns the box about its centre so that its up vector is (upX, upY), of length one. */
    public void setUp(double upX, double upY) {
        Rect bounds = getBounds();
        this.upX = upX;
        this.upY = upY;
        setCenter(new Point(bounds.getX() + bounds.getWidth() / 2, bounds.getY() + bounds.getHeight() / 2));
    }

    /** Moves the box, as it is turned, so that its centre lies at the point. */
    public void setCenter(Point center) {
        setAnchor(center.x - (upX * height - upY * width) / 2, center.y - (upY * height + upX * width) / 2);
    }
}
