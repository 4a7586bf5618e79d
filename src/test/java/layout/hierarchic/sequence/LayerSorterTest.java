package layout.hierarchic.sequence;

import static org.junit.Assert.assertEquals;

import app.layout.LayoutGraph;
import app.lookup.Edge;
import app.lookup.EdgeValues;
import app.lookup.Node;
import app.util.MapFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LayerSorterTest {

    @Test
    public void sortsALayerByEachKey() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = SequenceConstraintFactoryTest.nodes(graph, 4);
        LayerSorter sorter = new LayerSorter();
        List layer = new ArrayList(Arrays.asList(n));
        sorter.sortByKey(layer, new float[]{2.5f, -1f, 0.5f, 2.5f});
        assertEquals(Arrays.asList(n[1], n[2], n[0], n[3]), layer);
        // a negative position v reads as -(v+1): -3 is 2, -1 ties with 0
        sorter.sortByIndex(layer, new int[]{-3, 1, -1, 0});
        assertEquals(Arrays.asList(n[2], n[3], n[1], n[0]), layer);
        EdgeValues layerIds = MapFactory.createEdgeValues();
        int[] ids = {1, 0, 1, 0};
        for (int i = 0; i < 4; i++) {
            layerIds.setInt(n[i], ids[i]);
        }
        sorter.sortByLayer(layer, layerIds);
        assertEquals(Arrays.asList(n[3], n[1], n[2], n[0]), layer);
    }

    @Test
    public void linkKeyMinusTwoTiesWithEveryKey() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = SequenceConstraintFactoryTest.nodes(graph, 2);
        Node a = graph.createEdge(n[0], n[1]);
        Node b = graph.createEdge(n[1], n[0]);
        Node c = graph.createEdge(n[0], n[0]);
        List links = new ArrayList(Arrays.asList(a, b, c));
        new LayerSorter().sortLinks(links, new byte[]{5, 3, -2});
        assertEquals(Arrays.asList(b, a, c), links);
        assertEquals(0, new ByteKeyComparator(new byte[]{5, 3, -2}).compare(c, b));
    }

    @Test
    public void swimLanesKeepGroupsTogether() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = SequenceConstraintFactoryTest.nodes(graph, 7);
        EdgeValues groups = MapFactory.createEdgeValues();
        groups.set(n[4], n[6]);
        groups.set(n[2], n[6]);
        int[] lanes = {3, 0, 2, 4, 1, 0, 0};
        List layer = Arrays.asList(n[0], n[1], n[2], n[3], n[4], n[5]);
        assertEquals(Arrays.asList(n[1], n[5], n[4], n[2], n[0], n[3]), new SwimLaneSequencer().sequence(layer, lanes, groups));
    }

    @Test
    public void swimLaneSpansOrderOnlyWhereTheyDoNotOverlap() {
        SwimLaneComparator comparator = new SwimLaneComparator(null, new int[0], new int[]{1, 3, 0}, new int[]{3, 5, 4});
        GroupEntry first = new GroupEntry(0);
        GroupEntry second = new GroupEntry(1);
        assertEquals(-1, comparator.compare(first, second));
        assertEquals(1, comparator.compare(second, first));
        assertEquals(0, comparator.compare(first, new GroupEntry(2)));
    }
}
