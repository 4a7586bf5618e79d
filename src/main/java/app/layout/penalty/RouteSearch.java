package app.layout.penalty;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.PathLayout;
import app.layout.PathUtil;
import app.layout.PortSide;
import app.layout.core.Layout;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes the links of a graph: one lowest-cost search per link over the cells of the configured
 * grid, from the cells of its source vertex to a cell of its target vertex, with the penalty
 * stages as its cost terms. A step into a neighbour cell costs the distance between the cell
 * centres plus the stages' penalties; cells covered by a vertex other than the link's ends or a
 * group are closed. Each found path is written to the graph as the bend points of the link, at
 * the centres of the cells where the route turns and of an end cell that the link's end point is
 * out of line with.
 */
public class RouteSearch {

    private final RoutingContext context;
    private final app.layout.penalty.LayoutGraph store = new app.layout.penalty.LayoutGraph();
    private final PenaltyBase[] stages = {new CrossingCostStage(), new EdgeDistancePenalty(),
            new GroupCrossingPenalty(), new NodeToEdgePenalty(), new PartitionCellPenalty(),
            new SourceTargetOverlapPenalty(), new PolylineRouter()};
    private final Map routes = new HashMap();
    private Node link;

    private RouteSearch(LayoutGraph graph, Layout layout, LayoutConfig config) {
        context = new RoutingContext(graph, layout, config);
    }

    /**
     * Routes the links of the graph one after the other until the configuration's time limit is
     * up, and sets the bend points of every link that found a route; the others keep theirs.
     */
    public static void route(LayoutGraph graph, Layout layout, LayoutConfig config) {
        new RouteSearch(graph, layout, config).run();
    }

