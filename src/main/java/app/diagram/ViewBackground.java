package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A flat colour behind the graph of one view.
 */
public class ViewBackground implements Background {

    private ActionContext context;
    private Color color = Color.WHITE;

    public ViewBackground(ActionContext context) {
        this.context = context;
    }

    /** The view this background belongs to. */
    public ActionContext getContext() {
        return context;
    }

    public void setContext(ActionContext context) {
        this.context = context;
    }

    public Color getColor() {
        return color;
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
