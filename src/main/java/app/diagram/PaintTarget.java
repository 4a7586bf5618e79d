package app.diagram;

import java.awt.Graphics2D;

/**
 * Receives the edges and nodes to paint in a given state.
 */
interface PaintTarget {

    void draw(Graphics2D g, int state, EdgeRealizer r);

    void draw(Graphics2D g, int state, CanvasItem n);
}
