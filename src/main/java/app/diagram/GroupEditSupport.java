package app.diagram;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.NodeCursor;

/**
 * Edits along the hierarchy of a graph: keeps the outer boxes of a node's groups while their
 * content changes, selects a node with its groups, and marks the items a deletion keeps.
 */
public class GroupEditSupport {

    private final BoundsSnapshot snapshot = new BoundsSnapshot();

    /** Saves the boxes of the groups that hold the node, the nearest first. */
    public void saveBounds(Graph g, Edge node) {
        snapshot.saveBounds(g, node);
    }

    /** Gives each saved group insets that keep its saved box around its content now. */
    public void restoreBounds(Graph g) {
        snapshot.restoreBounds(g);
    }

    /** Selects the node and every group that holds it. */
    public void selectWithAncestors(Graph g, Edge node) {
        snapshot.selectWithAncestors(g, node);
    }

    /**
     * Marks the given nodes, their groups and the given links with state 0 and every other item
     * with state 1, then updates the view.
     */
    public void markKept(ActionContext c, EdgeCursor nodes, NodeCursor links) {
        snapshot.deleteItems(c, nodes, links);
    }

    /** The same for the node or link of one item. */
    public void markKept(ActionContext c, GraphItem item) {
        snapshot.deleteItem(c, item);
    }
}
