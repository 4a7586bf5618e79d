package app.lookup;

import java.util.ArrayList;

/**
 * A vertex of a {@link NodeGroup}, with its incoming and outgoing links ({@link Node}s).
 */
public class Edge {

    private static int count;

    NodeGroup graph;
    int index;
    private final int id = count++;
    final ArrayList in = new ArrayList();
    final ArrayList out = new ArrayList();

    protected Edge(NodeGroup graph) {
        this.graph = graph;
    }

    /** The graph that holds this vertex, null after it was removed. */
    public NodeGroup getGraph() {
        return graph;
    }

    public NodeGroup getGroup() {
        return graph;
    }

    /** The position of this vertex in its graph. */
    public int getIndex() {
        return index;
    }

    /** A number that no other vertex has and that this one keeps, moved or removed. */
    public int getId() {
        return id;
    }

    public int degree() {
        return in.size() + out.size();
    }

    public int inDegree() {
        return in.size();
    }

    public int outDegree() {
        return out.size();
    }

    public Node firstIn() {
        return in.isEmpty() ? null : (Node) in.get(0);
    }

    public Node firstOut() {
        return out.isEmpty() ? null : (Node) out.get(0);
    }

    /** The first outgoing link, else the first incoming one. */
    public Node firstAdjacent() {
        return out.isEmpty() ? firstIn() : firstOut();
    }

    /** The link that leads into this vertex first, as from a parent in a tree. */
    public Node getNode() {
        return firstIn();
    }

    public NodeCursor outgoing() {
        return new ArrayCursor.Nodes(out);
    }

    public NodeCursor outNodes() {
        return outgoing();
    }

    public NodeCursor incoming() {
        return new ArrayCursor.Nodes(in);
    }

    public NodeCursor inNodes() {
        return incoming();
    }

    /** All links at this vertex, outgoing ones first. */
    public NodeCursor nodes() {
        ArrayList all = new ArrayList(out);
        all.addAll(in);
        return new ArrayCursor.Nodes(all);
    }

    public NodeCursor getCursor() {
        return nodes();
    }

    public NodeCursor getNodes() {
        return nodes();
    }
}
