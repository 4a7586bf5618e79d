package app.diagram;

import java.awt.Color;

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
}
