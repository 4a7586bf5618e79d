package app.treeview;

import app.lookup.Edge;
import app.lookup.Node;

/**
 * The tree of a {@link GraphModel}: one tree vertex per graph vertex and per graph, each linked
 * from its parent, so {@link Edge#getNode()} is the link from the parent.
 */
public class GroupTree extends app.lookup.NodeGroup {

    /** Hangs the child under the parent, dropping its former parent link; a null parent detaches it. */
    public void setParent(Edge child, Edge parent) {
        for (Node link = child.firstIn(); link != null; link = child.firstIn()) {
            removeEdge(link);
        }
        if (parent != null) {
            createEdge(parent, child);
        }
    }

    /** Removes the tree vertex with its links; its children stay, detached. */
    public void removeChild(Edge node) {
        if (node != null && containsNode(node)) {
            removeNode(node);
        }
    }
}
