package app.diagram;

import app.geom.Point;
import app.layout.EdgeLayout;
import app.layout.LayoutData;
import app.layout.NodeLayout;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.NodeCursor;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Applies a computed layout to the graph of a view, with the settings of its
 * {@link LayoutController}: frame by frame from where the items are to where the layout puts
 * them.
 */
public class LayoutRunner {

    /** Room left around the graph when the view fits it, in world units. */
    private static final double FIT_MARGIN = 10.0;

    final ActionContext context;
    final Graph graph;
    private final LayoutData data;
    private final LayoutController owner;
    private Edge graphNode;
    private boolean animate;
    private long animationDuration;
    private boolean fitContent;
    private boolean incremental;
    private boolean routeEdges;
    private boolean selectedOnly;
    private double zoom;
    /** The moved vertices, with their boxes before and after (x, y, width, height). */
    private final List vertices = new ArrayList();
    private final List fromBoxes = new ArrayList();
    private final List toBoxes = new ArrayList();
    /** The routed links, with their port offsets and bends before and after. */
    private final List links = new ArrayList();
    private final List fromPaths = new ArrayList();
    private final List toPaths = new ArrayList();
    private double fromZoom;
    private double toZoom;
    private Point2D fromCenter;
    private Point2D toCenter;
    private boolean stopped = true;

    LayoutRunner(ActionContext context, LayoutData data, LayoutController owner) {
        this.context = context;
        this.graph = context != null ? context.getGraph() : null;
        this.data = data;
        this.owner = owner;
    }

    void setGraph(Edge graphNode) {
        this.graphNode = graphNode;
    }

    void setAnimate(boolean animate) {
        this.animate = animate;
    }

    void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    void setFitContent(boolean fitContent) {
        this.fitContent = fitContent;
    }

    void setIncremental(boolean incremental) {
        this.incremental = incremental;
    }

    void setRouteEdges(boolean routeEdges) {
        this.routeEdges = routeEdges;
    }

    void setSelectedOnly(boolean selectedOnly) {
        this.selectedOnly = selectedOnly;
    }

    void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /**
     * Records where everything is and where the layout puts it. Vertices without a layout stay;
     * with selectedOnly and a selection only the selected vertices move. Links are routed only
     * with routeEdges. The view fits the layout with fitContent, and takes a zoom set above 0.
     */
    void initAnimation() {
        vertices.clear();
        fromBoxes.clear();
        toBoxes.clear();
        links.clear();
        fromPaths.clear();
        toPaths.clear();
        stopped = graph == null || data == null;
        if (stopped) {
            return;
        }
        boolean onlySelected = selectedOnly && graph.getSelectedNodes().ok();
        record(graph, onlySelected);
        fromZoom = toZoom = context.getZoom();
        fromCenter = toCenter = context.getCenter();
        if (fitContent) {
            Rectangle2D bounds = owner.computeBounds(graph, data, new Rectangle2D.Double(0, 0, -1, -1));
            java.awt.Dimension size = context.getViewSize();
            if (bounds.getWidth() >= 0 && size.width > 0 && size.height > 0) {
                toZoom = Math.min(size.width / (bounds.getWidth() + 2 * FIT_MARGIN),
                        size.height / (bounds.getHeight() + 2 * FIT_MARGIN));
                toCenter = new Point2D.Double(bounds.getCenterX(), bounds.getCenterY());
            }
        }
        if (zoom > 0) {
            toZoom = zoom;
        }
    }

    /**
     * Records the vertices and links of g and of the inner graphs of its groups, each vertex
     * selected or not on the view's graph.
     */
    private void record(Graph g, boolean onlySelected) {
        for (EdgeCursor c = g.getEdgeCursor(); c.ok(); c.next()) {
            Edge v = c.current();
            NodeLayout layout = data.getNodeLayout(v);
            if (layout != null && (!onlySelected || graph.isSelected(v))) {
                vertices.add(v);
                fromBoxes.add(boxOf(v));
                toBoxes.add(new double[] {layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight()});
            }
            if (graph.getGraphModel() != null && graph.getGraphModel().getInnerGraph(v) != null) {
                record((Graph) graph.getGraphModel().getInnerGraph(v), onlySelected);
            }
        }
        if (routeEdges) {
            for (NodeCursor c = g.getNodeCursor(); c.ok(); c.next()) {
                EdgeLayout layout = data.getEdgeLayout(c.current());
                if (layout != null) {
                    EdgeRealizer r = graph.getEdgeRealizer(c.current());
                    links.add(r);
                    fromPaths.add(pathOf(r));
                    toPaths.add(pathOf(layout));
                }
            }
        }
    }

