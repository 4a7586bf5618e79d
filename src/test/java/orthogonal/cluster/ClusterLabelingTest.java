/*
 * Tests ClusterLabeling.run, which moves edge labels along their link toward the end each one is
 * kept to. Each test builds a small LayoutGraph, stores a pair of labels per link in a DataMap,
 * and calls run with 4 and null. It then checks the top-left corner of each label and that the
 * graph holds the same elements afterwards. In every test that checks it, the returned count
 * equals the number of labels given.
 */
package orthogonal.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.geom.OrientedBox;
import app.geom.Rect;
import app.layout.LayoutGraph;
import app.layout.Margins;
import app.lookup.DataMap;
import app.lookup.Edge;
import app.lookup.Node;
import app.util.MapFactory;
import graphlib.layout.EdgeLabel;
import graphlib.layout.LabelDescriptor;
import graphlib.layout.orthogonal.keys.HaloKeys;

import org.junit.Test;

public class ClusterLabelingTest {

    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty graph
     * and label map.
     */
    private final LayoutGraph graph = new LayoutGraph();
    private final DataMap labels = MapFactory.createMap();

    /**
     * Creates an element with createNode and places it at x, y with size w by h; the tests use
     * these as link ends and obstacles.
     */
    private Edge vertex(double x, double y, double w, double h) {
        Edge v = graph.createNode();
        graph.setLocation(v, x, y);
        graph.setSize(v, w, h);
        return v;
    }

    /** A 30 x 10 label left of travel at distance 3, kept to the source (1) or the target (2). */
    static EdgeLabel label(int placement) {
        // The width 30 and height 10 of this box, together with the distance 3, are the terms the
        // tests subtract when they work out expected corners.
        return new EdgeLabel(new OrientedBox(0, 10, 30, 10),
                new LabelDescriptor((byte) placement, placement == 1, false, (byte) 16, 3, false));
    }

    private EdgeLabel[] labelled(Node link) {
        // Index 0 is kept to the target and index 1 to the source, so pair[1] is always the source
        // label in the assertions.
        EdgeLabel[] pair = {label(2), label(1)};
        labels.set(link, pair);
        return pair;
    }

    /**
     * Only the top-left corner of the bounds is compared, to within 1e-9.
     */
    private static void assertAt(EdgeLabel label, double x, double y) {
        Rect box = label.getBox().getBounds();
        assertEquals(x, box.getX(), 1e-9);
        assertEquals(y, box.getY(), 1e-9);
    }

    @Test
    public void labelsMoveToTheirEndUpToAnObstacleAndTheGraphIsRestored() {
        // Both ends are 20 by 20 with centres at (10, 100) and (210, 100); the obstacle at (30,
        // 95) spans x 30 to 40 and lies across the link's line.
        Node link = graph.createEdge(vertex(0, 90, 20, 20), vertex(200, 90, 20, 20));
        vertex(30, 95, 10, 10);
        EdgeLabel[] pair = labelled(link);

        assertEquals(2, new ClusterLabeling(graph).run(labels, 4, null));

        // kept to the source: 5 right of the obstacle; kept to the target: 5 left of it; above
        assertAt(pair[1], 45, 100 - 3 - 10);
        // 165 puts the label's right edge at 195, 5 short of the target's left edge at 200.
        assertAt(pair[0], 200 - 5 - 30, 87);
        // The counts check that run leaves behind nothing it added: one element from createEdge
        // and the three made by vertex.
        assertTrue(graph.containsEdge(link));
        assertEquals(1, graph.getNodeArray().length);
        int vertices = 0;
        for (app.lookup.EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            vertices++;
        }
        assertEquals(3, vertices);
    }

    @Test
    public void labelsSitOutsideEverySideOfTheCluster() {
        Edge ul = vertex(0, 0, 20, 20);
        Edge ur = vertex(200, 0, 20, 20);
        Edge lr = vertex(200, 200, 20, 20);
        Edge ll = vertex(0, 200, 20, 20);
        EdgeLabel[] right = labelled(graph.createEdge(ur, lr));
        EdgeLabel[] bottom = labelled(graph.createEdge(lr, ll));
        EdgeLabel[] left = labelled(graph.createEdge(ll, ul));

        // Six is three links times two labels.
        assertEquals(6, new ClusterLabeling(graph).run(labels, 4, null));

        // 213 is 3 beyond the right link's centre line at x 210, the same offset that puts the
        // bottom labels at y 213; 25 is 5 below the corner's bottom edge at 20.
        assertAt(right[1], 213, 25);
        assertAt(right[0], 213, 185);
        // Moving left along y 210, the source label ends 5 short of x 200 (200 - 5 - 30 = 165) and
        // the target label starts 5 past x 20.
        assertAt(bottom[1], 165, 213);
        assertAt(bottom[0], 25, 213);
        assertAt(left[1], -23, 185);
        assertAt(left[0], -23, 25);
    }

    @Test
    public void aLoopRunsRightAndItsLabelsArePlaced() {
        Edge v = vertex(0, 0, 20, 20);
        Node loop = graph.createEdge(v, v);
        EdgeLabel[] pair = labelled(loop);

        assertEquals(2, new ClusterLabeling(graph).run(labels, 4, null));

        // both at the centre, since the loop has no length, and above it as on a link to the right
        assertAt(pair[0], 10 - 15, 10 - 3 - 10);
        assertAt(pair[1], 10 - 15, 10 - 3 - 10);
        assertTrue(graph.containsEdge(loop));
        assertEquals(1, graph.getNodeArray().length);
    }

    @Test
    public void aHaloAtAnEndKeepsTheLabelsOfTheFirstPassInPlace() {
        Edge source = vertex(0, 90, 20, 20);
        Node link = graph.createEdge(source, vertex(200, 90, 20, 20));
        EdgeLabel[] pair = labelled(link);
        DataMap halos = MapFactory.createMap();
        // The halo is registered under HaloKeys.NODE_HALO so that run can find it through the
        // graph's data providers.
        halos.set(source, new Margins(0, 0, 0, 10));
        graph.addDataProvider(HaloKeys.NODE_HALO, halos);

        new ClusterLabeling(graph).run(labels, 4, null);

        // the source label stays at a third of the link; the target label still moves
        assertAt(pair[1], 10 + 200 / 3.0 - 15, 87);
        assertAt(pair[0], 165, 87);
    }
}
