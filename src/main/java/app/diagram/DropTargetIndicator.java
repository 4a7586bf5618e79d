package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * Marks the place in a view where a dragged node would land.
 */
public class DropTargetIndicator {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A new mark for a view. */
    public Drawable createDrawable() {
        return new Mark();
    }

    /** Moves the mark made by {@link #createDrawable()} to the world point (x, y) of the view. */
    public void update(ActionContext view, double x, double y, Drawable mark) {
        if (mark instanceof Mark) {
            ((Mark) mark).x = x;
            ((Mark) mark).y = y;
        }
    }

    /** The mark at the place of the drop. */
    static final class Mark implements Drawable {
        /** Half the size of the mark, in world units. */
        private static final double SIZE = 6.0;

        double x;
        double y;

        /** A circle with a cross through (x, y). */
        public void paint(Graphics2D g) {
            g.setColor(Color.BLUE);
            g.setStroke(new BasicStroke(1f));
            g.draw(new Ellipse2D.Double(x - SIZE, y - SIZE, 2 * SIZE, 2 * SIZE));
            g.draw(new Line2D.Double(x - 2 * SIZE, y, x + 2 * SIZE, y));
            g.draw(new Line2D.Double(x, y - 2 * SIZE, x, y + 2 * SIZE));
        }
    }
}
