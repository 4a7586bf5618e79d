package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself within its bounds.
 */
public interface Paintable {

    void paint(Graphics2D g);

    Rectangle getBounds();
}
