package app.layout.penalty;

import app.lookup.Node;

/**
 * The routing cost of a grouped edge: the configured cost, with the edge and whether it is
 * selected for grouping at its target end.
 */
class SelectionCost extends EdgeCost {

    private final PolylineRouter router;
    private final Node edge;
    private final boolean selected;

    SelectionCost(PolylineRouter router, EdgeCost cost, Node edge, boolean selected) {
        super(cost.getWeights(), cost.getDistance(), cost.getSlack(), cost.getFirst(), cost.getSecond());
        this.router = router;
        this.edge = edge;
        this.selected = selected;
    }
}
