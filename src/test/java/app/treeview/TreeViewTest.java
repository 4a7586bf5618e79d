/*
 * Checks the Swing tree views over a grouped graph. GraphModel wraps the Graph with group nesting,
 * TreeModel exposes it to JTree, and this class also listens to the tree model, writing each event
 * into log. Further tests cover the event handler for removed nodes, a filtered GraphML write that
 * leaves the model unchanged, the visiting order, a click handler that runs the group action, the
 * styled node factory and group sizing from inner content. JUnit makes a new instance for each
 * test, so g, m and log start empty every time.
 */
package app.treeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.diagram.ActionContext;
import app.diagram.ActionFactory;
import app.diagram.BaseNode;
import app.diagram.CanvasItem;
import app.diagram.Graph;
import app.diagram.LayoutItem;
import app.graph.io.GraphMLFormat;
import app.lookup.DataMap;
import app.lookup.Edge;
import app.lookup.EdgeList;
import app.lookup.GraphEvent;
import app.util.MapFactory;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import org.junit.Test;

public class TreeViewTest implements TreeModelListener {

    private final Graph g = new Graph();
    private final GraphModel m = new GraphModel(g);
    private final List log = new ArrayList();

    public void treeNodesChanged(TreeModelEvent e) {
        log.add("changed");
    }

    /**
     * Only the first child index of each event is logged.
     */
    public void treeNodesInserted(TreeModelEvent e) {
        log.add("inserted " + e.getChildIndices()[0]);
    }

    public void treeNodesRemoved(TreeModelEvent e) {
        log.add("removed " + e.getChildIndices()[0]);
    }

    public void treeStructureChanged(TreeModelEvent e) {
        log.add("structure " + e.getPath().length);
    }

    @Test
    public void treeFollowsHierarchyAndBatches() {
        Edge a = g.createNode();
        Edge b = g.createNode();
        TreeModel model = new TreeModel(m);
        model.addTreeModelListener(this);
        JTree tree = new JTree(model);
        Edge c = g.createNode();
        g.beginUpdate();
        Edge group = m.createGroupNode(null);
        m.setParentNode(new EdgeList(List.of(a, b)), group);
        // Inside the batch only the new group's insertion at root index 2 is reported. Moving a
        // and b in shows up at endUpdate as one "structure 1" event, whose path has length 1, the
        // root.
        assertEquals(List.of("inserted 2"), log);
        g.endUpdate();
        tree.expandRow(2);
        // The rows are g, c, the group, a and b, so b sits at row 4.
        assertEquals(5, tree.getRowCount());
        assertSame(b, tree.getPathForRow(4).getLastPathComponent());
        // Removing a gives "removed 0" and closing the group gives "changed". Creating inner
        // inside the group gives "inserted 1", and moving c into it gives "structure 1".
        m.getInnerGraph(group).removeNode(a);
        m.closeGroup(group);
        Edge inner = m.createGroupNode(group);
        m.setParentNode(new EdgeList(c), inner);
        assertEquals(List.of("inserted 2", "structure 1", "removed 0", "changed", "inserted 1",
                "structure 1"), log);
        // visit lists a group's members before descending into them, so from the root it gives
        // group, b, inner, c. For inner it gives only inner's members.
        assertEquals(List.of(group, b, inner, c), walk(null));
        assertEquals(List.of(c), walk(inner));

        // The handler is called directly with a removal event for c, which must drop c from the
        // node map.
        new GraphEventHandler(m).onGraphEvent(new GraphEvent(g, GraphEvent.NODE_REMOVED, c));
        assertFalse(m.getNodeMap().containsKey(c));
        // The iterator fails fast: once the graph gains a node after the iterator was made,
        // hasNext throws ConcurrentModificationException.
        Iterator it = m.children(null);
        g.createNode();
        try {
            it.hasNext();
            fail();
        } catch (ConcurrentModificationException expected) {
        }
    }

    @Test
    public void removalAfterEarlierSiblingIsReportedAtItsPlace() {
        Edge k = g.createNode();
        JTree tree = new JTree(new TreeModel(m));
        Edge a = g.createNode();
        Edge b = g.createNode();
        Edge c = g.createNode();
        g.removeNode(a);
        g.removeNode(b);
        // a and b are removed one after the other, and each removal must reach the tree at the row
        // it has at that moment, leaving g, k and c.
        assertEquals(List.of(g, k, c), rows(tree));
    }

    @Test
    public void removalInsideMovedGroupReachesTheTreeAtItsPath() {
        Edge p = g.createNode();
        Edge q = g.createNode();
        Edge r = g.createNode();
        JTree tree = new JTree(new TreeModel(m));
        Edge inner = m.createGroupNode(null);
        m.setParentNode(new EdgeList(List.of(p, q)), inner);
        Edge outer = m.createGroupNode(null);
        m.setParentNode(new EdgeList(List.of(inner, r)), outer);
        // Row 1 is outer and, once it is expanded, row 2 is inner, so both levels are open before
        // p is removed.
        tree.expandRow(1);
        tree.expandRow(2);
        m.getInnerGraph(inner).removeNode(p);
        assertEquals(List.of(g, outer, inner, q, r), rows(tree));
    }

