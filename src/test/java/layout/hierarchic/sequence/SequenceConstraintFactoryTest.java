/*
 * Tests SequenceConstraintFactory, which records ordering constraints between nodes and publishes
 * them on the graph, where LayerSorter.sortByKey honours them. Without constraints, the sorted
 * helper returns the nodes in index order, because each key equals the node's index. The tests
 * cover how recorded constraints reorder a layer and how clearing one node's constraints changes
 * that order. They also check which side of a cycle wins, and that dispose removes the published
 * data and makes later calls fail.
 */
package layout.hierarchic.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.layout.LayoutGraph;
import app.lookup.DataMap;
import app.lookup.Edge;
import app.lookup.ItemList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SequenceConstraintFactoryTest {

    @Test
    public void recordedConstraintsReorderTheLayer() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = nodes(graph, 6);
        SequenceConstraintFactory factory = new SequenceConstraintFactory(graph);
        factory.addTarget(n[4], n[1]);
        factory.addReverseTargetWithWeights(n[5], n[0], 3, 4);
        factory.addSource(n[3]);
        factory.addSink(n[2]);
        factory.addNeighbor(n[1], n[5]);
        List layer = sorted(n);
        // n3 source, n2 sink, n4 before n1, n0 before n5, n5 right after n1
        assertEquals(Arrays.asList(n[3], n[0], n[4], n[1], n[5], n[2]), layer);

        // The reverse constraint is stored under n0 as type -1, with n5 as its reference and both
        // weights kept.
        BasicSequenceConstraint reverse = (BasicSequenceConstraint) ((ItemList) ((DataMap) factory.getResult()).get(n[0])).cursor().current();
        assertEquals(-1, reverse.type);
        assertSame(n[5], reverse.reference);
        assertEquals(3, reverse.weight);
        assertEquals(4, reverse.secondWeight);

        // Clearing n1 drops n4's place before n1, so n4 falls back to index order after n5, while
        // n5 still follows n1 directly.
        factory.clearConstraints(n[1]);
        assertEquals(Arrays.asList(n[3], n[0], n[1], n[5], n[4], n[2]), sorted(n));
    }

    @Test
    public void theHeavierConstraintOfACycleWins() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = nodes(graph, 3);
        SequenceConstraintFactory factory = new SequenceConstraintFactory(graph);
        factory.addTarget(n[2], n[1]);
        factory.addTarget(n[2], n[0]);
        // n1 before n2 with weight 5 outweighs n2 before n1, while n2 before n0 still holds.
        factory.addTargetWithWeight(n[1], n[2], 5);
        assertEquals(Arrays.asList(n[1], n[2], n[0]), sorted(n));
    }

    @Test
    public void disposeUnpublishesAndLaterCallsThrow() {
        LayoutGraph graph = new LayoutGraph();
        Edge[] n = nodes(graph, 2);
        SequenceConstraintFactory factory = new SequenceConstraintFactory(graph);
        factory.addTarget(n[1], n[0]);
        factory.dispose();
        // After dispose the graph no longer holds the constraint provider, so the layer sorts in
        // index order again.
        assertNull(graph.getDataProvider(ConstraintFactory.DATA_KEY));
        assertEquals(Arrays.asList(n[0], n[1]), sorted(n));
        try {
            factory.addSink(n[0]);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("method called after disposal of factory", e.getMessage());
        }
        // A second dispose does not throw, unlike addSink after disposal.
        factory.dispose();
    }

    /**
     * Shared with the other sequence tests; creates count nodes in order, so n[i] is the i-th node
     * created.
     */
    static Edge[] nodes(LayoutGraph graph, int count) {
        Edge[] n = new Edge[count];
        for (int i = 0; i < count; i++) {
            n[i] = graph.createNode();
        }
        return n;
    }

    private static List sorted(Edge[] n) {
        List layer = new ArrayList(Arrays.asList(n));
        float[] keys = new float[n.length];
        for (int i = 0; i < n.length; i++) {
            keys[i] = i;
        }
        new LayerSorter().sortByKey(layer, keys);
        return layer;
    }
}
