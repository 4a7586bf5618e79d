package app.layout.penalty;

import app.lookup.ItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /**
     * The sub-clusters left to merge after this one: the routes whose next segments lie in the
     * same cell stay together, one cluster per such cell; a route that ends or goes alone parts.
     */
    ItemList getItems() {
        Map byCell = new LinkedHashMap();
        for (int i = 0; i < routes.size(); i++) {
            RouteData route = (RouteData) routes.get(i);
            if (route.segments.size() > index + 1) {
                Rect cell = route.segments.get(index + 1).getRect();
                List together = (List) byCell.get(cell);
                if (together == null) {
                    byCell.put(cell, together = new ArrayList());
                }
                together.add(route);
            }
        }
        ItemList items = new ItemList();
        for (Iterator i = byCell.values().iterator(); i.hasNext(); ) {
            List together = (List) i.next();
            if (together.size() > 1) {
                items.add(new SegmentCluster(together, index + 1, annulment));
            }
        }
        return items;
    }
}
