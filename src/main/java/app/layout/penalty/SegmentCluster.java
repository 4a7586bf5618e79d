package app.layout.penalty;

import app.lookup.ItemList;

import java.util.List;

/**
 * Routes of a group of edges whose first segments are merged, from a given segment on.
 */
class SegmentCluster {

    private final List routes;
    private final int index;
    private final CrossingAnnulment annulment;

    /** routes holds the {@link RouteData} to merge, index the segment where merging starts. */
    SegmentCluster(List routes, int index, CrossingAnnulment annulment) {
        this.routes = routes;
        this.index = index;
        this.annulment = annulment;
    }

    /** The sub-clusters left to merge after this one: the routes that part from the others. */
    ItemList getItems() {
        throw new UnsupportedOperationException("to do: route penalties");
    }
}
