package app.layout;

import app.lookup.Edge;

/**
 * The box of one vertex in a {@link LayoutGraph}, read from and written to the graph.
 */
public class ElementLayout implements NodeLayout {

    private final LayoutGraph graph;
    private final Edge vertex;

    ElementLayout(LayoutGraph graph, Edge vertex) {
        this.graph = graph;
        this.vertex = vertex;
    }

    public double getX() {
        return graph.getX(vertex);
    }

    public double getY() {
        return graph.getY(vertex);
    }

    public double getWidth() {
        return graph.getWidth(vertex);
    }

    public double getHeight() {
        return graph.getHeight(vertex);
    }

    /** Moves the upper left corner of the box. */
    public void setLocation(double x, double y) {
        graph.setLocation(vertex, x, y);
    }
}
