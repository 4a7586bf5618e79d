package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A flat colour behind the graph of one view.
 */
public class ViewBackground implements Background {

    private Color color = Color.WHITE;

    /** A flat colour needs no view; the view given is not kept. */
    public ViewBackground(ActionContext context) {
    }

    /** Does nothing: the colour is painted the same in any view. */
    public void setContext(ActionContext context) {
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /** Fills the area with the colour; a transparent colour leaves it as it is. */
    public void paint(Graphics2D g, Rectangle area) {
        g.setColor(color);
        g.fill(area);
    }
}
