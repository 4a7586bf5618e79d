package app.diagram;

import app.util.Task;

/**
 * Follows a layout run and refreshes the views of its graph.
 */
class ContextRefreshTask implements Task {

    private final LayoutController owner;
    private final Graph graph;

    ContextRefreshTask(LayoutController owner, Graph graph) {
        this.owner = owner;
        this.graph = graph;
    }

    /** As long as the run of the owner. */
    public long getDuration() {
        return owner.getDuration();
    }

    public void initAnimation() {
    }

    /** Repaints the views of the graph after each frame of the run. */
    public void calcFrame(double t) {
        if (graph != null) {
            graph.updateViews();
        }
    }

    public void disposeAnimation() {
    }
}
