/*
 * Tests the life cycle of ClusterLayouter and how it keeps per-part label lists in step with an
 * EdgeSplitter. initialize takes the splitter, the label map and a spacing of 4. It sorts each
 * link's labels and publishes them under EDGE_LABEL_REF_KEY until dispose. After setNodeBounds and
 * setContext, updateNodeSizes splits a link into one part per label and sizes the parts, and
 * applyRoutes rewrites the labels' boxes. Later splits and merges by the splitter are reflected in
 * nodeEdges.
 */
package orthogonal.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.OrientedBox;
import app.layout.LayoutGraph;
import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeMap;
import app.util.MapFactory;
import graphlib.layout.EdgeLabel;
import graphlib.layout.LabelDescriptor;
import graphlib.layout.orthogonal.Bend;
import graphlib.layout.splitting.EdgeSplitter;

import java.util.Arrays;

import org.junit.Test;

public class ClusterLayouterTest {

    private final LayoutGraph graph = new LayoutGraph();
    /**
     * The splitter works on the same graph, so its splits and merges are what the layouter is
     * expected to follow after initialize.
     */
    private final EdgeSplitter splitter = new EdgeSplitter(graph);
    private final ClusterLayouter layouter = new ClusterLayouter();
    private final DataMap labels = MapFactory.createMap();
    /**
     * Created at field initialisation, so each test gets one fresh link between two new elements.
     */
    private final Node link = graph.createEdge(graph.createNode(), graph.createNode());

    /**
     * The flags mark a label as kept at the source or at the centre; with both false, the tests
     * treat it as the target label.
     */
    private static EdgeLabel label(boolean atSource, boolean atCenter) {
        return new EdgeLabel(new OrientedBox(0, 10, 30, 10),
                new LabelDescriptor((byte) 1, atSource, atCenter, (byte) 16, 4, false));
    }

    /** A context in which every link runs up the left side of a cluster. */
    private final LayoutContext upTheLeftSide = new LayoutContext() {
        public void splitEdge(Node l, int parts) {
            splitter.split(l, parts);
        }

        public ClusterSide getClusterSide(Node l) {
            return ClusterSide.LOWER_LEFT;
        }

        public boolean isDummy(Node l) {
            // A part counts as a dummy only when the splitter knows an original for it, so the
            // unsplit link does not.
            return splitter.getOriginal(l) != null;
        }

        public String getDirectionMark(Node l) {
            return "^";
        }

        public void labelPlaced(Edge vertex) {
        }

        public Node getOriginal(Node dummy) {
            return splitter.getOriginal(dummy);
        }
    };

    @Test
    public void setUpSortsTheLabelsAndPublishesThemUntilDisposed() {
        EdgeLabel target = label(false, false);
        EdgeLabel center = label(false, true);
        EdgeLabel source = label(true, false);
        labels.set(link, new EdgeLabel[]{target, center, source});

        layouter.initialize(splitter, labels, 4);
        // nodeEdges orders source, centre, then target, whatever order the map gave them in.
        assertEquals(Arrays.asList(source, center, target), layouter.nodeEdges.get(link));
        // splitEdges keeps the order the labels had in the map.
        assertEquals(Arrays.asList(target, center, source), layouter.splitEdges);
        assertTrue(layouter.labelFlags.getBool(center));
        // The provider is the layouter's own edgeData object, so other code reading the key sees
        // the same data.
        assertSame(layouter.edgeData, graph.getDataProvider(ClusterLayouter.EDGE_LABEL_REF_KEY));

        layouter.dispose();
        assertNull(graph.getDataProvider(ClusterLayouter.EDGE_LABEL_REF_KEY));
        // After dispose, a split no longer creates label lists for the new parts.
        Node[] parts = splitter.split(link, 2);
        assertNull(layouter.nodeEdges.get(parts[0]));
    }

