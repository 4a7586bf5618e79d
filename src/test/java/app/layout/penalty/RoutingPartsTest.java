/*
 * Unit checks for the small helpers the router uses: copying layout parameters, converting and
 * turning sides, orientation signs, merging an edge group, ordering routes, looking up channel
 * neighbours and the node priority queue. Each test builds its objects directly, without a layout
 * graph.
 */
package app.layout.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.layout.PortSide;
import app.layout.SideInfo;
import app.lookup.Edge;
import app.lookup.NodeGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RoutingPartsTest {

    @Test
    public void layoutParamsReplaceNegativeValuesAndCopyApart() {
        assertEquals(6, LayoutParams.COMPACT.getMaxSpacing(), 0);
        LayoutParams params = LayoutParams.DEFAULT.copy();
        // A negative stub length becomes 10, the default. Zero and NaN are kept as set, as the
        // copy checked below shows.
        params.setStubLength(-1);
        assertEquals(10, params.getStubLength(), 0);
        params.setStubLength(0);
        params.setLabelGap(Double.NaN);
        // The copy keeps its own values, since later changes to params leave copy's stub length at
        // 0, and DEFAULT itself stays at 10.
        LayoutParams copy = params.copy();
        params.setStubLength(4);
        assertEquals(0, copy.getStubLength(), 0);
        assertTrue(Double.isNaN(copy.getLabelGap()));
        assertEquals(10, LayoutParams.DEFAULT.getStubLength(), 0);
    }

    @Test
    public void sidesConvertAndTurn() {
        assertSame(Side.LEFT, Side.fromPortSide(PortSide.LEFT));
        assertSame(Side.BOTTOM, Side.fromOpposite(PortSide.TOP));
        assertSame(Side.TOP, Side.fromSideInfo(new SideInfo(false, false, true, true)));
        assertSame(Side.TOP, Side.BOTTOM.opposite());
    }

    /**
     * Builds a port node at the given level and side, sets its kind byte and gives it the two
     * ranges. side makes a plain level-0, kind-0 node with no ranges.
     */
    private static CompositeNode port(int level, PortSide side, int kind, Endpoint flex, Endpoint range) {
        CompositeNode node = new CompositeNode(null, level, side, null, flex, range, new ArrayList());
        node.setKind((byte) kind);
        return node;
    }

    private static CompositeNode side(PortSide side) {
        return port(0, side, 0, null, null);
    }

    @Test
    public void orientationSignsFollowTheSides() {
        // LEFT, TOP and BOTTOM give dy -1 and dx 1. Two RIGHT sides with a null third give dx 0.
        Orientation o = new Orientation(side(PortSide.LEFT), side(PortSide.TOP), side(PortSide.BOTTOM));
        assertEquals(-1, o.getDy());
        assertEquals(1, o.getDx());
        assertEquals(0, new Orientation(side(PortSide.RIGHT), side(PortSide.RIGHT), null).getDx());
    }

    @Test
    public void edgeGroupMergesRangesAndSharedKind() {
        EdgeGroup group = new EdgeGroup(new Endpoint(0, 1), Arrays.asList(
                port(2, PortSide.TOP, 3, new Endpoint(2, 5), new Endpoint(1, 2)),
                port(4, PortSide.LEFT, 3, new Endpoint(4, 9), new Endpoint(0, 6))));
        // Both ports have kind 3, so the merged node keeps kind 3, and their flex ranges 2..5 and
        // 4..9 join into 2..9. The second group has no flex ranges and kinds 1 and 2, so it merges
        // to a null flex range and kind 0.
        group.merge();
        CompositeNode merged = group.getMerged();
        assertEquals(3, merged.getKind());
        assertEquals(2, merged.getFlexRange().getMin(), 0);
        assertEquals(9, merged.getFlexRange().getMax(), 0);
        group = new EdgeGroup(null, Arrays.asList(port(0, PortSide.TOP, 1, null, new Endpoint(1, 2)),
                port(0, PortSide.TOP, 2, null, new Endpoint(1, 2))));
        group.merge();
        assertNull(group.getMerged().getFlexRange());
        assertEquals(0, group.getMerged().getKind());
    }

    @Test
    public void routeOrderRanksThenFewerMembers() {
        Crossable no = () -> false;
        // a and b share their first numeric fields; a has one member and b has two, so a precedes
        // b and not the other way round. Only b holds a member whose lambda returns true, so only
        // b reports a crossing member.
        RouteOrder a = new RouteOrder(null, 1, 5, false, new ArrayList(Arrays.asList(no)));
        RouteOrder b = new RouteOrder(null, 1, 5, true, new ArrayList(Arrays.asList(no, (Crossable) () -> true)));
        assertTrue(a.precedes(b));
        assertFalse(b.precedes(a));
        assertTrue(b.anyMemberCrosses());
        assertFalse(a.anyMemberCrosses());
    }

    @Test
    public void channelLookupFindsNeighboursBelowAndAbove() {
        NodeGroup graph = new NodeGroup();
        Edge a = graph.createNode();
        Edge b = graph.createNode();
        Edge c = graph.createNode();
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        // The nodes form the chain a-b-c and are indexed 0, 1, 2 in the table, so index 1 has 0
        // below it and 2 above it.
        ChannelLookup lookup = new ChannelLookup(new EdgeTable(new Edge[] {a, b, c}));
        assertEquals(List.of(0), lookup.getLower(1));
        assertEquals(List.of(2), lookup.getHigher(1));
    }

    @Test
    public void nodeQueueTakesCheapestFirstAndEqualCostsInOrder() {
        NodeQueue queue = new NodeQueue();
        List s = new ArrayList();
        // s0 is lowered from 5 to 1 and s2, which costs 3, is removed. The four earlier cost-1
        // segments come out in insertion order 1, 3, 4, 5, then s0, then s6 at cost 4, so a
        // lowered key ranks behind ties already in the queue.
        double[] costs = {5, 1, 3, 1, 1, 1, 4};
        for (int i = 0; i < costs.length; i++) {
            s.add(new Segment(null, null, null, null, new Interval(i, i, i, true), null, null));
            queue.add((Segment) s.get(i), costs[i]);
        }
        queue.decreaseKey((Segment) s.get(0), 1);
        queue.remove((Segment) s.get(2));
        List order = new ArrayList();
        while (!queue.isEmpty()) {
            order.add(s.indexOf(queue.poll()));
        }
        assertEquals(List.of(1, 3, 4, 5, 0, 6), order);
    }
}
