package app.diagram;

import app.layout.LayoutData;
import app.lookup.Edge;

/**
 * Applies a computed layout to the graph of a view, with the settings of its
 * {@link LayoutController}.
 */
public class LayoutRunner {

    final ActionContext context;
    final Graph graph;
    private final LayoutData data;
    private final LayoutController owner;
    private Edge graphNode;
    private boolean animate;
    private long animationDuration;
    private boolean fitContent;
    private boolean incremental;
    private boolean routeEdges;
    private boolean selectedOnly;
    private double zoom;

    LayoutRunner(ActionContext context, LayoutData data, LayoutController owner) {
        this.context = context;
        this.graph = context != null ? context.getGraph() : null;
        this.data = data;
        this.owner = owner;
    }

    void setGraph(Edge graphNode) {
        this.graphNode = graphNode;
    }

    void setAnimate(boolean animate) {
        this.animate = animate;
    }

    void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    void setFitContent(boolean fitContent) {
        this.fitContent = fitContent;
    }

    void setIncremental(boolean incremental) {
        this.incremental = incremental;
    }

    void setRouteEdges(boolean routeEdges) {
        this.routeEdges = routeEdges;
    }

    void setSelectedOnly(boolean selectedOnly) {
        this.selectedOnly = selectedOnly;
    }

    void setZoom(double zoom) {
        this.zoom = zoom;
    }

    void stopAnimation() {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    void dispose() {
        throw new UnsupportedOperationException("to do: diagram view");
    }
}
