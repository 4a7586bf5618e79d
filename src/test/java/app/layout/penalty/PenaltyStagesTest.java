/*
 * Exercises three penalty stages in isolation and checks the penalty each one writes for every
 * entry interval. A test builds its stage through start, then passes one predecessor segment, a
 * target cell, an array of entries and a matching array of candidates to apply. start hands the
 * stage its context and state and then calls onStateSet, in that order, before any apply. The
 * stage fills a penalties array in place, and the test compares it with the expected values.
 */
package app.layout.penalty;

import static org.junit.Assert.assertArrayEquals;

import app.layout.PortSide;
import app.layout.core.Layout;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class PenaltyStagesTest {

    private final app.layout.LayoutGraph graph = new app.layout.LayoutGraph();
    private LayoutState state;

    /**
     * Builds two 30x30 vertices 200 apart with a link between them, and a context whose config
     * carries the given weights, the minimum distance and a time of 1000. It also builds a state
     * whose source and current cell are that link. The state field is kept so that tests can read
     * path nodes from it.
     */
    private void start(PenaltyBase stage, PenaltyWeights w, double minDistance) {
        Edge a = RouteSearchTest.vertex(graph, 0, 0, 30, 30);
        Node ab = graph.createEdge(a, RouteSearchTest.vertex(graph, 200, 0, 30, 30));
        Layout layout = RouteSearchTest.layout(new HashSet());
        RoutingContext context = new RoutingContext(graph, layout,
                RouteSearchTest.config(graph, layout, w, minDistance, 1000));
        state = new LayoutState(new LayoutGraph(), context);
        state.setSource(new NodeList(ab));
        state.setCurrentCell(ab);
        stage.setContext(context);
        stage.setState(state);
        stage.onStateSet(state);
    }

    /**
     * Uses the entry interval for all three interval slots and TOP for both sides, so candidates
     * made here differ only in type byte, cell and interval.
     */
    private static RouteCandidate step(int type, Rect key, Interval entry) {
        return new RouteCandidate((byte) type, key, entry, entry, PortSide.TOP, entry, PortSide.TOP);
    }

    /**
     * Bounds start at Double.MAX_VALUE so that no entry is capped by a bound. Only the penalties
     * are returned, indexed like entries and steps.
     */
    private static double[] apply(PenaltyBase stage, Segment from, Rect into, Interval[] entries, RouteCandidate[] steps) {
        double[] penalties = new double[entries.length];
        double[] bounds = new double[entries.length];
        Arrays.fill(bounds, Double.MAX_VALUE);
        stage.apply(from, into, entries, steps, penalties, bounds);
        return penalties;
    }

    @Test
    public void edgeDistanceChargesEntriesOutOfReachForAnyNumberOfEntries() {
        EdgeDistancePenalty stage = new EdgeDistancePenalty();
        start(stage, new PenaltyWeights(0, 0, 0, 0), 2);
        Rect cell = state.getPathNode(0);
        RouteData route = new RouteData(new SegmentList(Collections.EMPTY_LIST));
        Interval wide = new Interval(0, 100, 30, true);
        Segment root = new Segment(null, null, cell, null, wide, null, route);
        Segment parent = new Segment(root, step(0, cell, wide), cell, wide, wide, PortSide.TOP, route);
        // The parent carries a single cost interval from 0 to 10, which matches the band of
        // entries expected to cost nothing.
        parent.cost = new ArrayList(List.of(new Interval(0, 10, 30, true)));
        // n takes the values 15 and then 40, so the stage is checked with both fewer and more than
        // 30 entries.
        for (int n = 15; n <= 40; n += 25) {
            Interval[] entries = new Interval[n];
            RouteCandidate[] steps = new RouteCandidate[n];
            double[] expected = new double[n];
            for (int i = 0; i < n; i++) {
                entries[i] = new Interval(i, i + 1, 30, true);
                steps[i] = step(0, cell, entries[i]);
                // Entry i spans i to i+1. The charge is 0 up to index 10, 2 up to index 30 and 4
                // beyond that, so i=5 gives 0, i=20 gives 2 and i=35 gives 4, and n=15 never
                // reaches the top band.
                expected[i] = i > 30 ? 4 : i > 10 ? 2 : 0;
            }
            assertArrayEquals(expected, apply(stage, parent, cell, entries, steps), 0);
        }
    }

    @Test
    public void nodeToEdgeChargesTheStubLengthForATurnNearAVertex() {
        NodeToEdgePenalty stage = new NodeToEdgePenalty();
        start(stage, new PenaltyWeights(0, 0, 0, 0), 0);
        Rect near = state.getPathNode(0);
        Interval side = near.getSide(Side.RIGHT);
        Segment segment = new Segment(null, null, near, null, side, PortSide.LEFT, null);
        Interval[] entries = {side, side};
        // Both entries lie on the same right side, but only the type-1 candidate is charged 10.
        // That equals the stub length of LayoutParams.DEFAULT, which the test layout returns.
        RouteCandidate[] steps = {step(1, near, side), step(0, near, side)};
        assertArrayEquals(new double[] {10, 0}, apply(stage, segment, near, entries, steps), 0);
    }

    @Test
    public void crossingCostCountsTheMovedRunAlongItsNeighboursAndNothingWithoutAStep() {
        CrossingCostStage stage = new CrossingCostStage();
        start(stage, new PenaltyWeights(2, 0, 0, 0), 0);
        Rect cell = state.getPathNode(0);
        Rect mid = new Rect(0, 0, 20, 20, null);
        // a route in the neighbour's cell that a run moved past position 2 crosses
        mid.getNodes().getList().add(new RouteCandidate(null, (c, x, end, previous) -> new CrossingCost(end.getMin() > 2 ? 1 : 0, null), null));
        Interval at0 = new Interval(0, 10, 0, true);
        Segment root = new Segment(null, null, mid, null, at0, null, null);
        Segment neighbour = new Segment(root, step(0, mid, at0), mid, at0, at0, PortSide.TOP, null);
        Segment segment = new Segment(neighbour, step(1, cell, at0), cell, at0, at0, PortSide.TOP, null);
        // This candidate moves the run from at0 to the interval 20..30, whose minimum of 20 is
        // above 2. The neighbour's route therefore reports one crossing, and the crossing weight
        // of 2 makes that 2.
        RouteCandidate straight = new RouteCandidate((byte) 0, cell, at0, new Interval(20, 30, 0, true), PortSide.TOP, at0, PortSide.TOP);
        Interval[] entries = {new Interval(0, 10, 5, true), at0};
        // The second entry has a null candidate and so is expected to cost 0.
        assertArrayEquals(new double[] {2, 0}, apply(stage, segment, cell, entries, new RouteCandidate[] {straight, null}), 0);
    }
}
