/*
 * Wraps an EdgeInfo with its own mirrored flag, seeded from the delegate. Predecessor and
 * successor queries are answered according to whether that flag differs from the delegate's.
 * buildSequence then assembles a new BasicEdgeInfo from those answers, with one end replaced by a
 * caller-supplied constraint.
 */
package layout.hierarchic.sequence;

import app.lookup.Node;
import graph.layout.EndConstraint;
import java.util.Collection;

class SequenceLayoutBuilder extends BaseSequenceLayout {
    private final Node layoutGraph;
    private boolean mirrored;

    SequenceLayoutBuilder(Node graph, EdgeInfo delegate) {
        super(graph, delegate);
        this.layoutGraph = graph;
        // Only the initial state is copied from the delegate. Later setMirrored calls never touch
        // the delegate.
        setMirrored(delegate.isMirrored());
    }

    public Node getGraph() {
        return this.layoutGraph;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * Only when this builder is mirrored and the delegate is not do the predecessor queries return
     * null, with the delegate's predecessor data moved to getSuccessor and getPredecessorNodes.
     * Every other combination passes the delegate through.
     */
    public EndConstraint getPredecessorEdge() {
        if (this.mirrored && !this.delegate.isMirrored()) {
            return null;
        }
        return this.delegate.getPredecessorEdge();
    }

    /**
     * Returns null unless this builder is mirrored and the delegate is not, so an unmirrored build
     * with directed false gets a null successor.
     */
    public EndConstraint getSuccessor() {
        if (this.mirrored && !this.delegate.isMirrored()) {
            return this.delegate.getPredecessorEdge();
        }
        return null;
    }

    public Collection getSuccessorNodes() {
        if (this.mirrored && !this.delegate.isMirrored()) {
            return null;
        }
        return this.delegate.getSuccessorNodes();
    }

    public Collection getPredecessorNodes() {
        if (this.mirrored && !this.delegate.isMirrored()) {
            return this.delegate.getSuccessorNodes();
        }
        return null;
    }

    /**
     * directed decides which end newEnd replaces. A mirrored build keeps predecessor in the first
     * slot unless alternateFlow is set. Every other build puts successor first and predecessor
     * third.
     */
    public EdgeInfo buildSequence(boolean directed, EndConstraint newEnd) {
        BasicEdgeInfo info;
        EndConstraint predecessor;
        EndConstraint successor;
        // directed true keeps the current predecessor and uses newEnd as successor; false uses
        // newEnd as predecessor and keeps the current successor.
        if (directed) {
            predecessor = getPredecessorEdge();
            successor = newEnd;
        } else {
            predecessor = newEnd;
            successor = getSuccessor();
        }
        if (isMirrored()) {
            info = new BasicEdgeInfo(getGraph(), getKind(), predecessor, getSuccessorNodes(), successor, getPredecessorNodes());
            info.setMirrored(true);
            if (!LayoutFlags.alternateFlow) {
                info.setFallbackFlag(getFallbackFlag());
                return info;
            }
        }
        // Unlike the mirrored branch, setMirrored is not called here; the fallback flag is copied
        // in both branches.
        info = new BasicEdgeInfo(getGraph(), getKind(), successor, getPredecessorNodes(), predecessor, getSuccessorNodes());
        info.setFallbackFlag(getFallbackFlag());
        return info;
    }
}
