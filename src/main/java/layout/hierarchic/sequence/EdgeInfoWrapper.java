package layout.hierarchic.sequence;

import app.lookup.Node;
import graph.layout.EndConstraint;
import java.util.Collection;

/**
 * A view of another edge info that shows at most one of its ends. Every end a subclass does not
 * show is null; the kind, the mirrored state and the fallback flag are the delegate's.
 */
abstract class EdgeInfoWrapper implements EdgeInfo {
    final Node edge;
    final EdgeInfo delegate;

    EdgeInfoWrapper(Node edge, EdgeInfo delegate) {
        this.edge = edge;
        this.delegate = delegate;
    }

    public Node getGraph() {
        return this.edge;
    }

    public Object getKind() {
        return this.delegate.getKind();
    }

    public EndConstraint getPredecessorEdge() {
        return null;
    }

    public Collection getSuccessorNodes() {
        return null;
    }

    public Object getSuccessorEdge() {
        return null;
    }

    public EndConstraint getSuccessor() {
        return null;
    }

    public Collection getPredecessorNodes() {
        return null;
    }

    public Object getSwimLaneEdges() {
        return null;
    }

    public boolean isMirrored() {
        return this.delegate.isMirrored();
    }

    public boolean getFallbackFlag() {
        return this.delegate.getFallbackFlag();
    }
}
