package app.diagram;

import app.lookup.Edge;
import app.lookup.Node;

/**
 * A recorded change of one item of a graph: a link ({@link Node}) or a vertex ({@link Edge}).
 */
public class UndoEntry {

    private final Graph graph;
    private final Object item;

    public UndoEntry(Graph graph, Object item) {
        this.graph = graph;
        this.item = item;
    }

    public Graph getGraph() {
        return graph;
    }

    public Object getItem() {
        return item;
    }

    /** Whether the item is a {@link Node}. */
    public boolean isNode() {
        return item instanceof Node;
    }

    /** Whether the item is an {@link Edge}. */
    public boolean isEdge() {
        return item instanceof Edge;
    }
}
