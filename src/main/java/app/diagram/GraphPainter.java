package app.diagram;

import java.awt.Graphics2D;

/**
 * Paints the edges and nodes of a graph in a given state.
 */
public class GraphPainter {

    void paintEdge(Graphics2D g, int state, EdgeRealizer r) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    void paintNode(Graphics2D g, int state, CanvasItem n) {
        throw new UnsupportedOperationException("to do: diagram view");
    }
}
