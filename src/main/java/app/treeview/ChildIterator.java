package app.treeview;

import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeCursor;

/**
 * Walks the links from one tree vertex of a {@link GraphModel} to its children and yields the
 * graph vertices they stand for, passing over vertices that were deleted.
 */
class ChildIterator extends GraphNodeIterator {

    private final GraphModel model;
    private final Edge parent;

    ChildIterator(GraphModel model, Edge parent) {
        super(model, parent);
        this.model = model;
        this.parent = parent;
    }

    Node firstOf(Edge treeNode) {
        return treeNode.firstOut();
    }

    /** The link to the next sibling, null after the last. */
    Node nextOf(Node link) {
        NodeCursor c = link.source().outgoing();
        while (c.ok() && c.current() != link) {
            c.next();
        }
        c.next();
        return c.current();
    }

    void advance() {
        next = current == root ? firstOf(parent) : nextOf(current);
        while (next != null && GraphModel.contentOf(model, next.target()).getGroup() == null) {
            next = nextOf(next);
        }
        current = next;
        hasMore = next != null;
        node = hasMore ? GraphModel.contentOf(model, next.target()) : null;
    }
}
