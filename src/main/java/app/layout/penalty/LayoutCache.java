package app.layout.penalty;

import app.lookup.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * The routes found so far in a run, by edge and by segment list.
 */
public class LayoutCache {

    private final RoutingContext context;
    private final Map byEdge = new HashMap();
    private final Map byList = new HashMap();

    public LayoutCache(RoutingContext context) {
        this.context = context;
    }

    /** Keeps the route of the edge, replacing an earlier one. */
    public void put(Node edge, RouteData route) {
        RouteData old = (RouteData) byEdge.put(edge, route);
        if (old != null) {
            byList.remove(old.segments);
        }
        byList.put(route.segments, route);
    }

    /** The route of the edge, null when none was kept. */
    public RouteData get(Node edge) {
        return (RouteData) byEdge.get(edge);
    }

    /** The route whose segments are the given list, null when none was kept. */
    public RouteData get(SegmentList segments) {
        return (RouteData) byList.get(segments);
    }

    /** The segments of the edge's route, null when none was kept. */
    public SegmentList getList(Node edge) {
        RouteData route = get(edge);
        return route == null ? null : route.segments;
    }
}
