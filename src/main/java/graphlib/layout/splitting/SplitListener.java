package graphlib.layout.splitting;

import app.lookup.Node;

/**
 * Told by an {@link EdgeSplitter} when it splits a link into parts and when it merges parts
 * into one link again.
 */
public interface SplitListener {

    /** Before the layout of a split link. */
    void preLayout(Node newNode, SplitSegment[] newEdges, SplitSegment[] moved);

    /** After the layout of a split link. */
    void postLayout(Node newNode, SplitSegment[] newEdges, SplitSegment[] moved);

    /** The link was split into the given parts, in order from its source. */
    void distributeEdges(Node link, Node[] parts);

    /** The parts were merged into one link. */
    void mergeEdges(Node[] parts, Node merged);
}