    @Test
    public void splittingReservesRoomAndSizesOneDummyPerLabel() {
        // The extra arguments give the box a direction of (1, 0), so it begins 30 wide and 10 high
        // and ends up upright.
        EdgeLabel turned = new EdgeLabel(new OrientedBox(0, 0, 30, 10, 1, 0),
                new LabelDescriptor((byte) 1, true, false, (byte) 16, 4, false));
        EdgeLabel center = label(false, true);
        labels.set(link, new EdgeLabel[]{center, turned});
        NodeMap bends = MapFactory.newMap();
        // Offset 10 plus space 40 is the 50 of room that the three part spaces must add up to.
        Bend room = new Bend();
        room.setOffset(10);
        room.setSpace(40);
        room.setLength(30);
        bends.set(link, room);
        layouter.initialize(splitter, labels, 4);
        layouter.setNodeBounds(bends);
        layouter.setContext(upTheLeftSide);

        layouter.updateNodeSizes();

        // Two labels turn the one link into three parts.
        Node[] parts = graph.getNodeArray();
        assertEquals(3, parts.length);
        double[] spaces = new double[3];
        for (int i = 0; i < 3; i++) {
            spaces[i] = ((Bend) bends.get(parts[i])).getSpace();
        }
        // room 50, labels 10 + 10 upright along the side, spacing 4: gaps of 8, the rest first
        assertArrayEquals(new double[]{34, 8, 8}, spaces, 0);
        DataProvider bound = graph.getDataProvider(ClusterLayouter.EDGE_LABEL_REF_KEY);
        // The source-kept label is bound to the first part's target and the centre label to the
        // second's, following the sorted order.
        assertSame(turned, bound.get(parts[0].target()));
        assertSame(center, bound.get(parts[1].target()));
        // The dummy is as wide as its part's space, 34, and as high as the label's upright extent,
        // 10.
        assertEquals(34, graph.getWidth(parts[0].target()), 0);
        assertEquals(10, graph.getHeight(parts[0].target()), 0);
        // Splitting alone does not change the label; only applyRoutes does.
        assertEquals(30, turned.getWidth(), 0);

        layouter.applyRoutes();
        assertEquals(10, turned.getWidth(), 0);
        assertEquals(30, turned.getHeight(), 0);
        assertEquals(0, turned.getBox().getBounds().getX(), 1e-9);
        assertEquals(0, turned.getBox().getBounds().getY(), 1e-9);
    }

    @Test
    public void laterSplitsAndMergesKeepTheLabelListsInStep() {
        EdgeLabel source = label(true, false);
        EdgeLabel center = label(false, true);
        EdgeLabel target = label(false, false);
        labels.set(link, new EdgeLabel[]{target, center, source});
        layouter.initialize(splitter, labels, 4);

        // Splitting into 2 gives three parts, and each part receives the one label that belongs to
        // its position.
        Node[] three = splitter.split(link, 2);
        assertEquals(Arrays.asList(source), layouter.nodeEdges.get(three[0]));
        assertEquals(Arrays.asList(center), layouter.nodeEdges.get(three[1]));
        assertEquals(Arrays.asList(target), layouter.nodeEdges.get(three[2]));
        // The splitter excludes the part that carries the centre label.
        assertTrue(splitter.isExcluded(three[1]));

        splitter.merge(link);
        assertTrue(graph.containsEdge(link));
        assertEquals(Arrays.asList(source, center, target), layouter.nodeEdges.get(link));
        // The merged link reuses the first part's list object instead of building a new one.
        assertSame(layouter.nodeEdges.get(three[0]), layouter.nodeEdges.get(link));

        Node[] two = splitter.split(link, 1);
        // With one split point, the source label keeps its own part, and the centre and target
        // labels share the second part.
        assertEquals(Arrays.asList(source), layouter.nodeEdges.get(two[0]));
        assertEquals(Arrays.asList(center, target), layouter.nodeEdges.get(two[1]));
    }
}
