/*
 * Runs the whole route search on small layout graphs and checks the bend points it writes back
 * into each link's path. The helpers build vertices, a stub layout whose group test reads the
 * groups set, and a LayoutConfig from weights, minimum distance and time. Each test places
 * vertices and links, may attach graph data, and then calls route one or more times on the same
 * graph. Bends are compared as concatenated "(x,y)" strings, and an empty string means a path with
 * no points.
 */
package app.layout.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.layout.LayoutGraph;
import app.layout.LayoutKeys;
import app.layout.core.Layout;
import app.layout.grid.PartitionGrid;
import app.lookup.DataMap;
import app.lookup.Edge;
import app.lookup.Node;
import app.util.MapFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RouteSearchTest {

    private final LayoutGraph graph = new LayoutGraph();
    private final Set groups = new HashSet();

    /**
     * Returns default params with no root and no parents, and checks group membership against the
     * passed set on each call. Vertices added to the set after the layout is made therefore still
     * count as groups.
     */
    static Layout layout(final Set groups) {
        return new Layout() {
            public LayoutParams getParams() { return LayoutParams.DEFAULT; }
            public boolean isGroupNode(Edge v) { return groups.contains(v); }
            public Edge getRoot() { return null; }
            public Edge getParent(Edge v) { return null; }
        };
    }

    static Edge vertex(LayoutGraph graph, double x, double y, double w, double h) {
        Edge v = graph.createNode();
        graph.setLocation(v, x, y);
        graph.setSize(v, w, h);
        return v;
    }

    /**
     * Combines the weights with an EdgeDistance of minDistance into the cost, and builds the grid
     * with 20 as its argument. time is passed to the config, and the last test shows that 0 leaves
     * existing paths unchanged.
     */
    static LayoutConfig config(LayoutGraph graph, Layout layout, PenaltyWeights w, double minDistance, long time) {
        EdgeCost cost = new EdgeCost(w, new EdgeDistance(minDistance), 1, 0, 0);
        return new LayoutConfig(new CellGrid(graph, layout, 20), cost, new HashMap(), w, time, 5, null, null);
    }

    /**
     * A fresh layout and config are made on every call, but the graph is shared, so a second call
     * routes the same links again under new weights.
     */
    private void route(PenaltyWeights w, double minDistance) {
        Layout layout = layout(groups);
        RouteSearch.route(graph, layout, config(graph, layout, w, minDistance, 1000));
    }

    private String bends(Node link) {
        String s = "";
        for (int i = 0; i < graph.getPath(link).pointCount(); i++) {
            s += "(" + graph.getPath(link).getPoint(i).x + "," + graph.getPath(link).getPoint(i).y + ")";
        }
        return s;
    }

    @Test
    public void routesEveryLinkAroundOtherVerticesAndWritesTheBends() {
        Edge a = vertex(graph, 0, 0, 30, 30);
        Edge b = vertex(graph, 200, 0, 30, 30);
        Edge c = vertex(graph, 100, 150, 30, 30);
        // This 30x70 vertex spans y -20 to 50 at x 100 and blocks the straight line from a to b,
        // so ab is expected to pass above it at y -30.
        vertex(graph, 100, -20, 30, 70);
        Node ab = graph.createEdge(a, b);
        Node ac = graph.createEdge(a, c);
        route(new PenaltyWeights(0, 0, 0, 0), 0);
        assertEquals("(15.0,-30.0)(215.0,-30.0)", bends(ab));
        assertEquals("(15.0,165.0)", bends(ac));
    }

    @Test
    public void theSearchEndsInTheCheapestCellOfALargeTarget() {
        vertex(graph, 200, 270, 60, 30);
        Node ab = graph.createEdge(vertex(graph, 240, 210, 110, 40), vertex(graph, 100, 370, 160, 90));
        route(new PenaltyWeights(0, 0, 0, 0), 0);
        assertEquals("(305.0,415.0)", bends(ab));
    }

    @Test
    public void reenteringWeightKeepsRoutesFromComingBackIntoAPartitionColumnOrRow() {
        Node ab = graph.createEdge(vertex(graph, 0, 0, 30, 30), vertex(graph, 200, 0, 30, 30));
        vertex(graph, 100, -20, 30, 70);
        Node cd = graph.createEdge(vertex(graph, 500, 0, 30, 30), vertex(graph, 500, 200, 30, 30));
        vertex(graph, 480, 100, 70, 30);
        // Column borders are at -100, 545 and 700, and row borders at -100, -5 and 300. The lambda
        // below returns this grid for any key.
        final PartitionGrid grid = new PartitionGrid(new double[] {-100, 545, 700}, new double[] {-100, -5, 300});
        graph.setData(PartitionGrid.GRID_KEY, key -> grid);
        route(new PenaltyWeights(0, 0, 0, 0), 0);
        assertEquals("(15.0,-30.0)(215.0,-30.0)", bends(ab));
        assertEquals("(560.0,15.0)(560.0,215.0)", bends(cd));
        // With only the fourth weight set to 1000, both routes move: ab goes below its blocker at
        // y 75 and cd goes left of its blocker at x 355, instead of the paths at y -30 and x 560.
        route(new PenaltyWeights(0, 0, 0, 1000), 0);
        assertEquals("(15.0,75.0)(215.0,75.0)", bends(ab));
        assertEquals("(355.0,15.0)(355.0,215.0)", bends(cd));
    }

    @Test
    public void crossingCostAndMinimumDistanceKeepRoutesApart() {
        Edge a = vertex(graph, 0, 100, 30, 30);
        Edge b = vertex(graph, 300, 100, 30, 30);
        Edge c = vertex(graph, 150, 0, 30, 30);
        Edge d = vertex(graph, 150, 250, 30, 30);
        graph.createEdge(a, b);
        Node cd = graph.createEdge(c, d);
        // A crossing weight of 1000 sends cd around a at x -10 instead of across ab. The second
        // call gets the same detour from a minimum distance of 500 alone.
        route(new PenaltyWeights(1000, 0, 0, 0), 0);
        assertEquals("(-10.0,15.0)(-10.0,265.0)", bends(cd));
        route(new PenaltyWeights(0, 0, 0, 0), 500);
        assertEquals("(-10.0,15.0)(-10.0,265.0)", bends(cd));
    }

    @Test
    public void groupWeightTakesTheRouteAroundAForeignGroup() {
        Edge c = vertex(graph, 150, 0, 30, 30);
        Edge d = vertex(graph, 150, 250, 30, 30);
        groups.add(vertex(graph, 100, 100, 130, 60));
        Node cd = graph.createEdge(c, d);
        route(new PenaltyWeights(0, 0, 0, 0), 0);
        assertEquals("", bends(cd));
        // With every weight at 0, cd runs straight through the group and has no bends. Setting the
        // third weight to 500 moves the route outside the group to x 90.
        route(new PenaltyWeights(0, 0, 500, 0), 0);
        assertEquals("(90.0,15.0)(90.0,265.0)", bends(cd));
    }

    @Test
    public void groupedLinksShareARouteAndTheGraphDataComesBack() {
        Edge a = vertex(graph, 0, 0, 30, 30);
        Node ab = graph.createEdge(a, vertex(graph, 200, 0, 30, 30));
        Node ac = graph.createEdge(a, vertex(graph, 200, 100, 30, 30));
        DataMap ids = MapFactory.createMap();
        // Both links get the same primary id "g". With the second weight at 50, ac then follows
        // ab's route along x 115.
        ids.set(ab, "g");
        ids.set(ac, "g");
        graph.setData(LayoutKeys.PRIMARY_DATA, ids);
        DataMap descriptors = MapFactory.createMap();
        String key = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";
        graph.setData(key, descriptors);
        route(new PenaltyWeights(0, 0, 0, 0), 0);
        assertEquals("(15.0,115.0)", bends(ac));
        route(new PenaltyWeights(0, 50, 0, 0), 0);
        assertEquals("(115.0,15.0)(115.0,115.0)", bends(ac));
        // The map registered under this key is still the same object after routing.
        assertSame(descriptors, graph.getData(key));
        // An equal but distinct string still gives the same bends, so links with equal ids, not
        // only identical ids, share a route.
        ids.set(ac, new String("g"));
        route(new PenaltyWeights(0, 50, 0, 0), 0);
        assertEquals("(115.0,15.0)(115.0,115.0)", bends(ac));
    }

    @Test
    public void aLinkBetweenOverlappingVerticesLeavesThemBeforeItEnds() {
        Node ab = graph.createEdge(vertex(graph, 0, 0, 60, 60), vertex(graph, 30, 30, 60, 60));
        route(new PenaltyWeights(0, 0, 0, 0), 0);
        // The link leaves the overlapping pair on the left at x -10 and runs down from y 45 to y
        // 75.
        assertEquals("(-10.0,45.0)(-10.0,75.0)", bends(ab));
    }

    @Test
    public void aRouteThatStartsBesideTheSourceCentreIsDrawnAlongIt() {
        Node st = graph.createEdge(vertex(graph, 0, 0, 30, 200), vertex(graph, 300, 0, 30, 30));
        vertex(graph, 100, 50, 30, 100);
        route(new PenaltyWeights(0, 0, 0, 0), 0);
        assertEquals("(15.0,15.0)", bends(st));
    }

    @Test
    public void noTimeLeavesThePathsAsTheyAre() {
        Node ab = graph.createEdge(vertex(graph, 0, 0, 30, 30), vertex(graph, 200, 100, 30, 30));
        // The path holds a single point (1,2) beforehand, and with a time of 0 it must still be
        // the only point afterwards.
        graph.getPath(ab).addPoint(1, 2);
        Layout layout = layout(groups);
        RouteSearch.route(graph, layout, config(graph, layout, new PenaltyWeights(0, 0, 0, 0), 0, 0));
        assertEquals("(1.0,2.0)", bends(ab));
    }
}
