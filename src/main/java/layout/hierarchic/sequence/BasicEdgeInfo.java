package layout.hierarchic.sequence;

import app.lookup.Node;
import graph.layout.EndConstraint;
import java.util.Collection;

/**
 * An edge info that holds its two ends itself: the B end in the first two slots, the A end in
 * the last two.
 */
class BasicEdgeInfo implements EdgeInfo {
    private final Node edge;
    private final Object kind;
    private final EndConstraint successor;
    private final Collection predecessorNodes;
    private final EndConstraint predecessorEdge;
    private final Collection successorNodes;
    private boolean mirrored;
    private boolean fallbackFlag;

    BasicEdgeInfo(Node edge, Object kind, EndConstraint successor, Collection predecessorNodes, EndConstraint predecessorEdge, Collection successorNodes) {
        this.edge = edge;
        this.kind = kind;
        this.successor = successor;
        this.predecessorNodes = predecessorNodes;
        this.predecessorEdge = predecessorEdge;
        this.successorNodes = successorNodes;
    }

    public Node getGraph() {
        return this.edge;
    }

    public Object getKind() {
        return this.kind;
    }

    public EndConstraint getPredecessorEdge() {
        return this.predecessorEdge;
    }

    public Collection getSuccessorNodes() {
        return this.successorNodes;
    }

    /** None is kept here. */
    public Object getSuccessorEdge() {
        return null;
    }

    public EndConstraint getSuccessor() {
        return this.successor;
    }

    public Collection getPredecessorNodes() {
        return this.predecessorNodes;
    }

    /** None is kept here. */
    public Object getSwimLaneEdges() {
        return null;
    }

    /** None is kept here. */
    public Object getTag() {
        return null;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /** Read from the A end, as a view that passes it through reads it. */
    public boolean isFirst() {
        return new BaseSequenceLayout(this.edge, this).isFirst();
    }

    public boolean getFallbackFlag() {
        return this.fallbackFlag;
    }

    public void setFallbackFlag(boolean fallbackFlag) {
        this.fallbackFlag = fallbackFlag;
    }
}
