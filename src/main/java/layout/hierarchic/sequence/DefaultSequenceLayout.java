/*
 * Presents a delegate EdgeInfo with its roles swapped: the delegate's predecessor edge comes back
 * as successor, its successor nodes as predecessor nodes, and its successor edge as swim-lane
 * edges, with the mirrored flag negated. isFirst still reads the delegate's predecessor edge:
 * enabled gives true, disabled gives false, and anything else gives the fallback flag.
 */
package layout.hierarchic.sequence;

import app.lookup.Node;
import graph.layout.EndConstraint;
import java.util.Collection;

class DefaultSequenceLayout extends EdgeInfoWrapper {
    DefaultSequenceLayout(Node node, EdgeInfo info) {
        super(node, info);
    }

    public EndConstraint getSuccessor() {
        return this.delegate.getPredecessorEdge();
    }

    public Collection getPredecessorNodes() {
        return this.delegate.getSuccessorNodes();
    }

    public Object getTag() {
        return this.delegate.getTag();
    }

    public Object getSwimLaneEdges() {
        return this.delegate.getSuccessorEdge();
    }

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

    public boolean isMirrored() {
        return !this.delegate.isMirrored();
    }
}