    /** Puts everything the share t of the way; the frame at 1 puts it where the layout says. */
    void calcFrame(double t) {
        if (stopped) {
            return;
        }
        for (int i = 0; i < vertices.size(); i++) {
            double[] a = (double[]) fromBoxes.get(i);
            double[] b = (double[]) toBoxes.get(i);
            setBox((Edge) vertices.get(i), mix(a[0], b[0], t), mix(a[1], b[1], t), mix(a[2], b[2], t),
                    mix(a[3], b[3], t));
        }
        for (int i = 0; i < links.size(); i++) {
            EdgeRealizer r = (EdgeRealizer) links.get(i);
            double[] a = (double[]) fromPaths.get(i);
            double[] b = (double[]) toPaths.get(i);
            r.getSourcePort().setOffsets(mix(a[0], b[0], t), mix(a[1], b[1], t));
            r.getTargetAnchor().setOffsets(mix(a[2], b[2], t), mix(a[3], b[3], t));
            // Bends move along when their number stays; else the new bends show from the start.
            boolean same = a.length == b.length;
            r.getBends().clear();
            for (int j = 4; j < b.length; j += 2) {
                r.getBends().add(same ? new Bend(mix(a[j], b[j], t), mix(a[j + 1], b[j + 1], t))
                        : new Bend(b[j], b[j + 1]));
            }
        }
        if (fromZoom != toZoom || !fromCenter.equals(toCenter)) {
            context.setZoom(Math.exp(mix(Math.log(fromZoom), Math.log(toZoom), t)));
            context.setCenter(mix(fromCenter.getX(), toCenter.getX(), t), mix(fromCenter.getY(), toCenter.getY(), t));
        }
        if (t >= 1.0) {
            stopped = true;
        }
    }

    /** Puts everything where the layout says at once and ignores the frames still to come. */
    void stopAnimation() {
        if (!stopped) {
            calcFrame(1.0);
            graph.updateViews();
        }
    }

    /** Stops the run; the runner does nothing more. */
    void dispose() {
        stopAnimation();
        vertices.clear();
        links.clear();
    }

    /** The box of the vertex in the graph that holds it, which its item shares. */
    private double[] boxOf(Edge v) {
        Graph g = (Graph) v.getGraph();
        return new double[] {g.getX(v), g.getY(v), g.getWidth(v), g.getHeight(v)};
    }

    private void setBox(Edge v, double x, double y, double width, double height) {
        ((Graph) v.getGraph()).setLocation(v, x, y);
        ((Graph) v.getGraph()).setSize(v, width, height);
    }

    /** Source offset, target offset, then the bends, as x and y each. */
    private static double[] pathOf(EdgeRealizer r) {
        double[] path = new double[4 + 2 * r.getBends().size()];
        CanvasItem source = r.getSourceRealizer();
        CanvasItem target = r.getTargetRealizer();
        if (source != null) {
            path[0] = r.getSourcePort().getX(source) - source.getCenterX();
            path[1] = r.getSourcePort().getY(source) - source.getCenterY();
        }
        if (target != null) {
            path[2] = r.getTargetAnchor().getX(target) - target.getCenterX();
            path[3] = r.getTargetAnchor().getY(target) - target.getCenterY();
        }
        for (int i = 0; i < r.getBends().size(); i++) {
            Bend bend = (Bend) r.getBends().get(i);
            path[4 + 2 * i] = bend.getX();
            path[5 + 2 * i] = bend.getY();
        }
        return path;
    }

    private static double[] pathOf(EdgeLayout layout) {
        double[] path = new double[4 + 2 * layout.getPointCount()];
        path[0] = layout.getSourcePoint().x;
        path[1] = layout.getSourcePoint().y;
        path[2] = layout.getTargetPoint().x;
        path[3] = layout.getTargetPoint().y;
        for (int i = 0; i < layout.getPointCount(); i++) {
            Point p = layout.getPoint(i);
            path[4 + 2 * i] = p.x;
            path[5 + 2 * i] = p.y;
        }
        return path;
    }

    private static double mix(double a, double b, double t) {
        return a + (b - a) * t;
    }
}
