package app.diagram;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;

/**
 * Shows the node dragged over a view; the node lives in a small graph of its own.
 */
class DragPreview implements Drawable {

    /** The graph that holds the previewed node. */
    final Graph graph = new Graph();
    private final GraphPainter painter = new GraphPainter();

    DragPreview(DropTargetHandler handler) {
    }

    /** Paints the previewed node half transparent. */
    public void paint(Graphics2D g) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
            painter.paint(g2, graph, GraphPainter.DETAILED);
        } finally {
            g2.dispose();
        }
    }
}
