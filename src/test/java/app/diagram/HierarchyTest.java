/*
 * Covers grouping and nesting through a GraphModel attached to graph g. GroupAction, NestAction
 * and GroupEditSupport work on an ActionContext view whose updateView calls are recorded in
 * states. The tests check how groups are built around a selection, where the group box ends up,
 * how they are painted, how vertices move between nested graphs, how saved bounds turn into
 * insets, and what happens to selection and links when a grouped vertex is removed. The instance
 * initializer binds the view to g before every test.
 */
package app.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.Rect;
import app.lookup.Edge;
import app.lookup.EdgeList;
import app.lookup.GraphEvent;
import app.lookup.Node;
import app.lookup.NodeList;
import app.treeview.GraphModel;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HierarchyTest {

    private final Graph g = new Graph();
    private final GraphModel m = new GraphModel(g);
    private final List states = new ArrayList();
    /**
     * Each call to updateView records its parts argument instead of repainting, so a test can
     * count repaint requests.
     */
    private final ActionContext view = new ActionContext() {
        public void updateView(int parts) {
            states.add(Integer.valueOf(parts));
        }
    };

    {
        view.setGraph(g);
    }

    private Edge node(Graph graph, double x, double y, double w, double h) {
        CanvasItem item = new CanvasItem();
        item.setFrame(new Rectangle2D.Double(x, y, w, h));
        return graph.createNode(item);
    }

    /**
     * Creates the group under the members' nearest common ancestor, so it sits at the level the
     * members share, and then moves all members into it.
     */
    private Edge groupOf(Edge... members) {
        Edge group = m.createGroupNode(m.getNearestCommonAncestor(new EdgeList(List.of(members))));
        m.setParentNode(new EdgeList(List.of(members)), group);
        return group;
    }

    private Graph inner(Edge group) {
        return (Graph) m.getInnerGraph(group);
    }

    /**
     * a spans (20, 30) to (60, 50) and b spans (80, 50) to (120, 70); their union (20, 30, 100,
     * 40) grows by 5 on each side, giving the expected (15, 25, 110, 50).
     */
    @Test
    public void groupMakesClosedFolderAroundSelection() {
        Edge outer = m.addGroupNode(g);
        Edge a = node(g, 20, 30, 40, 20);
        Edge b = node(g, 80, 50, 40, 20);
        m.setParentNode(new EdgeList(List.of(a, b)), outer);
        g.setSelected(a, true);
        g.setSelected(b, true);
        List types = new ArrayList();
        g.addGraphListener(e -> types.add(Integer.valueOf(e.getType())));

        new GroupAction().groupSelection(view);

        // The new group takes the members' former parent outer as its own parent, so the hierarchy
        // keeps its depth.
        Edge group = m.getParentNode(a);
        assertSame(outer, m.getParentNode(group));
        assertTrue(g.isSelected(group));
        assertFalse(m.isExpanded(group));
        BaseNode item = (BaseNode) g.getRealizer(group);
        assertEquals("Group", item.getRealizer(0).getText());
        assertEquals("Folder", item.getRealizer(1).getText());
        assertSame(item.getRealizer(1), item.getItem());
        assertEquals(new Rectangle2D.Double(15, 25, 110, 50), item.getBoundsRect());
        // All changes of the action fall between a PRE_EVENT at the start and a POST_EVENT at the
        // end.
        assertEquals(Integer.valueOf(GraphEvent.PRE_EVENT), types.get(0));
        assertEquals(Integer.valueOf(GraphEvent.POST_EVENT), types.get(types.size() - 1));
    }

    @Test
    public void viewShowsSelectedFolderInsideOpenGroup() {
        Edge open = groupOf(node(g, 20, 30, 40, 20));
        Edge b = node(inner(open), 80, 50, 40, 20);
        g.setSelected(b, true);
        view.getCanvasComponent().setSize(200, 100);
        view.setCenter(100, 50);
        // Goes through actionPerformed, with the view as the event source, rather than calling
        // groupSelection directly.
        new GroupAction().actionPerformed(new java.awt.event.ActionEvent(view, 0, ""));
        ((BaseNode) inner(open).getRealizer(m.getParentNode(b))).getRealizer(1).setFillColor(Color.BLUE);
        java.awt.image.BufferedImage img = ViewTest.paint(view);
        // Pixel (110, 70) lies inside the new folder box around b, which spans 80 to 120 and 50 to
        // 70 before the margin is added.
        assertEquals(Color.BLUE.darker().getRGB(), img.getRGB(110, 70));
    }

    @Test
    public void linkInsideOpenGroupShowsOverItsBox() {
        Edge a = node(g, 20, 30, 40, 20);
        Edge b = node(g, 120, 30, 40, 20);
        Edge open = groupOf(a, b);
        g.setLocation(open, 0, 0);
        g.setSize(open, 200, 100);
        g.createEdge(a, b);
        view.getCanvasComponent().setSize(200, 100);
        view.setCenter(100, 50);
        java.awt.image.BufferedImage img = ViewTest.paint(view);
        // The link between the centres (40, 40) and (140, 40) crosses (90, 40), and (90, 80) lies
        // in the group box away from the link; the two pixels differ only if the link is painted
        // over the box.
        assertTrue(img.getRGB(90, 40) != img.getRGB(90, 80));
    }

    @Test
    public void emptyGroupOnlyWhenEnabledAndWithModel() {
        view.setCenter(500, 400);
        GroupAction action = new GroupAction();
        // With empty groups off and nothing selected, no node is created.
        action.groupSelection(view);
        assertFalse(g.edges().ok());

        action.setEmptyGroupEnabled(true);
        action.groupSelection(view);
        Edge group = g.edges().current();
        assertTrue(m.isGroupNode(group) && g.isSelected(group));
        // An empty group is placed at the view centre (500, 400).
        assertEquals(500, g.getRealizer(group).getCenterX(), 0);
        assertEquals(400, g.getRealizer(group).getCenterY(), 0);

        Graph plain = new Graph();
        plain.setSelected(node(plain, 0, 0, 1, 1), true);
        view.setGraph(plain);
        action.groupSelection(view);
        // The content width stays at the 1 unit of the single vertex, so no group box was wrapped
        // around it.
        assertEquals(1, plain.getContentBounds().width);
    }

    @Test
    public void nestUnlessLocked() {
        Edge a = node(g, 0, 0, 10, 10);
        g.setSelected(a, true);
        new NestAction().nestSelection(view);
        assertTrue(m.isGroupNode(a) && m.isExpanded(a) && g.isSelected(a));

        Edge b = node(g, 0, 0, 10, 10);
        g.clearSelection();
        g.setSelected(b, true);
        // Nesting is started from inside a graph change listener, and it leaves b as a plain
        // vertex.
        m.addGraphChangeListener(change -> new NestAction().nestSelection(view));
        node(g, 0, 0, 1, 1);
        assertFalse(m.isGroupNode(b));
        // A graph that does not belong to m is reported as locked.
        assertTrue(m.isLocked(new Graph()));
    }

    @Test
    public void nearestCommonAncestorAndMoves() {
        Edge a = node(g, 0, 0, 1, 1);
        Edge b = node(g, 0, 0, 1, 1);
        Edge c = node(g, 0, 0, 1, 1);
        Edge ab = groupOf(a, b);
        Edge top = groupOf(ab, c);
        assertSame(top, m.getNearestCommonAncestor(new EdgeList(List.of(a, c))));
        assertSame(ab, m.getNearestCommonAncestor(new EdgeList(List.of(a, b))));
        // A null parent moves a back to the top level, so its group becomes g itself.
        m.setParentNode(new EdgeList(a), null);
        assertNull(m.getParentNode(a));
        assertSame(g, a.getGroup());
        assertSame(inner(top), ab.getGroup());
    }

    @Test
    public void itemAndGraphShareOneBox() {
        Edge a = node(g, 1, 2, 3, 4);
        CanvasItem item = g.getRealizer(a);
        g.setLocation(a, 10, 20);
        assertEquals(10, item.getX(), 0);
        item.setCenter(0, 0);
        // setCenter(0, 0) on a 3 by 4 box puts its top at -2, and the graph reads that same value.
        assertEquals(-2, g.getY(a), 0);
        Edge group = groupOf(a);
        inner(group).setSize(a, 30, 40);
        // Resizing through the inner graph keeps the top-left corner (-1.5, -2) and changes only
        // the size.
        assertEquals(new Rectangle2D.Double(-1.5, -2, 30, 40), g.getRealizer(a).getBoundsRect());
        BaseNode folder = (BaseNode) g.getRealizer(group);
        folder.getRealizer(1).setCenter(100, 100);
        assertEquals(100, g.getCenter(group).getX(), 0);
    }

    /**
     * The box is (0, 0, 200, 100) and c is moved to span (50, 40) to (90, 60), so the insets are
     * 40 at the top, 50 on the left, 40 at the bottom and 110 on the right.
     */
    @Test
    public void savedBoxesBecomeInsets() {
        Edge c = node(g, 20, 30, 40, 20);
        Edge group = groupOf(c);
        CanvasItem box = g.getRealizer(group);
        box.setFrame(new Rectangle2D.Double(0, 0, 200, 100));
        GroupEditSupport edit = new GroupEditSupport();
        edit.saveBounds(g, c);
        inner(group).setLocation(c, 50, 40);
        edit.restoreBounds(g);
        assertEquals(new Rectangle2D.Double(0, 0, 200, 100), box.getBoundsRect());
        Rect insets = ((app.treeview.Sizable) box).getBounds();
        assertEquals(List.of(40.0, 50.0, 40.0, 110.0),
                List.of(insets.x, insets.y, insets.width, insets.height));

        inner(group).setLocation(c, 300, 0);
        edit.restoreBounds(g);
        // c now spans x 300 to 340, so the box stretches to width 340 while keeping its other
        // sides.
        assertEquals(new Rectangle2D.Double(0, 0, 340, 100), box.getBoundsRect());
    }

    @Test
    public void selectAndMarkAlongHierarchy() {
        Edge a = node(g, 0, 0, 1, 1);
        Edge b = node(g, 0, 0, 1, 1);
        Edge other = node(g, 0, 0, 1, 1);
        Node link = g.createEdge(a, other);
        Edge inner = groupOf(a);
        Edge outer = groupOf(inner, b);
        GroupEditSupport edit = new GroupEditSupport();
        // Selects a together with every ancestor, in the order a, inner, outer.
        edit.selectWithAncestors(g, a);
        List selected = new ArrayList(new EdgeList(g.getSelectedNodes()));
        assertEquals(List.of(a, inner, outer), selected);

        // Marking a and b keeps them and their ancestors at state 0 and sets state 1 on the
        // unrelated vertex and on the link.
        edit.markKept(view, new EdgeList(List.of(a, b)).cursor(), null);
        assertEquals(0, g.getRealizer(a).getState());
        assertEquals(0, g.getRealizer(outer).getState());
        assertEquals(1, g.getRealizer(other).getState());
        assertEquals(1, g.getEdgeRealizer(link).getState());
        // Marking only the link switches the states around, so each call sets every item again.
        edit.markKept(view, g.getEdgeRealizer(link));
        assertEquals(0, g.getEdgeRealizer(link).getState());
        assertEquals(1, g.getRealizer(a).getState());
        // Each of the two markKept calls asks the view for exactly one update with parts 3.
        assertEquals(List.of(3, 3), states);
    }

    @Test
    public void markKeptSetsTheRealizerOfAnInnerLink() {
        Edge a = node(g, 0, 0, 20, 20);
        Edge b = node(g, 100, 0, 20, 20);
        Graph inner = inner(groupOf(a, b));
        Node ab = inner.createEdge(a, b);
        EdgeRealizer drawn = inner.getEdgeRealizer(ab);
        // The link lives in the group's inner graph, and the state must land on the realizer drawn
        // there.
        new GroupEditSupport().markKept(view, null, new NodeList(ab).cursor());
        assertEquals(0, drawn.getState());
    }

    @Test
    public void removingAGroupedVertexRemovesItsLinks() {
        Edge a = node(g, 0, 0, 20, 20);
        Edge b = node(g, 100, 0, 20, 20);
        Node ab = g.createEdge(a, b);
        groupOf(a, b);
        // Removing a through its own group graph also removes the link ab from g and leaves b with
        // no incoming link.
        a.getGroup().removeNode(a);
        assertFalse(g.containsEdge(ab));
        assertEquals(0, b.inDegree());
    }

    @Test
    public void groupPassesOverADeletedSelectedVertex() {
        Edge a = node(g, 0, 0, 20, 20);
        Edge b = node(g, 100, 0, 20, 20);
        g.setSelected(a, true);
        g.setSelected(b, true);
        // b stays marked selected after removal, and grouping must skip it and wrap a alone.
        g.removeNode(b);
        new GroupAction().groupSelection(view);
        assertTrue(m.isGroupNode(m.getParentNode(a)));
        assertNull(b.getGroup());
    }

    @Test
    public void vertexRemovedFromAGroupLeavesTheViewSelection() {
        Edge a = node(g, 0, 0, 20, 20);
        Edge b = node(g, 100, 0, 20, 20);
        Edge c = node(g, 200, 0, 20, 20);
        g.setSelected(a, true);
        g.setSelected(b, true);
        GroupAction action = new GroupAction();
        action.groupSelection(view);
        g.clearSelection();
        g.setSelected(b, true);
        // Removing b from its inner graph must also clear its selection in the view's graph,
        // otherwise the second grouping would still see b.
        b.getGraph().removeNode(b);
        assertFalse(g.isSelected(b));
        g.setSelected(c, true);
        action.groupSelection(view);
        assertTrue(m.isGroupNode(m.getParentNode(c)));
    }
}
