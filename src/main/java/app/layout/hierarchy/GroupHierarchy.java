package app.layout.hierarchy;

import app.lookup.Edge;

/**
 * The tree of group vertices of a graph: which vertices are groups and the group that holds each
 * vertex, up to a root.
 */
public interface GroupHierarchy {

    boolean isGroupNode(Edge vertex);

    /** The root of the tree, which holds the top-level vertices. */
    Edge getRoot();

    /** The group that holds the vertex, the root for a top-level vertex. */
    Edge getParent(Edge vertex);
}
