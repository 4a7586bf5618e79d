package app.diagram;

import java.util.ArrayList;
import java.util.List;

/**
 * Repaints a view and the drawables it shows while the user works in it.
 */
public class ViewUpdater {

    private final ActionContext view;
    private final List drawables = new ArrayList();

    public ViewUpdater(ActionContext view) {
        this.view = view;
    }

    /** Repaints the view, with the drawables it shows. */
    public void refresh() {
        view.updateView();
    }

    /** Adds a drawable that each update repaints. */
    public void add(Drawable drawable) {
        drawables.add(drawable);
    }

    /** The same as {@link #refresh()}. */
    public void update() {
        refresh();
    }
}
