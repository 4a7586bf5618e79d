package layout.hierarchic.sequence;

import app.lookup.Edge;

/**
 * Visited with pairs of nodes.
 */
interface EdgePairVisitor {
    void visit(Edge first, Edge second);
}
