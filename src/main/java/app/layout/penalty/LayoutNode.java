package app.layout.penalty;

import app.geometry.Region;
import app.layout.PortSide;
import app.lookup.Node;

/**
 * A port or bus node of the routing at one side of a vertex: its level, kind, the range it covers
 * and an optional range it may move within.
 */
public abstract class LayoutNode {

    private final Node node;
    private final int level;
    private final PortSide side;
    private final Endpoint owner;
    private final Endpoint flexRange;
    private final Endpoint range;
    private final Region region;
    private byte kind;
    private EdgeGroup edgeGroup;

    /** A node on the side, owned by the owner range; the flexible range may be null. */
    protected LayoutNode(Node node, int level, PortSide side, Endpoint owner, Endpoint flexRange, Endpoint range) {
        this.node = node;
        this.level = level;
        this.side = side;
        this.owner = owner;
        this.flexRange = flexRange;
        this.range = range;
        this.region = null;
    }

    /** A node that covers a region, with no side and no ranges. */
    protected LayoutNode(Node node, int level, Region region) {
        this.node = node;
        this.level = level;
        this.side = null;
        this.owner = null;
        this.flexRange = null;
        this.range = null;
        this.region = region;
    }

    public int getLevel() {
        return level;
    }

    public PortSide getSide() {
        return side;
    }

    public byte getKind() {
        return kind;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    /** The range the node may move within, null when it is fixed. */
    public Endpoint getFlexRange() {
        return flexRange;
    }

    public Endpoint getRange() {
        return range;
    }

    public void setEdgeGroup(EdgeGroup group) {
        this.edgeGroup = group;
    }
}
