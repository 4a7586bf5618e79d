package app.layout.penalty;

import app.layout.EdgeData;
import app.lookup.Node;

/**
 * An edge between layout nodes: its cost, its data, where it meets other edges, and the edge group
 * it belongs to.
 */
public class RouteEdgeBase {

    private final Node node;
    private final int cost;
    private final EdgeData edgeData;
    private final Endpoint intersection;
    private final Endpoint start;
    private final Endpoint end;
    private EdgeGroup edgeGroup;

    public RouteEdgeBase(Node node, int cost, EdgeData edgeData, Endpoint intersection, Endpoint start, Endpoint end) {
        this.node = node;
        this.cost = cost;
        this.edgeData = edgeData;
        this.intersection = intersection;
        this.start = start;
        this.end = end;
    }

    public EdgeData getEdgeData() {
        return edgeData;
    }

    public void setEdgeGroup(EdgeGroup group) {
        this.edgeGroup = group;
    }
}
