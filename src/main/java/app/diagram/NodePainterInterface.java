package app.diagram;

/**
 * Paints node items and tells whether a point hits them.
 */
public interface NodePainterInterface {

    boolean containsPoint(CanvasItem item, double x, double y);
}
