package app.diagram;

import app.lookup.Node;

/**
 * Access to the data of one link of a graph, optionally to its child and parent side too; the
 * link can be changed, so one accessor serves many links in turn.
 */
public class ItemAccessor {

    final Graph graph;
    final boolean enableChild;
    final boolean enableParent;
    /** The link read now. */
    Node item;

    public ItemAccessor(Graph graph, boolean enableChild, boolean enableParent) {
        this.graph = graph;
        this.enableChild = enableChild;
        this.enableParent = enableParent;
    }
}
