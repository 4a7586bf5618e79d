package app.diagram;

import java.awt.Graphics2D;

/**
 * Something a view paints on top of its graph.
 */
public interface Drawable {

    /** Paints in world coordinates. */
    void paint(Graphics2D g);
}
