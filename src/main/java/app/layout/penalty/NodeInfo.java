package app.layout.penalty;

import app.lookup.Node;

/**
 * What a routing run keeps per edge of the graph.
 */
class NodeInfo {

    private final Node edge;
    private final EdgeSet group;

    NodeInfo(Node edge) {
        this.edge = edge;
        this.group = new EdgeSet(edge);
    }

    /** The edges the route of this edge must keep apart from. */
    EdgeSet getGroup() {
        return group;
    }
}
