package app.layout.penalty;

import app.layout.PortSide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A piece of a route inside one grid cell and a node of the route search: it knows the segment it
 * was expanded from and the candidate step that led to it. The package fields are caches and
 * handles kept by the penalties and the queue. Two segments are equal when they lie in the same
 * cell, on the same side and at the same position, so the segment of one route stands for the
 * same place in another.
 */
public class Segment {

    /** The crossings recorded for this segment, as {@link CrossingEdge}s. */
    ArrayList crossings;
    /** The segment whose path cache this one uses. */
    Segment cacheOwner;
    /** Path costs by cell, kept while this segment is its own cache owner. */
    HashMap cache;
    /** The intervals of the path up to this segment. */
    ArrayList cost;
    /** The heap handle while the segment is queued, else null. */
    Handle queueHandle;

    private Segment parent;
    private final RouteCandidate candidate;
    private final Rect rect;
    private final Interval entry;
    private final Interval interval;
    private final PortSide side;
    private final RouteData route;
    private Interval position;
    private boolean done;
    private boolean queued;
    private boolean flag;
    private double total;

    /**
     * A segment in the cell, expanded from parent (null for a first segment) by the candidate
     * step, entered through entry and lying along interval on the given side (may be null).
     */
    public Segment(Segment parent, RouteCandidate candidate, Rect rect, Interval entry,
                   Interval interval, PortSide side, RouteData route) {
        this.parent = parent;
        this.candidate = candidate;
        this.rect = rect;
        this.entry = entry;
        this.interval = interval;
        this.side = side;
        this.route = route;
        this.position = interval;
    }

    /** A copy with the same links, place and flags, but no caches and no queue handle. */
    public Segment(Segment other) {
        this(other.parent, other.candidate, other.rect, other.entry, other.interval, other.side, other.route);
        this.position = other.position;
        this.crossings = other.crossings;
        this.done = other.done;
        this.flag = other.flag;
        this.total = other.total;
    }

    /** The segment this one was expanded from, null for a first segment. */
    public Segment getParent() {
        return parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /** Makes the segment follow the given one. */
    public void link(Segment previous) {
        this.parent = previous;
    }

    /** The step that led here, null for a first segment. */
    public RouteCandidate getCandidate() {
        return candidate;
    }

    /** The cell that holds this segment. */
    public Rect getRect() {
        return rect;
    }

    public Interval getEntry() {
        return entry;
    }

    public Interval getInterval() {
        return interval;
    }

    public RouteData getRoute() {
        return route;
    }

    /** Where the segment is placed; the interval until {@link #setValue(Interval)}. */
    public Interval getPosition() {
        return position;
    }

    public void setValue(Interval position) {
        this.position = position;
    }

    public PortSide getSide() {
        return side;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setQueued(boolean queued) {
        this.queued = queued;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setCost(double total) {
        this.total = total;
    }

    /** The cost of the route up to and with this segment. */
    public double getCost() {
        return total;
    }

    public boolean equals(Object other) {
        if (!(other instanceof Segment)) {
            return false;
        }
        Segment segment = (Segment) other;
        return rect == segment.rect && side == segment.side && same(position, segment.position);
    }

    public int hashCode() {
        return System.identityHashCode(rect) * 31 + (side == null ? 0 : side.hashCode());
    }

    private static boolean same(Interval a, Interval b) {
        return a == b || a != null && b != null && a.getStart() == b.getStart() && a.getLength() == b.getLength()
                && a.getPosition() == b.getPosition() && a.isHorizontal() == b.isHorizontal();
    }
}
