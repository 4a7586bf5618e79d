package app.diagram.treeview;

import app.diagram.Boundable;
import app.diagram.CanvasItem;
import app.diagram.Graph;
import app.geom.Size;
import app.geom.Rect;
import app.treeview.GraphModel;
import app.treeview.Sizable;

import java.awt.geom.Rectangle2D;

/**
 * The item of a group node, shown open or closed as a folder. Its box is the box of the group's
 * content, the vertices of its inner graph, grown by the insets.
 */
public class GroupRealizer extends CanvasItem implements BoundsFeature, Sizable, Boundable {

    private boolean closed;
    private Rect insets = new Rect(0, 0, 0, 0);

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** The box of the vertices in the group's inner graph; empty when it has none. */
    public Rectangle2D getContentBounds() {
        Graph g = getGraph();
        GraphModel model = g != null ? g.getGraphModel() : null;
        if (model == null || !(model.getInnerGraph(getNode()) instanceof Graph)) {
            return new Rectangle2D.Double();
        }
        return ((Graph) model.getInnerGraph(getNode())).getContentBounds();
    }

    /** Keeps the insets and, unless the group is empty, sets the box around the content. */
    public void setInsets(Rect insets) {
        this.insets = insets;
        Rectangle2D content = getContentBounds();
        if (!content.isEmpty()) {
            // x, y, width and height of the insets hold top, left, bottom and right.
            setFrame(new Rectangle2D.Double(content.getX() - insets.y, content.getY() - insets.x,
                    content.getWidth() + insets.y + insets.height,
                    content.getHeight() + insets.x + insets.width));
        }
    }

    public Rect getBounds() {
        return insets;
    }

    public void setBounds(Rect bounds) {
        setInsets(bounds);
    }

    public Rectangle2D getBox() {
        return getContentBounds();
    }

    /** The smallest size: the content with the insets around it. */
    public Size getMinSize() {
        Rectangle2D content = getContentBounds();
        return new Size(content.getWidth() + insets.y + insets.height,
                content.getHeight() + insets.x + insets.width);
    }

    /** No largest size. */
    public Size getMaxSize() {
        return new Size(Double.MAX_VALUE, Double.MAX_VALUE);
    }
}
