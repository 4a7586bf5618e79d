package app.treeview;

import app.lookup.Edge;

import java.util.HashMap;
import java.util.Map;

/**
 * Leads from the tree vertices of a {@link GraphModel} back to the graph vertices they stand for.
 */
public class TreeRelations {

    private final Map vertices = new HashMap();

    public void link(Edge treeNode, Edge vertex) {
        vertices.put(treeNode, vertex);
    }

    /** The graph vertex of the tree vertex, null for the tree root or an unknown vertex. */
    public Edge vertexOf(Edge treeNode) {
        return (Edge) vertices.get(treeNode);
    }
}
