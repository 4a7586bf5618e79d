package app.layout.penalty;

import app.lookup.ItemList;

import java.util.Map;

/**
 * A cell of the routing grid: its box, its attributes (keys in {@link DataKeys}) and the route
 * entries of other edges that pass through it. Cells are compared by identity.
 */
public class Rect extends app.geom.Rect {

    private final Map attributes;
    private final CellEntries entries = new CellEntries();
    private Reachability reachability;

    /** The attributes may be null for a box that has none. */
    public Rect(double x, double y, double width, double height, Map attributes) {
        super(x, y, width, height);
        this.attributes = attributes;
    }

    public double getMinX() {
        return x;
    }

    public double getMaxX() {
        return x + width;
    }

    public double getMinY() {
        return y;
    }

    public double getMaxY() {
        return y + height;
    }

    /** The attribute under the key, null when the cell has none. */
    public Object getAttribute(Object key) {
        return attributes == null ? null : attributes.get(key);
    }

    /** The route entries of the edges that pass through this cell. */
    public CellEntries getNodes() {
        return entries;
    }

    /** Tells which entries of this cell a route can reach. */
    public Reachability getSource() {
        if (reachability == null) {
            reachability = new Reachability(this);
        }
        return reachability;
    }

    /**
     * One side of the box as an interval: top and bottom span the x values at their y, left and
     * right the y values at their x.
     */
    public Interval getSide(Side side) {
        if (side == Side.TOP) {
            return new Interval(getMinX(), getMaxX(), getMinY(), true);
        }
        if (side == Side.BOTTOM) {
            return new Interval(getMinX(), getMaxX(), getMaxY(), true);
        }
        if (side == Side.RIGHT) {
            return new Interval(getMinY(), getMaxY(), getMaxX(), false);
        }
        return new Interval(getMinY(), getMaxY(), getMinX(), false);
    }

    /**
     * The route entries that pass through a cell, as a linked list of {@link RouteCandidate}s.
     */
    public static class CellEntries {

        private final ItemList list = new ItemList();

        public ItemList getList() {
            return list;
        }
    }
}
