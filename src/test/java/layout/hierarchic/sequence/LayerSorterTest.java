/*
 * Tests LayerSorter's orderings of a layer by float keys, by signed indices and by layer ids, and
 * its sort of links by byte keys, where -2 ties with every key. It also tests the swim-lane
 * ordering of SwimLaneSequencer and SwimLaneComparator. Key arrays are indexed by node or link
 * index, not by list position, and the sorts shown keep equal keys in their current order.
 */
package layout.hierarchic.sequence;

import static org.junit.Assert.assertArrayEquals;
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
        // With n0 2.5, n1 -1, n2 0.5 and n3 2.5 the result is n1, n2, n0, n3; n0 and n3 tie and
        // keep their earlier order.
        sorter.sortByKey(layer, new float[]{2.5f, -1f, 0.5f, 2.5f});
        assertEquals(Arrays.asList(n[1], n[2], n[0], n[3]), layer);
        // a negative position v reads as -(v+1): -3 is 2, -1 ties with 0
        sorter.sortByIndex(layer, new int[]{-3, 1, -1, 0});
        // By node index the positions read n0 2, n1 1, n2 0, n3 0, so n2 and n3 lead, in their
        // current order.
        assertEquals(Arrays.asList(n[2], n[3], n[1], n[0]), layer);
        EdgeValues layerIds = MapFactory.createEdgeValues();
        int[] ids = {1, 0, 1, 0};
        for (int i = 0; i < 4; i++) {
            layerIds.setInt(n[i], ids[i]);
        }
        // Layer ids n0 1, n1 0, n2 1, n3 0 split the list into id 0 (n3, n1) and id 1 (n2, n0),
        // each keeping the order from the previous sort.
        sorter.sortByLayer(layer, layerIds);
        assertEquals(Arrays.asList(n[3], n[1], n[2], n[0]), layer);
    }

    @Test
    public void linkKeyMinusTwoTiesWithEveryKey() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = SequenceConstraintFactoryTest.nodes(graph, 2);
        List links = new ArrayList();
        byte[] keys = new byte[36];
        for (int i = 0; i < 36; i++) {
            links.add(graph.createEdge(n[0], n[1]));
            // keys 5 5 4 4 3 3 2 2 1 1 0 -2, three times
            keys[i] = (byte) (i % 12 == 11 ? -2 : 5 - i % 12 / 2);
        }
        // In the first run, key 0 is link 10, key 1 is links 8 and 9, and so on up to key 5 with
        // links 0 and 1; link 11 then closes the run.
        new LayerSorter().sortLinks(links, keys);
        // no link passes one keyed -2, so each run up to one is sorted on its own, equal keys in order
        int[] order = {10, 8, 9, 6, 7, 4, 5, 2, 3, 0, 1, 11, 22, 20, 21, 18, 19, 16, 17, 14, 15, 12, 13, 23,
            34, 32, 33, 30, 31, 28, 29, 26, 27, 24, 25, 35};
        int[] sorted = new int[36];
        for (int i = 0; i < 36; i++) {
            sorted[i] = ((Node) links.get(i)).getIndex();
        }
        assertArrayEquals(order, sorted);
        // After the sort, position 0 holds link 10 with key 0 and position 11 holds link 11 with
        // key -2, and the comparator reports a tie.
        assertEquals(0, new ByteKeyComparator(keys).compare(links.get(0), links.get(11)));
    }

    @Test
    public void swimLanesKeepGroupsTogether() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = SequenceConstraintFactoryTest.nodes(graph, 7);
        EdgeValues groups = MapFactory.createEdgeValues();
        groups.set(n[4], n[6]);
        groups.set(n[2], n[6]);
        // By node index, n1 and n5 lie in lane 0, n4 in lane 1, n2 in lane 2, n0 in lane 3 and n3
        // in lane 4; n4 and n2 form group n6.
        int[] lanes = {3, 0, 2, 4, 1, 0, 0};
        List layer = Arrays.asList(n[0], n[1], n[2], n[3], n[4], n[5]);
        // The group's members, in lanes 1 and 2, stay next to each other between lane 0 and lane
        // 3.
        assertEquals(Arrays.asList(n[1], n[5], n[4], n[2], n[0], n[3]), new SwimLaneSequencer().sequence(layer, lanes, groups));
    }

    @Test
    public void nodesOrderByLaneAcrossAGroupTheyTieWith() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = SequenceConstraintFactoryTest.nodes(graph, 5);
        EdgeValues groups = MapFactory.createEdgeValues();
        groups.set(n[1], n[4]);
        groups.set(n[2], n[4]);
        // the group spans lanes 0-3, so n3 (lane 1) ties with it but must precede n0 (lane 2)
        int[] lanes = {2, 0, 3, 1, 0};
        List layer = Arrays.asList(n[0], n[1], n[2], n[3]);
        assertEquals(Arrays.asList(n[3], n[0], n[1], n[2]), new SwimLaneSequencer().sequence(layer, lanes, groups));
    }

    @Test
    public void swimLaneSpansOrderOnlyWhereTheyDoNotOverlap() {
        // The third and fourth arrays give entry 0 lanes 1..3, entry 1 lanes 3..5 and entry 2
        // lanes 0..4. Entries 0 and 1 share only lane 3 and still order, while 0..4 contains 1..3
        // and so ties.
        SwimLaneComparator comparator = new SwimLaneComparator(null, new int[0], new int[]{1, 3, 0}, new int[]{3, 5, 4});
        GroupEntry first = new GroupEntry(0);
        GroupEntry second = new GroupEntry(1);
        assertEquals(-1, comparator.compare(first, second));
        assertEquals(1, comparator.compare(second, first));
        assertEquals(0, comparator.compare(first, new GroupEntry(2)));
    }
}
