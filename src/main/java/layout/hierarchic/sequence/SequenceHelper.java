package layout.hierarchic.sequence;

import app.geom.Point;
import app.lookup.Edge;
import app.lookup.Node;
import graph.layout.EndConstraint;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The data of the sequencer: a {@link VertexData} per node, an {@link EdgeInfo} per edge and the
 * layers, each a list of nodes. It also places the item rows of nodes.
 */
public class SequenceHelper {
    private final Map nodeData = new HashMap();
    private final Map edgeInfo = new HashMap();
    private final NodeListPool layers = new NodeListPool(this);
    private final LayoutSupport support;

    /** margin is kept free on each side of an item row, spacing between its items. */
    public SequenceHelper(double margin, double spacing) {
        this.support = new LayoutSupport(margin, spacing);
    }

    /** The data of the node, null when none was set. */
    VertexData getEdgeData(Edge node) {
        return (VertexData) this.nodeData.get(node);
    }

    void setEdgeData(Edge node, VertexData data) {
        this.nodeData.put(node, data);
    }

    /** The info of the edge, null when none was set. */
    EdgeInfo getNodeData(Node edge) {
        return (EdgeInfo) this.edgeInfo.get(edge);
    }

    void setNodeData(Node edge, EdgeInfo info) {
        this.edgeInfo.put(edge, info);
    }

    /** Records a node; edge is the edge it stands for, null for a node of the graph itself. */
    public void addNode(Edge node, Node edge) {
        setEdgeData(node, new VertexData(edge));
    }

    /** Records the info of an edge from its source end (A end) and its target end (B end). */
    public EdgeInfo setEdgeInfo(Node edge, Object kind, EndConstraint source, Collection sourceNodes, EndConstraint target, Collection targetNodes) {
        BasicEdgeInfo info = new BasicEdgeInfo(edge, kind, target, targetNodes, source, sourceNodes);
        setNodeData(edge, info);
        return info;
    }

    /**
     * Gives link a view of the source end of edge's info: as its own source end, or as its target
     * end when reversed.
     */
    public EdgeInfo showSourceEnd(Node edge, Node link, boolean reversed) {
        EdgeInfo info = getNodeData(edge);
        EdgeInfo view = reversed ? new DefaultSequenceLayout(link, info) : new BaseSequenceLayout(link, info);
        setNodeData(link, view);
        return view;
    }

    /** Gives link a view of the target end of edge's info, reversed into its own source end. */
    public EdgeInfo showTargetEnd(Node edge, Node link) {
        EdgeInfo view = new ReverseSequenceLayout(link, getNodeData(edge));
        setNodeData(link, view);
        return view;
    }

    /**
     * Gives edge a new info in which end replaces its target end when directed, else its source
     * end; mirrored turns the source end of the old info into the target end of the new one.
     */
    public EdgeInfo replaceEnd(Node edge, boolean mirrored, boolean directed, EndConstraint end) {
        SequenceLayoutBuilder builder = new SequenceLayoutBuilder(edge, getNodeData(edge));
        builder.setMirrored(mirrored);
        EdgeInfo info = builder.buildSequence(directed, end);
        setNodeData(edge, info);
        return info;
    }

    /**
     * Places the items of a recorded node ({@link LayoutSupport#ITEMS_KEY}) in a row that fits a
     * free gap between from and to, searched from from, avoiding the sorted intersection x values,
     * with their anchor line at y. False, leaving them, when the row does not go there.
     */
    public boolean placeItems(Edge node, Point from, Point to, boolean forward, double[] intersections, double y) {
        SequenceRowLayout row = new SequenceRowLayout(node, this, from, to, forward, this.support);
        if (row.isBlocked() && !row.findGap(intersections)) {
            row.unblock();
        }
        if (!row.isBlocked()) {
            return false;
        }
        row.setPosition(y);
        return true;
    }

    /** Inserts an empty layer of the type at the index; its item is the list of its nodes. */
    public ListEntry insertLayer(byte type, int index) {
        return this.layers.insertEntry(type, index);
    }

    public void removeLayer(int index) {
        this.layers.removeEntry(index);
    }

    /** The node lists of the layers, in order. */
    public Iterator layers() {
        return new ElementIterator(this.layers);
    }
}
