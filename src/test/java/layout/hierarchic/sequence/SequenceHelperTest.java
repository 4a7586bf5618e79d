/*
 * Tests SequenceHelper: views of one end of an edge's end constraints, replacement of one end,
 * placement of item boxes along a segment, and a list of layers whose entries track their index.
 * The fields give three nodes, edge from n0 to n1, link from n1 to n2, and the one-node
 * collections used as source and target node sets. JUnit rebuilds these fields for each test.
 */
package layout.hierarchic.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeList;
import app.lookup.Node;
import graph.layout.EndConstraint;
import graph.layout.ItemBox;
import graph.layout.ItemPlacement;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import org.junit.Test;

public class SequenceHelperTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final Edge[] n = SequenceConstraintFactoryTest.nodes(graph, 3);
    private final Node edge = graph.createEdge(n[0], n[1]);
    private final Node link = graph.createEdge(n[1], n[2]);
    private final Collection sources = Arrays.asList(n[0]);
    private final Collection targets = Arrays.asList(n[1]);
    /**
     * Both constructor values are 10; the item tests treat 10 as the margin kept at each gap edge.
     */
    private final SequenceHelper helper = new SequenceHelper(10, 10);

    @Test
    public void viewsShowOneEndOfTheInfo() {
        // The info holds ENABLED with the source nodes for one end, and DISABLED with the target
        // nodes for the other.
        helper.setEdgeInfo(edge, "k", EndConstraint.ENABLED, sources, EndConstraint.DISABLED, targets);
        // The view of the source end is stored as link's data; without mirroring, the source end
        // fills the first slot and the second slot is empty.
        EdgeInfo kept = helper.showSourceEnd(edge, link, false);
        assertSame(kept, helper.getNodeData(link));
        assertEnds(kept, EndConstraint.ENABLED, sources, null, null);
        assertTrue(kept.isFirst());
        assertFalse(kept.isMirrored());
        // Mirroring moves the same source end into the second slot.
        EdgeInfo turned = helper.showSourceEnd(edge, link, true);
        assertEnds(turned, null, null, EndConstraint.ENABLED, sources);
        assertTrue(turned.isFirst());
        assertTrue(turned.isMirrored());
        // The target-end view puts DISABLED and the target nodes in the first slot, is not first,
        // and is marked mirrored.
        EdgeInfo target = helper.showTargetEnd(edge, link);
        assertEnds(target, EndConstraint.DISABLED, targets, null, null);
        assertFalse(target.isFirst());
        assertTrue(target.isMirrored());
        // With OPEN at the source end the source view is not first, whereas ENABLED made it first.
        helper.setEdgeInfo(edge, "k", EndConstraint.OPEN, sources, EndConstraint.OPEN, targets);
        assertFalse(helper.showSourceEnd(edge, link, false).isFirst());
    }

    @Test
    public void replaceEndKeepsTheOtherEnd() {
        helper.setEdgeInfo(edge, "k", EndConstraint.ENABLED, sources, EndConstraint.DISABLED, targets);
        // Replacing the second end with OPEN keeps the first end as it was, leaves the second end
        // without nodes, keeps the kind, and stores the result as edge's data.
        EdgeInfo directed = helper.replaceEnd(edge, false, true, EndConstraint.OPEN);
        assertSame(directed, helper.getNodeData(edge));
        assertEnds(directed, EndConstraint.ENABLED, sources, EndConstraint.OPEN, null);
        assertEquals("k", directed.getKind());
        assertSame(edge, directed.getGraph());
        assertFalse(directed.isMirrored());
        helper.setEdgeInfo(edge, "k", EndConstraint.ENABLED, sources, EndConstraint.DISABLED, targets);
        // With the first flag true the result is mirrored, while the kept end and the new
        // constraint match the unmirrored case.
        EdgeInfo mirrored = helper.replaceEnd(edge, true, false, EndConstraint.DISABLED);
        assertEnds(mirrored, EndConstraint.ENABLED, sources, EndConstraint.DISABLED, null);
        assertTrue(mirrored.isMirrored());
    }

    @Test
    public void itemsGoIntoTheFirstWideEnoughGap() {
        ItemBox above = item(20, 10, new ItemPlacement(false, true, false, 5, false, (byte) 3));
        ItemBox below = item(15, 8, new ItemPlacement(false, false, true, 0, false, (byte) 3));
        ItemBox centered = item(10, 6, new ItemPlacement(true, false, false, 0, false, (byte) 3));
        items(above, below, centered);
        // width 40 and margins 10: 0..20 is too narrow, 20..90 fits
        assertTrue(helper.placeItems(n[2], new Point(0, 0), new Point(200, 0), true, new double[]{20, 90}, 100));
        // The row starts 10 after the gap edge at 20; above sits at x 30..50, 5 plus its height 10
        // above the line at 100, hence y 85.
        assertLocation(above, 30, 85);
        // below starts its own row at x 30, on the line.
        assertLocation(below, 30, 100);
        // centered follows above after a gap of 10, at x 60..70, which makes the row 40 wide; its
        // centre lies on the line, so y is 100 - 6/2 = 97.
        assertLocation(centered, 60, 97);
        // searching leftwards from 200, right-aligned before 150
        assertTrue(helper.placeItems(n[2], new Point(0, 0), new Point(200, 0), false, new double[]{20, 50, 150}, 0));
        // The row ends 10 before the gap edge at 150, so it spans 100..140, and above sits at 0 -
        // 5 - 10 = -15.
        assertLocation(above, 100, -15);
        // Running right to left over the same gaps finds no place.
        assertFalse(helper.placeItems(n[2], new Point(100, 0), new Point(0, 0), true, new double[]{20, 50, 150}, 0));
        // from right to left the first side lies below the anchor line
        assertTrue(helper.placeItems(n[2], new Point(100, 0), new Point(0, 0), true, new double[]{20}, 0));
        // The row spans 50..90, ending 10 before the start point at 100, and above lies 5 below
        // the line.
        assertLocation(above, 50, 5);
        // A segment 60 long with no gaps gives no place.
        assertFalse(helper.placeItems(n[2], new Point(0, 0), new Point(60, 0), true, new double[0], 0));
    }

    @Test
    public void rowsWithAFixedOrMisdirectedItemAreNotPlaced() {
        // With the fifth placement flag true the row holding this item is not placed.
        ItemBox fixed = item(10, 10, new ItemPlacement(false, true, false, 0, true, (byte) 3));
        items(fixed);
        assertFalse(helper.placeItems(n[2], new Point(0, 0), new Point(200, 0), true, new double[0], 0));
        // An item limited to direction 1 is placed when the boolean argument is true and refused
        // when it is false.
        items(item(10, 10, new ItemPlacement(false, true, false, 0, false, (byte) 1)));
        assertFalse(helper.placeItems(n[2], new Point(0, 0), new Point(200, 0), false, new double[0], 0));
        assertTrue(helper.placeItems(n[2], new Point(0, 0), new Point(200, 0), true, new double[0], 0));
        // one item allows only direction 1, the next only direction 2: no direction suits both
        items(item(10, 10, new ItemPlacement(false, true, false, 0, false, (byte) 1)),
            item(10, 10, new ItemPlacement(false, true, false, 0, false, (byte) 2)));
        assertFalse(helper.placeItems(n[2], new Point(0, 0), new Point(200, 0), true, new double[0], 0));
    }

    @Test
    public void layersKeepTheirPositions() {
        // Each new layer goes in at the given index, so inserting middle at 1 pushes last to 2.
        ListEntry first = helper.insertLayer((byte) 1, 0);
        ListEntry last = helper.insertLayer((byte) 1, 1);
        ListEntry middle = helper.insertLayer((byte) 2, 1);
        ((EdgeList) middle.getItem()).add(n[1]);
        ((EdgeList) last.getItem()).add(n[2]);
        assertEquals(2, last.getIndex());
        // Removing index 0 marks its entry with -1 and moves each later entry down by one.
        helper.removeLayer(0);
        assertEquals(-1, first.getIndex());
        assertEquals(0, middle.getIndex());
        assertEquals(1, last.getIndex());
        // layers() yields each remaining layer's node list in index order.
        Iterator layers = helper.layers();
        assertEquals(Arrays.asList(n[1]), layers.next());
        assertEquals(Arrays.asList(n[2]), layers.next());
        assertFalse(layers.hasNext());
    }

    private void items(final ItemBox... items) {
        // Registers n2 under edge with OPEN ends, then publishes the given boxes as n2's items;
        // the provider returns null for every other node.
        helper.addNode(n[2], edge);
        helper.setEdgeInfo(edge, "k", EndConstraint.OPEN, sources, EndConstraint.OPEN, targets);
        graph.addDataProvider(LayoutSupport.ITEMS_KEY, new DataProvider() {
            public Object get(Object node) {
                return node == n[2] ? items : null;
            }
        });
    }

    private static ItemBox item(double width, double height, ItemPlacement placement) {
        return new ItemBox(width, height, placement);
    }

    private static void assertLocation(ItemBox item, double x, double y) {
        assertEquals(x, item.getX(), 1e-9);
        assertEquals(y, item.getY(), 1e-9);
    }

    /**
     * Compares, by identity, the first end's constraint and nodes and the second end's constraint
     * and nodes.
     */
    private static void assertEnds(EdgeInfo info, EndConstraint a, Collection aNodes, EndConstraint b, Collection bNodes) {
        assertSame(a, info.getPredecessorEdge());
        assertSame(aNodes, info.getSuccessorNodes());
        assertSame(b, info.getSuccessor());
        assertSame(bNodes, info.getPredecessorNodes());
    }
}