    @Test
    public void filteredWriteLeavesTheOpenTreeAsANewOne() throws Exception {
        Edge k = g.createNode();
        Edge l = g.createNode();
        Edge n = g.createNode();
        Edge o = g.createNode();
        g.createEdge(k, l);
        Edge box = m.createGroupNode(null);
        m.setParentNode(new EdgeList(List.of(l, o)), box);
        TreeModel model = new TreeModel(m);
        JTree open = new JTree(model);
        open.expandRow(3);
        DataMap keep = MapFactory.createMap();
        // The filter marks n, o, box and l. After the write, both the tree that was already open
        // and a fresh JTree on the same model must still show all six rows, including k, which the
        // filter left out.
        for (Edge kept : List.of(n, o, box, l)) {
            keep.setBool(kept, true);
        }
        new GraphMLFormat().writeWithProperties(g, keep, new ByteArrayOutputStream());
        JTree fresh = new JTree(model);
        fresh.expandRow(3);
        assertEquals(List.of(g, k, n, box, l, o), rows(open));
        assertEquals(rows(open), rows(fresh));

        keep = MapFactory.createMap();
        for (Edge kept : List.of(k, n, o)) {
            keep.setBool(kept, true);
        }
        // Writes the group's inner graph with a filter that names none of its members, and the
        // model must again stay unchanged.
        new GraphMLFormat().writeWithProperties((Graph) m.getInnerGraph(box), keep,
                new ByteArrayOutputStream());
        fresh = new JTree(model);
        fresh.expandRow(3);
        assertEquals(List.of(g, k, n, box, l, o), rows(open));
        assertEquals(rows(open), rows(fresh));
    }

    private static List rows(JTree tree) {
        List rows = new ArrayList();
        for (int i = 0; i < tree.getRowCount(); i++) {
            rows.add(tree.getPathForRow(i).getLastPathComponent());
        }
        return rows;
    }

    @Test
    public void reInsertedVertexIsVisitedOnce() {
        Edge k = g.createNode();
        Edge n = g.createNode();
        g.removeNode(n);
        // A vertex that is removed and then reinserted must appear only once when visited.
        g.reInsertNode(n);
        assertEquals(List.of(k, n), walk(null));
    }

    private List walk(Edge group) {
        List seen = new ArrayList();
        m.visit(group, seen::add);
        return seen;
    }

    @Test
    public void clickRunsGroupActionOnTarget() {
        Edge group = m.addGroupNode(g);
        JPanel canvas = new JPanel();
        canvas.getActionMap().put(ActionFactory.GROUP_ACTION, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                log.add("group " + g.isSelected(group));
            }
        });
        ActionContext view = new ActionContext() {
            public JPanel getCanvasComponent() {
                return canvas;
            }
        };
        view.setGraph(g);
        // This subclass hit-tests by asking the item whether it contains the point.
        NodeActionHandler handler = new NodeActionHandler(g.getRealizer(group), view) {
            protected boolean isInside(CanvasItem item, double x, double y) {
                return item.containsPoint(x, y);
            }
        };
        handler.activate();
        // A click on the open group selects it, runs no action and deactivates the handler.
        handler.handle(new LayoutItem(MouseEvent.MOUSE_CLICKED, 10, 10));
        assertTrue(log.isEmpty() && !handler.isActive() && g.isSelected(group));
        handler.activate();
        // After the group is closed, a press followed by a click runs the canvas's GROUP_ACTION
        // while the group is selected, and the handler deactivates again.
        m.closeGroup(group);
        handler.handle(new LayoutItem(MouseEvent.MOUSE_PRESSED, 10, 10));
        handler.handle(new LayoutItem(MouseEvent.MOUSE_CLICKED, 10, 10));
        assertEquals(List.of("group true"), log);
        assertFalse(handler.isActive());
    }

    @Test
    public void styledFactory() {
        g.setLayoutSettings("layout");
        StyledNodeFactory factory = new StyledNodeFactory();
        Graph child = (Graph) factory.createGraph(g);
        // The child graph shares the parent's first listener and copies its layout settings.
        assertSame(g.listenerIterator().next(), child.listenerIterator().next());
        assertEquals("layout", child.getLayoutSettings());
        Edge plain = factory.createNodeFor(child, "x");
        assertEquals(100, child.getWidth(plain), 0);
        assertEquals(new Color(248, 236, 201), child.getRealizer(plain).getFillColor());
        factory.setRotated(true);
        // With rotation set, the built style uses its realizer at index 1 as its item.
        BaseNode styled = (BaseNode) factory.buildStyle(child);
        assertSame(styled.getRealizer(1), styled.getItem());
    }

    @Test
    public void sizedNodeDelegates() {
        Edge group = m.addGroupNode(g);
        Graph inner = (Graph) m.getInnerGraph(group);
        CanvasItem content = new CanvasItem();
        content.setFrame(new Rectangle2D.Double(10, 20, 30, 40));
        inner.createNode(content);
        SizedNode node = (SizedNode) g.getRealizer(group);
        node.setInsets(new Insets(1, 2, 3, 4));
        // Insets (top 1, left 2, bottom 3, right 4) around the content frame (10, 20, 30, 40) give
        // x 10-2=8, y 20-1=19, width 30+2+4=36 and height 40+1+3=44.
        assertEquals(new Rectangle2D.Double(8, 19, 36, 44), node.getBoundsRect());
        assertEquals(4, node.getBounds().height, 0);
        assertEquals(36, node.getMinSize().getX(), 0);
        assertEquals(content.getBoundsRect(), node.getBox());
        // With an empty item in place of the content, the maximum height becomes Double.MAX_VALUE
        // and the box is empty.
        node.setItem(new CanvasItem());
        assertEquals(Double.MAX_VALUE, node.getMaxSize().getY(), 0);
        assertTrue(node.getBox().isEmpty());
    }
}
