package app.layout.penalty;

/**
 * Keys under which the router keeps its own data on the graph.
 */
final class Markers {

    /** Maps an edge to its edge group while the polyline grouping runs. */
    static final Object ROUTE_KEY = "Markers.ROUTE_KEY";

    private Markers() {
    }
}
