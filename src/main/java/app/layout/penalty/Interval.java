package app.layout.penalty;

/**
 * A stretch from one coordinate to another along an axis, lying at a fixed coordinate on the other
 * axis. A horizontal interval spans x values at one y, as on a top or bottom side.
 */
public class Interval {

    private final double from;
    private final double to;
    private final double at;
    private final boolean horizontal;

    public Interval(double from, double to, double at, boolean horizontal) {
        this.from = from;
        this.to = to;
        this.at = at;
        this.horizontal = horizontal;
    }

    public double getStart() {
        return from;
    }

    public double getLength() {
        return to - from;
    }

    /** The coordinate on the other axis where the interval lies. */
    public double getPosition() {
        return at;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /** The stretch from start to end as a range. */
    public Endpoint getRange() {
        return new Endpoint(from, to);
    }

    /** Where the interval lies on the other axis, as a range of one value. */
    public Endpoint getPoint() {
        return new Endpoint(at, at);
    }

    /** Whether the two stretches share a point; touching ends count. */
    public boolean overlaps(Interval other) {
        return overlapsWithin(other, 0);
    }

    /** Like {@link #overlaps(Interval)}, with ends that are apart by up to epsilon counted too. */
    public boolean overlapsWithin(Interval other, double epsilon) {
        return from <= other.to + epsilon && other.from <= to + epsilon;
    }
}
