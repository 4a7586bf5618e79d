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
}
