/*
 * Checks EdgeHitTester on links between two 20 by 20 vertices, a at (0, 0) and b at (100, 0):
 * which segment index a point hits, when that counts as a hit, how bends and self-loops change the
 * numbering, and how EdgeHandle and NodeHandle moves shift a bend or a link end.
 */
package app.diagram;

import static app.diagram.ViewTest.item;
import static org.junit.Assert.*;

import app.geom.*;
import app.lookup.*;
import app.treeview.GraphModel;

import org.junit.Test;

public class EdgeTest {

    private final Graph graph = new Graph();
    private final Edge a = graph.createNode(item(0, 0, 20, 20));
    private final Edge b = graph.createNode(item(100, 0, 20, 20));
    private final EdgeHitTester tester = new EdgeHitTester();

    /**
     * Returns the 1-based index of the segment hit, or 0 for a miss, as the assertions show.
     */
    private int segment(EdgeRealizer r, double x, double y) {
        return tester.hitSegmentIndex(r, r.getBends(), null, x, y);
    }

    private boolean hit(EdgeRealizer r, double x, double y) {
        return tester.isHitEdge(r, r.getBends(), null, x, y);
    }

    /**
     * The straight link runs between the centres (10, 10) and (110, 10): y 14 lies 4 away and hits
     * segment 1, while y 15 lies 5 away and misses.
     */
    @Test
    public void hitWithinFiveUnitsButNotNearTheEndsNumberingSegments() {
        EdgeRealizer r = graph.getEdgeRealizer(graph.createEdge(a, b));
        assertEquals(1, segment(r, 50, 14));
        assertEquals(0, segment(r, 50, 15));
        assertTrue(hit(r, 50, 14));
        // Inside a's box the point still gets a segment number, but isHitEdge rejects it because
        // it is close to the end.
        assertEquals(1, segment(r, 13, 10));
        assertFalse(hit(r, 13, 10));
        // bends inside the source use up segment numbers
        r.getBends().add(new Bend(15, 10));
        r.getBends().add(new Bend(60, 50));
        // The bend at (15, 10) lies inside a, so centre to (15, 10) is segment 1; the segment
        // ending at (60, 50) is 2 and the one after it is 3.
        assertEquals(2, segment(r, 35, 30));
        assertEquals(3, segment(r, 85, 30));
    }

    /**
     * A loop on a with one bend at (10, -30) is hit on a ring through points such as (30, -10) and
     * (-10, -10), while the ring's middle (10, -10) and the point (10, 5) inside a miss.
     */
    @Test
    public void singleBendLoopIsHitOnARingByItsSide() {
        EdgeRealizer loop = graph.getEdgeRealizer(graph.createEdge(a, a));
        loop.getBends().add(new Bend(10, -30));
        assertEquals(1, segment(loop, 30, -10));
        assertEquals(2, segment(loop, -10, -10));
        assertEquals(0, segment(loop, 10, -10));
        assertEquals(0, segment(loop, 10, 5));
        // a one-bend link leaving the vertex with the loop takes the segment test
        EdgeRealizer out = graph.getEdgeRealizer(graph.createEdge(a, b));
        out.getBends().add(new Bend(60, 50));
        assertEquals(1, segment(out, 35, 30));
        assertEquals(2, segment(out, 85, 30));
        // Segments count from the source b, so the midpoint (85, -10) between b's centre (110, 10)
        // and the bend (60, -30) is on segment 1.
        EdgeRealizer r = graph.getEdgeRealizer(graph.createEdge(b, a));
        r.getBends().add(new Bend(60, -30));
        assertEquals(1, segment(r, 85, -10));
    }

    @Test
    public void loopKeepsItsRingOnceItsVertexIsGrouped() {
        new GraphModel(graph);
        EdgeRealizer loop = graph.getEdgeRealizer(graph.createEdge(a, a));
        loop.getBends().add(new Bend(10, -30));
        ActionContext view = new ActionContext();
        view.setGraph(graph);
        graph.setSelected(a, true);
        new GroupAction().groupSelection(view);
        assertEquals(1, segment(loop, 30, -10));
        assertTrue(hit(loop, 30, -10));
    }

    @Test
    public void handlesMoveBendAndSetPortOffsetFromItsNodeCentre() {
        EdgeRealizer r = graph.getEdgeRealizer(graph.createEdge(a, b));
        Bend bend = new Bend(50, 50);
        // The bend moves by the handle delta, from (50, 50) to (60, 45).
        new EdgeHandle(bend, new Coordinate(50, 50), (byte) 0).handleMove(10, -5);
        assertEquals(60, bend.getX(), 0);
        assertEquals(45, bend.getY(), 0);
        // Moving the source handle by (4, 3) sets the port offset from a's centre (10, 10), which
        // gives the source point (14, 13).
        new NodeHandle(r.getSourcePort(), new Coordinate(10, 10), (byte) 0).handleMove(4, 3);
        new NodeHandle(r.getTargetAnchor(), new Coordinate(110, 10), (byte) 0).handleMove(-5, 0);
        assertEquals(new java.awt.geom.Point2D.Double(14, 13), r.getSourcePoint());
        assertEquals(new java.awt.geom.Point2D.Double(105, 10), r.getTargetPoint());
    }
}
