package app.diagram;

import app.geom.Coordinate;

import java.awt.dnd.DropTarget;

/**
 * Lets node templates be dropped onto a view: the options of the drop, the snapping, the drop
 * handler, and the node creation itself.
 */
public class DropSupport {

    /** Whether a copy of the dragged node is shown under the cursor. */
    boolean previewEnabled = true;
    /** Whether the dragged node snaps to the items of the view. */
    boolean snappingEnabled;
    private boolean indicatorEnabled;
    private final DropTargetIndicator indicator = new DropTargetIndicator();
    private final SnapContext snapContext = new SnapContext();
    private final DropHandler dropHandler;

    public DropSupport(DropHandler dropHandler) {
        this.dropHandler = dropHandler;
    }

    /** Lets templates be dropped onto the canvas of the view; returns its new drop target. */
    public DropTarget install(ActionContext view) {
        return new DropTarget(view.getCanvasComponent(), new DropTargetHandler(this, view));
    }

    /** Turns snapping of the dragged node to the items of the view (or its grid) on or off. */
    public void setSnappingEnabled(boolean snappingEnabled) {
        this.snappingEnabled = snappingEnabled;
    }

    public DropTargetIndicator getIndicator() {
        return indicator;
    }

    public boolean isIndicatorEnabled() {
        return indicatorEnabled;
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
    }

    static SnapContext getSnapContext(DropSupport s) {
        return s.snapContext;
    }

    static DropHandler getDropHandler(DropSupport s) {
        return s.dropHandler;
    }

    /** Whether the view snaps to its grid: it has one. */
    static boolean isGridSnapping(ActionContext view) {
        return view.getGridSize() > 0;
    }

    /** Told the raw drop location of a grid-snapped drop on the view, or null; keeps nothing. */
    static void setDropLocation(ActionContext view, Coordinate location) {
    }

    /** Adds a copy of the item to the graph of the view, centred at (x, y); true when added. */
    public boolean dropNode(ActionContext view, CanvasItem item, double x, double y) {
        Graph graph = view.getGraph();
        if (graph == null) {
            return false;
        }
        CanvasItem copy = item.copy();
        copy.setCenter(x, y);
        graph.createNode(copy);
        return true;
    }

    /** Called after a dropped node was added to the view; repaints the view. */
    public void nodeDropped(ActionContext view) {
        view.updateView();
    }
}
