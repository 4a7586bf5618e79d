/*
 * Adapts an EdgeInfo by passing the predecessor edge, successor nodes, tag and successor edge
 * straight through to the wrapped delegate. isFirst is derived from the delegate's predecessor end
 * constraint.
 */
package layout.hierarchic.sequence;

import app.lookup.Node;
import graph.layout.EndConstraint;
import java.util.Collection;

class BaseSequenceLayout extends EdgeInfoWrapper {
    BaseSequenceLayout(Node node, EdgeInfo delegate) {
        super(node, delegate);
    }

    public EndConstraint getPredecessorEdge() {
        return this.delegate.getPredecessorEdge();
    }

    public Collection getSuccessorNodes() {
        return this.delegate.getSuccessorNodes();
    }

    public Object getTag() {
        return this.delegate.getTag();
    }

    public Object getSuccessorEdge() {
        return this.delegate.getSuccessorEdge();
    }

    /**
     * An enabled predecessor constraint gives true and a disabled one gives false. A null
     * constraint, or one that is neither, falls back to the inherited fallback flag.
     */
    public boolean isFirst() {
        EndConstraint edge = this.delegate.getPredecessorEdge();
        if (edge != null) {
            if (edge.isEnabled()) {
                return true;
            }
            if (edge.isDisabled()) {
                return false;
            }
        }
        return getFallbackFlag();
    }
}
