package app.diagram;

import app.lookup.EdgeCursor;
import app.lookup.NodeCursor;
import app.treeview.GraphModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Paints the edges and nodes of a graph in a given state: detailed, or sloppy (plain and fast).
 */
public class GraphPainter {

    /** The state of full detail. */
    public static final int DETAILED = 0;
    /** The state of plain, fast painting. */
    public static final int SLOPPY = 1;

    static final NodePainter DEFAULT_NODE_PAINTER = new ShadowNodePainter();

    private final PaintTarget target = new RenderDelegate(this, null);

    /**
     * Paints the box of every open group node, then every edge, then every other node over them
     * and, over each open group, the graph inside it.
     */
    public void paint(Graphics2D g, Graph graph, int state) {
        GraphModel model = graph.getGraphModel();
        for (EdgeCursor c = graph.getEdgeCursor(); c.ok(); c.next()) {
            if (model != null && model.isExpanded(c.current())) {
                draw(g, state, graph.getRealizer(c.current()));
            }
        }
        for (NodeCursor c = graph.getNodeCursor(); c.ok(); c.next()) {
            target.draw(g, state, graph.getEdgeRealizer(c.current()));
        }
        for (EdgeCursor c = graph.getEdgeCursor(); c.ok(); c.next()) {
            if (model != null && model.isExpanded(c.current())) {
                paint(g, (Graph) model.getInnerGraph(c.current()), state);
            } else {
                draw(g, state, graph.getRealizer(c.current()));
            }
        }
    }

    private void draw(Graphics2D g, int state, CanvasItem item) {
        if (item != null) {
            target.draw(g, state, item);
        }
    }

    /**
     * A paintable that paints the background, then a copy of the item over it; its bounds are
     * those of the item.
     */
    public static Paintable compose(Paintable background, CanvasItem foreground) {
        CompositeCanvas canvas = new CompositeCanvas();
        canvas.setLayer("background", background);
        canvas.setBackgroundLayerId("background");
        canvas.setForegroundLayerId(canvas.createNode(foreground.copy()));
        return canvas;
    }

    /** Draws a visible edge from its source point over its bends to its target point. */
    void paintEdge(Graphics2D g, int state, EdgeRealizer r) {
        if (!r.isVisible() || r.getSourceRealizer() == null || r.getTargetRealizer() == null) {
            return;
        }
        GeneralPath path = new GeneralPath();
        Point2D p = r.getSourcePoint();
        path.moveTo(p.getX(), p.getY());
        for (int i = 0; i < r.getBends().size(); i++) {
            Bend bend = (Bend) r.getBends().get(i);
            path.lineTo(bend.getX(), bend.getY());
        }
        p = r.getTargetPoint();
        path.lineTo(p.getX(), p.getY());
        boolean selected = r.graph != null && r.graph.isSelected(r.getEdge());
        g.setColor(selected ? Color.RED : Color.BLACK);
        g.setStroke(new BasicStroke(selected && state == DETAILED ? 2f : 1f));
        g.draw(path);
    }

    /** Paints a node through its painter, sloppy in the sloppy state, then its text. */
    void paintNode(Graphics2D g, int state, CanvasItem n) {
        if (state == SLOPPY) {
            n.getPainter().paintNode(n, g, true);
        } else {
            n.paint(g);
        }
    }

    /** Draws the text of the item centred in its box, if it has one. */
    static void paintText(Graphics2D g, CanvasItem item) {
        String text = item.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        FontMetrics metrics = g.getFontMetrics();
        g.setColor(item.getLineColor() != null ? item.getLineColor() : Color.BLACK);
        g.drawString(text, (float) (item.getCenterX() - metrics.stringWidth(text) * 0.5),
                (float) (item.getCenterY() + (metrics.getAscent() - metrics.getDescent()) * 0.5));
    }
}
