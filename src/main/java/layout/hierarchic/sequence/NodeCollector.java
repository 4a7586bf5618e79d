/*
 * Visitor that appends the first edge of each visited pair to a caller-supplied EdgeList and
 * ignores the second, so the list grows in visit order.
 */
package layout.hierarchic.sequence;

import app.lookup.Edge;
import app.lookup.EdgeList;

class NodeCollector implements EdgePairVisitor {
    private final SwimLaneSequencer outer;
    private final EdgeList result;

    NodeCollector(SwimLaneSequencer outer, EdgeList result) {
        this.outer = outer;
        this.result = result;
    }

    public void visit(Edge edge, Edge otherEdge) {
        this.result.add(edge);
    }
}
