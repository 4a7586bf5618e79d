package app.diagram;

import app.lookup.Edge;
import app.lookup.Node;

import java.awt.geom.Point2D;

/**
 * What a diagram draws for a link: its ends, path and look.
 */
public class EdgeRealizer implements EdgeItem {

    /** The graph and link this realizer is drawn for; set by {@link Graph#getEdgeRealizer}. */
    Graph graph;
    Node link;
    private final Port sourcePort = new Port(this);
    private final Port targetPort = new Port(this);
    private final BendList bends = new BendList();
    private boolean visible = true;
    private byte state;

    /** The bends, from the source to the target. */
    public BendList getBends() {
        return bends;
    }

    public Port getSourcePort() {
        return sourcePort;
    }

    /** The item at the source end. */
    public CanvasItem getSourceRealizer() {
        return graph == null ? null : graph.getRealizer(link.source());
    }

    /** The item at the target end. */
    public CanvasItem getTargetRealizer() {
        return graph == null ? null : graph.getRealizer(link.target());
    }

    /** The link this realizer is drawn for, or null. */
    public Node getEdge() {
        return link;
    }

    /** The link this realizer is drawn for, the source of its ends and bends, or null. */
    public Node getSourceNode() {
        return link;
    }

    /** The port at the target end. */
    public Port getTargetAnchor() {
        return targetPort;
    }

    /** The same as {@link #getSourceRealizer()}. */
    public CanvasItem getSourceItem() {
        return getSourceRealizer();
    }

    /** The same as {@link #getTargetRealizer()}. */
    public CanvasItem getTargetItem() {
        return getTargetRealizer();
    }

    /** Where the edge leaves its source: the source port on the source item. */
    public Point2D getSourcePoint() {
        CanvasItem item = getSourceRealizer();
        return new Point2D.Double(sourcePort.getX(item), sourcePort.getY(item));
    }

    /** Where the edge reaches its target: the target port on the target item. */
    public Point2D getTargetPoint() {
        CanvasItem item = getTargetRealizer();
        return new Point2D.Double(targetPort.getX(item), targetPort.getY(item));
    }

    public boolean isVisible() {
        return visible;
    }

    /** The state code of this realizer, such as the mark of a pending deletion. */
    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }
}
