/*
 * Reverses a delegate EdgeInfo: the delegate's successor comes back as predecessor edge, its
 * predecessor nodes as successor nodes, and its swim-lane edges as successor edge, with the
 * mirrored flag negated. isFirst reads that same successor constraint: enabled gives true,
 * disabled gives false, and null or neither gives the fallback flag.
 */
package layout.hierarchic.sequence;

import app.lookup.Node;
import graph.layout.EndConstraint;
import java.util.Collection;

class ReverseSequenceLayout extends EdgeInfoWrapper {
    ReverseSequenceLayout(Node node, EdgeInfo delegate) {
        super(node, delegate);
    }

    public EndConstraint getPredecessorEdge() {
        return this.delegate.getSuccessor();
    }

    public Collection getSuccessorNodes() {
        return this.delegate.getPredecessorNodes();
    }

    public Object getTag() {
        return this.delegate.getTag();
    }

    public Object getSuccessorEdge() {
        return this.delegate.getSwimLaneEdges();
    }

    public boolean isMirrored() {
        return !this.delegate.isMirrored();
    }

    public boolean isFirst() {
        EndConstraint edge = this.delegate.getSuccessor();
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
