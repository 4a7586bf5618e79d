package app.diagram;

import app.geom.Coordinate;
import app.geom.Rect;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Snaps the position of items dragged in a view to the items that stay put, and shows the lines
 * they snap to.
 */
public class SnapContext {

    private final Drawable drawable = new Drawable() {
    };
    private ActionContext view;
    private Coordinate start;
    private List movingNodes = Collections.EMPTY_LIST;
    private List movingEdges = Collections.EMPTY_LIST;
    private Set ignored = Collections.EMPTY_SET;
    private Rect movingBounds;

    /** The drawable that shows the snap lines. */
    public Drawable getDrawable() {
        return drawable;
    }

    public void initialize(ActionContext view) {
        this.view = view;
    }

    /**
     * Begins a drag at start of the given vertices and links, whose joint box is movingBounds;
     * ignored items are not snapped to.
     */
    public void initializeDrag(Coordinate start, List movingNodes, List movingEdges, Set ignored,
            Rect movingBounds) {
        this.start = start;
        this.movingNodes = movingNodes;
        this.movingEdges = movingEdges;
        this.ignored = ignored;
        this.movingBounds = movingBounds;
    }

    /** The point the dragged items snap to for the given point. */
    public Coordinate snap(Coordinate p) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    /** Forgets the drag. */
    public void cleanUp() {
        view = null;
        start = null;
        movingNodes = Collections.EMPTY_LIST;
        movingEdges = Collections.EMPTY_LIST;
        ignored = Collections.EMPTY_SET;
        movingBounds = null;
    }
}
