package app.diagram;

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
        double x;
        double y;
    }
}
