package app.diagram;

import app.geom.Coordinate;
import app.geom.Rect;
import app.lookup.Edge;
import app.lookup.EdgeCursor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Snaps the position of items dragged in a view to the items that stay put, and shows the lines
 * they snap to.
 */
public class SnapContext {

    /** How near, in view pixels, a side or centre must come to snap. */
    private static final double SNAP_DISTANCE = 8.0;

    private final Drawable drawable = new Drawable() {
        public void paint(Graphics2D g) {
            g.setColor(Color.MAGENTA);
            g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
                    new float[] {4f, 4f}, 0f));
            for (int i = 0; i < lines.size(); i++) {
                g.draw((Line2D) lines.get(i));
            }
        }
    };
    /** The lines the last snap snapped to. */
    private final List lines = new ArrayList();
    private ActionContext view;
    private Coordinate start;
    private List movingNodes = Collections.EMPTY_LIST;
    private Set ignored = Collections.EMPTY_SET;
    private Rect movingBounds;

    /** The drawable that shows the snap lines. */
    public Drawable getDrawable() {
        return drawable;
    }

    /** Works in the view from now on; the view shows the snap lines until {@link #cleanUp()}. */
    public void initialize(ActionContext view) {
        if (this.view != null) {
            this.view.removeDrawable(drawable);
        }
        this.view = view;
        view.addDrawable(drawable);
    }

    /**
     * Begins a drag at start of the given vertices and links, whose joint box is movingBounds;
     * ignored items are not snapped to.
     */
    public void initializeDrag(Coordinate start, List movingNodes, List movingEdges, Set ignored,
            Rect movingBounds) {
        this.start = start;
        this.movingNodes = movingNodes;
        this.ignored = ignored;
        this.movingBounds = movingBounds;
    }

    /**
     * The point the dragged items snap to for the given point. The moving box is moved by p minus
     * the start. With a grid on the view its centre snaps to the nearest grid point; else each of
     * its left side, centre and right side (top, centre, bottom for y) snaps to the nearest such
     * line of a vertex that stays put, when that lies within 8 pixels.
     */
    public Coordinate snap(Coordinate p) {
        lines.clear();
        if (view == null || start == null || movingBounds == null) {
            return p;
        }
        double x = movingBounds.x + p.x - start.x;
        double y = movingBounds.y + p.y - start.y;
        double w = movingBounds.width;
        double h = movingBounds.height;
        double grid = view.getGridSize();
        if (grid > 0) {
            double cx = x + w * 0.5;
            double cy = y + h * 0.5;
            return new Coordinate(p.x + Math.round(cx / grid) * grid - cx, p.y + Math.round(cy / grid) * grid - cy);
        }
        double best = SNAP_DISTANCE / view.getZoom();
        double bestX = best;
        double bestY = best;
        double dx = 0;
        double dy = 0;
        Line2D lineX = null;
        Line2D lineY = null;
        Graph graph = view.getGraph();
        for (EdgeCursor c = graph.getEdgeCursor(); c.ok(); c.next()) {
            Edge v = c.current();
            CanvasItem item = graph.getRealizer(v);
            if (item == null || movingNodes.contains(v) || ignored.contains(v)) {
                continue;
            }
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    double d = item.getX() + item.getWidth() * 0.5 * i - (x + w * 0.5 * j);
                    if (Math.abs(d) < bestX) {
                        bestX = Math.abs(d);
                        dx = d;
                        double lx = item.getX() + item.getWidth() * 0.5 * i;
                        lineX = new Line2D.Double(lx, Math.min(item.getY(), y), lx,
                                Math.max(item.getY() + item.getHeight(), y + h));
                    }
                    d = item.getY() + item.getHeight() * 0.5 * i - (y + h * 0.5 * j);
                    if (Math.abs(d) < bestY) {
                        bestY = Math.abs(d);
                        dy = d;
                        double ly = item.getY() + item.getHeight() * 0.5 * i;
                        lineY = new Line2D.Double(Math.min(item.getX(), x), ly,
                                Math.max(item.getX() + item.getWidth(), x + w), ly);
                    }
                }
            }
        }
        if (lineX != null) {
            lines.add(lineX);
        }
        if (lineY != null) {
            lines.add(lineY);
        }
        return new Coordinate(p.x + dx, p.y + dy);
    }

    /** Forgets the drag. */
    public void cleanUp() {
        lines.clear();
        if (view != null) {
            view.removeDrawable(drawable);
        }
        view = null;
        start = null;
        movingNodes = Collections.EMPTY_LIST;
        ignored = Collections.EMPTY_SET;
        movingBounds = null;
    }
}
