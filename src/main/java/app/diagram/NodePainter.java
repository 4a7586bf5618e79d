package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Base of the node painters: reads the colours and stroke of an item and decides what to paint.
 */
public abstract class NodePainter {

    /** Paints the item; sloppy painting is plain and fast. */
    protected abstract void paintNode(CanvasItem item, Graphics2D g, boolean sloppy);

    /** Whether (x, y) lies in the box of the item. */
    public boolean containsPoint(CanvasItem item, double x, double y) {
        return item.containsPoint(x, y);
    }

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

    /** Whether the item is painted as selected. */
    protected boolean isSelected(CanvasItem item, Graphics2D g) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    protected Color getFillColor(CanvasItem item, boolean selected) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    protected Color getOutlineColor(CanvasItem item, boolean selected) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    protected Stroke getOutlineStroke(CanvasItem item, boolean selected) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    protected Color getHighlightColor(CanvasItem item, boolean selected) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    /** Whether gradients are worth painting on g. */
    protected static boolean supportsGradient(Graphics2D g) {
        throw new UnsupportedOperationException("to do: diagram view");
    }
}
