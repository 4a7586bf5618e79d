package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

/**
 * Base of the node painters: reads the colours and stroke of an item and decides what to paint.
 */
public abstract class NodePainter {

    /** Paints the item; sloppy painting is plain and fast. */
    protected abstract void paintNode(CanvasItem item, Graphics2D g, boolean sloppy);

    /** Puts the fill colour on g and returns true, or returns false when there is none. */
    protected boolean shouldPaintFill(CanvasItem item, Graphics2D g) {
        Color color = getFillColor(item, isSelected(item, g));
        if (color == null) {
            return false;
        }
        g.setColor(color);
        return true;
    }

    /**
     * Puts the outline colour and stroke on g and returns true, or returns false when either is
     * missing.
     */
    protected boolean shouldPaintOutline(CanvasItem item, Graphics2D g) {
        boolean selected = isSelected(item, g);
        Color color = getOutlineColor(item, selected);
        Stroke stroke = getOutlineStroke(item, selected);
        if (color == null || stroke == null) {
            return false;
        }
        g.setColor(color);
        g.setStroke(stroke);
        return true;
    }

    /**
     * Whether the item is painted as selected: its vertex is selected in its graph or, inside a
     * group, in the top graph of the hierarchy, which the actions select in.
     */
    protected boolean isSelected(CanvasItem item, Graphics2D g) {
        Graph graph = item.getGraph();
        if (graph == null || item.getNode() == null) {
            return false;
        }
        return graph.isSelected(item.getNode()) || graph.getGraphModel() != null
                && graph.getGraphModel().getRootGraph().isSelected(item.getNode());
    }

    /** The fill colour of the item, darker when selected; null for none. */
    protected Color getFillColor(CanvasItem item, boolean selected) {
        Color color = item.getFillColor();
        return selected && color != null ? color.darker() : color;
    }

    /** The line colour of the item; null for none. */
    protected Color getOutlineColor(CanvasItem item, boolean selected) {
        return item.getLineColor();
    }

    /** A line 1 wide, or 3 wide when selected. */
    protected Stroke getOutlineStroke(CanvasItem item, boolean selected) {
        return new BasicStroke(selected ? 3f : 1f);
    }

    /** The colour of the gloss on the item; null paints it white. */
    protected Color getHighlightColor(CanvasItem item, boolean selected) {
        return null;
    }

    /** Whether gradients are worth painting on g: not when g is asked to render for speed. */
    protected static boolean supportsGradient(Graphics2D g) {
        return g.getRenderingHint(RenderingHints.KEY_RENDERING) != RenderingHints.VALUE_RENDER_SPEED;
    }
}
