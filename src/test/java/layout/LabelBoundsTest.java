/*
 * Tests LabelBounds, which keeps an outline (min and max on both axes), a profile per side, and
 * entry lists that carry points. The tests check that a zero-width first rectangle is dropped when
 * a real one arrives, and that a turned shape yields its own outline. They also check that
 * translate shifts the outline together with link paths, entry points and member vertices, and
 * that merge unions two outlines and joins the entry lists of consecutive links. JUnit builds a
 * new instance per test, so each test starts from an empty graph.
 */
package layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Profile;
import app.geom.Rect;
import app.layout.LayoutGraph;
import app.lookup.Edge;
import app.lookup.Node;

import org.junit.Test;

public class LabelBoundsTest {
    private final LayoutGraph graph = new LayoutGraph();

    /**
     * Creates a 10 by 10 node with its location at (x, y) in the shared graph.
     */
    private Edge vertex(double x, double y) {
        Edge vertex = graph.createNode();
        graph.setLocation(vertex, x, y);
        graph.setSize(vertex, 10, 10);
        return vertex;
    }

    private static void assertOutline(double minX, double minY, double maxX, double maxY, LabelBounds bounds) {
        assertEquals(minX, bounds.getMinX(), 1e-9);
        assertEquals(minY, bounds.getMinY(), 1e-9);
        assertEquals(maxX, bounds.getMaxX(), 1e-9);
        assertEquals(maxY, bounds.getMaxY(), 1e-9);
    }

    /**
     * Entries in the label and geometry lists are EndpointEntry objects; the cast fails for any
     * other type.
     */
    private static Point entryPoint(Object entry) {
        return ((EndpointEntry) entry).getPoint();
    }

    @Test
    public void rectanglesReplaceThePlaceholdersThenGrowTheSides() {
        LabelBounds bounds = new LabelBounds();
        // A zero-width rectangle leaves the offset flag unset, and the next setBounds replaces it,
        // so the outline becomes x 10..40 and y 20..25 rather than stretching to 50.
        bounds.setBounds(50, 50, 0, 10);
        assertFalse(bounds.isOffsetApplied());
        bounds.setBounds(10, 20, 30, 5);
        assertOutline(10, 20, 40, 25, bounds);
        // The rectangle x 30..50, y 0..10 widens the outline to x 10..50 and y 0..25.
        bounds.addRect(new Rect(30, 0, 20, 10));
        assertOutline(10, 0, 50, 25, bounds);
        // the top side keeps its dip: y 20 over x 10..30, y 0 over x 30..50
        assertEquals(20, bounds.getRect(LabelBounds.SIDE_TOP).getMaxValue(), 1e-9);
        assertEquals(25, bounds.getRect(LabelBounds.SIDE_BOTTOM).getMaxValue(), 1e-9);
    }

    @Test
    public void aTurnedFirstShapeGivesItsOwnOutline() {
        LabelBounds bounds = new LabelBounds();
        // a square turned by 45 degrees: corners (100, 100), (114.1, 85.9), (128.3, 100), (114.1, 114.1)
        bounds.addShape(new OrientedBox(100, 100, 20, 20, 1, -1));
        // half is about 14.14, half the diagonal of the 20-wide square, so the outline runs x
        // 100..128.28 and y 85.86..114.14.
        double half = 20 / Math.sqrt(2);
        assertTrue(bounds.isOffsetApplied());
        assertOutline(100, 100 - half, 100 + 2 * half, 100 + half, bounds);
        Profile top = bounds.getRect(LabelBounds.SIDE_TOP);
        assertEquals(100 - half, top.getMinValue(), 1e-9);
        assertEquals(100, top.getMaxValue(), 1e-9);
        // translate moves the outline as well as the profiles: min x drops from 100 to 0.
        bounds.translate(-100, 0);
        assertEquals(0, bounds.getMinX(), 1e-9);
    }

    @Test
    public void translateMovesOutlineMembersPathsAndEndPoints() {
        Edge a = vertex(0, 0);
        Edge b = vertex(100, 0);
        Node link = graph.createEdge(a, b);
        graph.getPath(link).addPoint(50, 50);
        // a link's bounds with shapes but no member vertex
        LabelBounds linkBounds = new LabelBounds(graph, link);
        // Before any rectangle is added, this translation leaves the first label entry at x 5.
        linkBounds.translate(1, 1);
        assertEquals(5, entryPoint(linkBounds.getLabelList().get(0)).getX(), 1e-9);
        linkBounds.addGeometry(link);
        linkBounds.addRect(new Rect(40, 40, 20, 5));
        // Once the outline holds the rectangle x 40..60, y 40..45, translate(5, -2) shifts it to
        // 45..65 by 38..43. It also moves the bend from y 50 to 48 and moves both end entries 5 to
        // the right, from 5 to 10 and from 105 to 110.
        linkBounds.translate(5, -2);
        assertOutline(45, 38, 65, 43, linkBounds);
        assertEquals(48, graph.getPath(link).getPoint(0).getY(), 1e-9);
        assertEquals(10, entryPoint(linkBounds.getLabelList().get(0)).getX(), 1e-9);
        assertEquals(110, entryPoint(linkBounds.getGeometryList().get(0)).getX(), 1e-9);

        LabelBounds vertexBounds = new LabelBounds();
        vertexBounds.addLabel(a, graph);
        vertexBounds.addRect(graph.getBounds(a));
        // The member vertex moves with the bounds: a goes from x 0 to 3, and its label box top
        // goes from 0 to 4.
        vertexBounds.translate(3, 4);
        assertEquals(3, graph.getX(a), 1e-9);
        assertEquals(4, vertexBounds.getLabelBox().getMinY(), 1e-9);
    }

    @Test
    public void mergeJoinsOutlinesAndChainsTheEndPointsOfLinks() {
        Edge a = vertex(0, 0);
        Edge d = vertex(0, 100);
        Edge b = vertex(0, 200);
        Node first = graph.createEdge(a, d);
        Node second = graph.createEdge(d, b);
        LabelBounds before = new LabelBounds(graph, first);
        before.addRect(new Rect(0, 40, 20, 10));
        LabelBounds after = new LabelBounds(graph, second);
        after.addRect(new Rect(10, 140, 20, 10));

        // Merging before into after unions x 0..20 with 10..30 and y 40..50 with 140..150. The
        // label end now belongs to a, the source of the earlier link, with its entry at a's centre
        // y 5, while the geometry end stays at b.
        after.merge(before, false);
        assertOutline(0, 40, 30, 150, after);
        assertSame(a, after.getFirstLabel());
        assertSame(b, after.getFirstGeometryLabel());
        assertEquals(5, entryPoint(after.getLabelList().get(0)).getY(), 1e-9);

        LabelBounds withVertex = new LabelBounds();
        withVertex.addLabel(d, graph);
        withVertex.addRect(graph.getBounds(d));
        // Merging vertex bounds with true brings in d's box, whose top at 100 becomes the label
        // box top.
        after.merge(withVertex, true);
        assertEquals(100, after.getLabelBox().getMinY(), 1e-9);
        // merging into empty bounds copies the outline, which later growth leaves apart
        LabelBounds copy = new LabelBounds();
        copy.merge(after, true);
        copy.addRect(new Rect(-50, 0, 10, 10));
        assertEquals(0, after.getMinX(), 1e-9);
        assertEquals(-50, copy.getMinX(), 1e-9);
    }
}
