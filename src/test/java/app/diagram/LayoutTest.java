/*
 * Runs LayoutController on layouts supplied through LayoutData and checks what ends up in the
 * graph. The first fixture lays out a and b joined by one link, taking b's box, a bend, the link
 * ends and a label box from Data; the second puts w inside a group of the graph top. The tests
 * cover immediate runs with and without edge routing and content fitting, runs limited to the
 * selection, and animated runs that reach the target step by step.
 */
package app.diagram;

import static app.diagram.ViewTest.item;
import static org.junit.Assert.*;

import app.geom.*;
import app.layout.*;
import app.lookup.*;
import app.treeview.GraphModel;

import java.awt.geom.*;

import org.junit.Test;

public class LayoutTest {

    private final Graph graph = new Graph();
    private final Edge a = graph.createNode(item(0, 0, 20, 20));
    private final Edge b = graph.createNode(item(100, 0, 20, 20));
    private final Node link = graph.createEdge(a, b);
    private final ActionContext view = new ActionContext();

    private final Graph layout = new Graph();
    private final LayoutData data = new Data();

    /** Puts b at (200, 100), the link with a bend at (300, -50) and a label box up to (250, 400). */
    private class Data implements LayoutData, EdgeLayout, EdgeLabelLayout {
        /**
         * b takes the layout of the single node of layout, at (200, 100); every other vertex gets
         * its own current layout and therefore stays where it is.
         */
        public NodeLayout getNodeLayout(Edge v) {
            return v == b ? layout.getLayout(layout.getEdgeCursor().current()) : graph.getLayout(a);
        }

        public NodeLabelLayout[] getNodeLabelLayouts(Edge v) {
            return null;
        }

        public EdgeLayout getEdgeLayout(Node l) {
            return this;
        }

        public EdgeLabelLayout[] getEdgeLabelLayouts(Node l) {
            return new EdgeLabelLayout[] {this};
        }

        /**
         * This is an offset from the node centre: a's centre (10, 10) plus (0, -5) puts the source
         * point at y 5.
         */
        public Point getSourcePoint() {
            return new Point(0, -5);
        }

        public Point getTargetPoint() {
            return new Point(0, 0);
        }

        public int getPointCount() {
            return 1;
        }

        public Point getPoint(int index) {
            return new Point(300, -50);
        }

        public EdgeLabelModel getModel() {
            // Every label gets a fixed 10 by 10 box whose far corner is (250, 400), so it reaches
            // past the nodes when the content is fitted.
            return (value, edge, source, target, position) -> () -> new Rect(240, 390, 10, 10);
        }

        public LabelParameter getParam() {
            return () -> null;
        }

        public Object getPosition() {
            return null;
        }
    }

    public LayoutTest() {
        layout.createNode(item(200, 100, 20, 20));
        view.setGraph(graph);
        view.setSize(400, 300);
    }

    @Test
    public void settingsGoToEachNewRunnerAndAPlainRunAppliesAtOnce() {
        LayoutController controller = new LayoutController();
        controller.setAnimate(false);
        controller.setRouteEdges(false);
        // Without routing, only the node boxes are applied, so the link keeps having no bends.
        controller.layoutAndStart(view, data);
        assertEquals(200, graph.getRealizer(b).getX(), 0);
        assertEquals(100, graph.getY(b), 0);
        assertEquals(0, graph.getEdgeRealizer(link).getBends().size());
        controller.setRouteEdges(true);
        controller.setFitContent(true);
        // With routing on, the bend and the shifted source point are copied as well, and the view
        // is fitted to the content.
        controller.layoutAndStart(view, data);
        assertEquals(300, graph.getEdgeRealizer(link).getBends().first().getX(), 0);
        assertEquals(5, graph.getEdgeRealizer(link).getSourcePoint().getY(), 0);
        // fitted to the bounds (0, -50, 300, 450) of nodes, link ends, bend and label box
        assertEquals(new java.awt.geom.Point2D.Double(150, 175), view.getCenter());
        // The zoom is the view height 300 divided by the content height 450 plus 20.
        assertEquals(300 / 470.0, view.getZoom(), 1e-9);
    }

    /** w in a group; the layout puts u at (200, 200), w at (300, 200), the group at (280, 180). */
    private final Graph top = new Graph();
    private final Edge u = top.createNode(item(0, 0, 40, 40));
    private final Edge w = top.createNode(item(100, 0, 40, 40));
    private final GraphModel model = new GraphModel(top);
    private final Edge group = model.createGroupNode(null);

    /**
     * Adds the link u to w, moves w into the group, gives every box a size of 40 by 40 and runs
     * the layout at once, either for the whole graph or for the selection only.
     */
    private void layOutGroup(boolean selectedOnly) {
        top.createEdge(u, w);
        model.setParentNode(new EdgeList(w), group);
        LayoutGraph boxes = new LayoutGraph();
        boxes.setLocation(u, 200, 200);
        boxes.setLocation(w, 300, 200);
        boxes.setLocation(group, 280, 180);
        for (Edge v : new Edge[] {u, w, group}) {
            boxes.setSize(v, 40, 40);
        }
        ActionContext groupView = new ActionContext();
        groupView.setGraph(top);
        LayoutController controller = new LayoutController();
        controller.setAnimate(false);
        controller.setRouteEdges(false);
        controller.setSelectedOnly(selectedOnly);
        controller.layoutAndStart(groupView, new LayoutData() {
            public NodeLayout getNodeLayout(Edge v) {
                return boxes.getLayout(v);
            }

            public NodeLabelLayout[] getNodeLabelLayouts(Edge v) {
                return null;
            }

            public EdgeLayout getEdgeLayout(Node l) {
                return null; // not read: links are not routed
            }

            public EdgeLabelLayout[] getEdgeLabelLayouts(Node l) {
                return null;
            }
        });
    }

    private void assertAt(Edge v, double x, double y) {
        assertEquals(x, top.getRealizer(v).getX(), 0);
        assertEquals(y, top.getRealizer(v).getY(), 0);
    }

    @Test
    public void wholeLayoutMovesTheVerticesInsideGroups() {
        layOutGroup(false);
        assertAt(u, 200, 200);
        assertAt(group, 280, 180);
        assertAt(w, 300, 200);
    }

    /**
     * Only the selected w moves; u and the group keep their starting position (0, 0).
     */
    @Test
    public void selectedOnlyMovesASelectedVertexInsideAGroup() {
        top.setSelected(w, true);
        layOutGroup(true);
        assertAt(w, 300, 200);
        assertAt(u, 0, 0);
        assertAt(group, 0, 0);
    }

    @Test
    public void animatedRunMovesStepByStepToTheLayout() throws Exception {
        LayoutController controller = new LayoutController();
        controller.setAnimationDuration(200);
        boolean between = false;
        controller.layoutAndStart(view, data);
        // Polls every 5 ms for up to 5 seconds until b reaches x 200, and notes whether b was ever
        // seen between its start at 100 and that target.
        for (long end = System.currentTimeMillis() + 5000; graph.getX(b) != 200 && System.currentTimeMillis() < end;) {
            between |= graph.getX(b) > 100;
            Thread.sleep(5);
        }
        assertEquals(200, graph.getX(b), 0);
        assertTrue(between);
    }
}
