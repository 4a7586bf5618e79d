package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * What a view paints behind its graph.
 */
public interface Background {

    /** Paints over the area, given in view pixels. */
    void paint(Graphics2D g, Rectangle area);
}
