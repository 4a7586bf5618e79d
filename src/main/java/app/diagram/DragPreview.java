package app.diagram;

/**
 * Shows the node dragged over a view; the node lives in a small graph of its own.
 */
class DragPreview implements Drawable {

    private final DropTargetHandler handler;
    /** The graph that holds the previewed node. */
    final Graph graph = new Graph();

    DragPreview(DropTargetHandler handler) {
        this.handler = handler;
    }
}
