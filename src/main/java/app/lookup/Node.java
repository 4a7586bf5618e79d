package app.lookup;

/**
 * A link of a {@link NodeGroup} from a source vertex to a target vertex ({@link Edge}s).
 */
public class Node {

    NodeGroup graph;
    int index;
    /** Where the link stood among the source's outgoing and the target's incoming links. */
    int outAt, inAt;
    final Edge source;
    final Edge target;

    protected Node(NodeGroup graph, Edge source, Edge target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    /** The graph that holds this link, null while it is removed. */
    public NodeGroup getGraph() {
        return graph;
    }

    /** The position of this link in its graph. */
    public int getIndex() {
        return index;
    }

    public Edge source() {
        return source;
    }

    public Edge target() {
        return target;
    }

    public Edge start() {
        return source;
    }

    public Edge end() {
        return target;
    }

    public Edge getSource() {
        return source;
    }

    public Edge getTarget() {
        return target;
    }

    public Edge getEdgeA() {
        return source;
    }

    public Edge getEdgeB() {
        return target;
    }

    public Edge getSourceNode() {
        return source;
    }

    public Edge getTargetNode() {
        return target;
    }

    /** Whether the link leads from its vertex back to it: a loop, placed at that one vertex. */
    public boolean isPlaced() {
        return source == target;
    }

    /** The key a diagram keeps the item the link starts at under: its source vertex. */
    public Edge getItemId() {
        return source;
    }

    /** Whether the link is hidden, that is taken out of its graph. */
    public boolean isHidden() {
        return graph == null;
    }

    /** The vertex the link comes from, whose walk it belongs to; the same as {@link #source()}. */
    public Edge getLayer() {
        return source;
    }
}