    private void run() {
        context.setStartTime(System.currentTimeMillis());
        for (int i = 0; i < stages.length; i++) {
            stages[i].setContext(context);
        }
        Node[] links = context.getGraph().getNodeArray();
        for (int i = 0; i < links.length && context.getRemainingTime() > 0; i++) {
            routeLink(links[i]);
        }
        // The stages give the graph's data back first, so the paths are written after them.
        for (int i = 0; i < stages.length; i++) {
            stages[i].reset();
        }
        for (Iterator i = routes.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry) i.next();
            write((Node) entry.getKey(), ((RouteData) entry.getValue()).segments);
        }
    }

    private void routeLink(Node current) {
        link = current;
        LayoutState state = new LayoutState(store, context);
        state.setSource(new NodeList(current));
        state.setCurrentCell(current);
        if (state.getPathSize() == 0 || state.getCellNodeCount() == 0) {
            return;
        }
        for (Iterator i = routes.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry) i.next();
            state.getCache().put((Node) entry.getKey(), (RouteData) entry.getValue());
        }
        for (int i = 0; i < stages.length; i++) {
            stages[i].onStateAdded(state);
        }
        for (int i = 0; i < stages.length; i++) {
            stages[i].setState(state);
            stages[i].onStateSet(state);
        }
        RouteData route = new RouteData(new SegmentList(Collections.EMPTY_LIST));
        Segment last = search(state, route);
        if (last != null) {
            commit(state, route, last);
            for (int i = 0; i < stages.length; i++) {
                stages[i].onStateCommitted(state);
            }
        }
        for (int i = 0; i < stages.length; i++) {
            stages[i].onStateRemoved(state);
        }
    }

    /** The last segment of the cheapest route found, null when there is none or time is up. */
    private Segment search(LayoutState state, RouteData route) {
        NodeQueue queue = new NodeQueue();
        Set closed = new HashSet();
        for (int i = 0; i < state.getPathSize(); i++) {
            Rect cell = state.getPathNode(i);
            double x = (cell.getMinX() + cell.getMaxX()) / 2;
            Segment root = new Segment(null, null, cell, null,
                    new Interval(x, x, (cell.getMinY() + cell.getMaxY()) / 2, true), null, route);
            store.fire(root, state, (byte) 1);
            queue.add(root, 0);
        }
        while (!queue.isEmpty() && context.getRemainingTime() > 0) {
            Segment segment = queue.poll();
            // A place is expanded once, by its cheapest way in; later entries for it are stale.
            if (!closed.add(place(segment))) {
                continue;
            }
            if (segment.getEntry() != null && state.cellContains(segment.getRect()) && isApplicable(segment)) {
                return segment;
            }
            expand(state, segment, queue, closed);
        }
        return null;
    }

    private void expand(LayoutState state, Segment segment, NodeQueue queue, Set closed) {
        Rect cell = segment.getRect();
        List neighbors = context.getConfig().getGrid().getNeighbors(cell);
        for (int n = 0; n < neighbors.size(); n++) {
            Rect next = (Rect) neighbors.get(n);
            PortSide exit = exitSide(cell, next);
            if (exit == segment.getSide() || isBlocked(next)) {
                continue;
            }
            // A step on along the way the segment came in is straight (type 0), any other turns (1).
            byte type = (byte) (segment.getSide() == null || exit == segment.getSide().opposite() ? 0 : 1);
            Interval shared = cell.getSide(Side.fromPortSide(exit));
            RouteCandidate candidate = new RouteCandidate(type, next, shared, shared, exit.opposite(), shared,
                    exit.opposite());
            double cost = segment.getCost() + distance(cell, next) + stepPenalty(segment, next, shared, candidate);
            Segment child = new Segment(segment, candidate, next, shared, shared, exit.opposite(),
                    segment.getRoute());
            store.fire(child, state, (byte) 1);
            if (closed.contains(place(child))) {
                continue;
            }
            for (int i = 0; i < stages.length; i++) {
                cost += stages[i].computePenalty(child);
            }
            child.setCost(cost);
            double estimate = cost + distance(next, state.getCellBounds().getBounds());
            for (int i = 0; i < stages.length; i++) {
                estimate += stages[i].estimateCost(child);
            }
            queue.add(child, estimate);
        }
    }

    /**
     * Where the search stands with the segment: its cell, the side it came in by and whether it
     * is done, which decides if it may end the route.
     */
    private static List place(Segment segment) {
        return Arrays.asList(segment.getRect(), segment.getSide(), Boolean.valueOf(segment.isDone()));
    }

    /** The sum of the stages' penalties for the step from the segment into the next cell. */
    private double stepPenalty(Segment segment, Rect next, Interval shared, RouteCandidate candidate) {
        Interval[] entries = {shared};
        RouteCandidate[] candidates = {candidate};
        double[] bound = {Double.MAX_VALUE};
        double sum = 0;
        for (int i = 0; i < stages.length; i++) {
            double[] penalty = new double[1];
            stages[i].apply(segment, next, entries, candidates, penalty, bound);
            sum += penalty[0];
        }
        return sum;
    }

    private boolean isApplicable(Segment segment) {
        for (int i = 0; i < stages.length; i++) {
            if (!stages[i].isApplicable(segment)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a vertex that is neither an end of the link nor a group covers the cell. */
    private boolean isBlocked(Rect cell) {
        List covering = (List) cell.getAttribute(DataKeys.OTHER_EDGES);
        for (int i = 0; i < covering.size(); i++) {
            Edge vertex = (Edge) covering.get(i);
            if (vertex != link.getSource() && vertex != link.getTarget()
                    && !context.getLayout().isGroupNode(vertex)) {
                return true;
            }
        }
        return false;
    }

    private static PortSide exitSide(Rect cell, Rect next) {
        if (next.getMinX() >= cell.getMaxX()) {
            return PortSide.RIGHT;
        }
        if (next.getMaxX() <= cell.getMinX()) {
            return PortSide.LEFT;
        }
        return next.getMaxY() <= cell.getMinY() ? PortSide.TOP : PortSide.BOTTOM;
    }

    /** The distance along the axes from the centre of the cell to the box, 0 inside it. */
    private static double distance(Rect cell, app.geom.Rect box) {
        double x = (cell.getMinX() + cell.getMaxX()) / 2;
        double y = (cell.getMinY() + cell.getMaxY()) / 2;
        return Math.max(0, Math.max(box.x - x, x - box.x - box.width))
                + Math.max(0, Math.max(box.y - y, y - box.y - box.height));
    }

    private static double distance(Rect cell, Rect next) {
        return Math.abs(next.getMinX() + next.getMaxX() - cell.getMinX() - cell.getMaxX()) / 2
                + Math.abs(next.getMinY() + next.getMaxY() - cell.getMinY() - cell.getMaxY()) / 2;
    }

    /**
     * Keeps the route: its segments in the segment store and the caches, its passage through
     * every cell for the crossings of later links, and the link in the edge sets of the others.
     */
    private void commit(LayoutState state, RouteData route, Segment last) {
        ArrayList path = route.segments.getSegments();
        for (Segment s = last; s != null; s = s.getParent()) {
            path.add(0, s);
        }
        for (int i = 0; i < path.size(); i++) {
            Segment s = (Segment) path.get(i);
            if (s.getCandidate() != null) {
                route.put(s, s.getCandidate());
            }
            PortSide out = i + 1 < path.size() ? ((Segment) path.get(i + 1)).getSide().opposite() : null;
            byte axis = 0;
            if (s.getSide() != null && out == s.getSide().opposite()) {
                axis = (byte) (out == PortSide.LEFT || out == PortSide.RIGHT ? 1 : 2);
            }
            s.getRect().getNodes().getList().add(new RouteCandidate(link, new Passage(link, axis), null));
        }
        store.put(link, route.segments);
        state.getCache().put(link, route);
        routes.put(link, route);
        Node[] links = context.getGraph().getNodeArray();
        for (int i = 0; i < links.length; i++) {
            if (links[i] != link) {
                boolean sharesEnd = links[i].getSource() == link.getSource() || links[i].getSource() == link.getTarget()
                        || links[i].getTarget() == link.getSource() || links[i].getTarget() == link.getTarget();
                context.getGroup(links[i]).getEdges(sharesEnd).add(link);
            }
        }
    }

    /**
     * Sets the bend points of the link: the centre of every cell where its route turns, and the
     * centre of its first and last cell where the link's end point is out of line with the route.
     */
    private void write(Node current, SegmentList segments) {
        PathLayout path = context.getGraph().getPath(current);
        PathUtil.reset(path);
        int last = segments.size() - 1;
        addEnd(path, context.getGraph().getSourcePoint(current), segments.get(0).getRect(),
                segments.get(1).getSide());
        for (int i = 0; i + 1 < segments.size(); i++) {
            if (segments.get(i + 1).getCandidate().getType() == 1) {
                Rect cell = segments.get(i).getRect();
                path.addPoint((cell.getMinX() + cell.getMaxX()) / 2, (cell.getMinY() + cell.getMaxY()) / 2);
            }
        }
        addEnd(path, context.getGraph().getTargetPoint(current), segments.get(last).getRect(),
                segments.get(last).getSide());
    }

    /**
     * Adds the centre of the end cell unless the end point lies in the row of cells (the column,
     * for a step across a top or bottom side) that the route runs along out of or into the cell.
     */
    private static void addEnd(PathLayout path, Point end, Rect cell, PortSide side) {
        boolean inLine = side.isHorizontal() ? end.x >= cell.getMinX() && end.x <= cell.getMaxX()
                : end.y >= cell.getMinY() && end.y <= cell.getMaxY();
        if (!inLine) {
            path.addPoint((cell.getMinX() + cell.getMaxX()) / 2, (cell.getMinY() + cell.getMaxY()) / 2);
        }
    }

    /**
     * The passage of a kept route through one cell: straight along x (axis 1), straight along y
     * (2) or neither. A later step that leaves the cell across a straight passage crosses it once.
     */
    private class Passage implements CrossingRule {

        private final Node other;
        private final byte axis;

        Passage(Node other, byte axis) {
            this.other = other;
            this.axis = axis;
        }

        public CrossingCost cost(RouteCandidate candidate, CrossingEdge crossing, Endpoint end, Endpoint previousEnd) {
            // A step across a top or bottom side moves along y.
            boolean alongY = candidate.getInterval().isHorizontal();
            if (axis == 0 || alongY == (axis == 2) || crossing != null) {
                return new CrossingCost(0, crossing);
            }
            return new CrossingCost(1, new CrossingEdge(link, other));
        }
    }
}
