package app.layout.penalty;

import app.layout.PortSide;
import app.lookup.Node;

import java.util.ArrayList;

/**
 * A possible step of the route search from a segment into a neighbour cell (its key), or, in the
 * entry list of a cell, the route of another edge that passes through that cell.
 */
public class RouteCandidate {

    /** The crossings found for this step, as {@link CrossingEdge}s. */
    ArrayList crossings;

    private final byte type;
    private final Rect key;
    private final Interval interval;
    private final Interval end;
    private final PortSide side;
    private final Interval otherInterval;
    private final PortSide otherSide;
    private final Node node;
    private final CrossingRule cost;
    private final CrossingAccount crossing;

    /**
     * A step of the given type into the key cell, entering along interval on side and leaving
     * along end; the other interval and side are those of the far end of the step.
     */
    public RouteCandidate(byte type, Rect key, Interval interval, Interval end, PortSide side,
                          Interval otherInterval, PortSide otherSide) {
        this(type, key, interval, end, side, otherInterval, otherSide, null, null, null);
    }

    /**
     * The route of an edge through a cell, with the rule that counts its crossings with a step and
     * the account that makes shared crossings count once (may be null).
     */
    public RouteCandidate(Node node, CrossingRule cost, CrossingAccount crossing) {
        this((byte) 0, null, null, null, null, null, null, node, cost, crossing);
    }

    private RouteCandidate(byte type, Rect key, Interval interval, Interval end, PortSide side,
                           Interval otherInterval, PortSide otherSide, Node node, CrossingRule cost,
                           CrossingAccount crossing) {
        this.type = type;
        this.key = key;
        this.interval = interval;
        this.end = end;
        this.side = side;
        this.otherInterval = otherInterval;
        this.otherSide = otherSide;
        this.node = node;
        this.cost = cost;
        this.crossing = crossing;
    }

    /** The kind of step, a small code from 0. */
    public byte getType() {
        return type;
    }

    /** The cell the step leads into. */
    public Rect getKey() {
        return key;
    }

    public Interval getInterval() {
        return interval;
    }

    public Interval getEnd() {
        return end;
    }

    public PortSide getSide() {
        return side;
    }

    public Interval getOtherInterval() {
        return otherInterval;
    }

    public PortSide getOtherSide() {
        return otherSide;
    }

    /** The edge whose route this entry is. */
    public Node getNode() {
        return node;
    }

    public CrossingRule getCost() {
        return cost;
    }

    public CrossingAccount getCrossing() {
        return crossing;
    }
}
