package layout.hierarchic.sequence;

import app.lookup.Node;
import graph.layout.EndConstraint;
import java.util.Collection;

/**
 * What the sequencing step knows of one edge. The A end is the predecessor edge constraint, the
 * successor nodes and the successor edge; the B end is the successor constraint, the predecessor
 * nodes and the swim lane edges. A mirrored info describes a reversed edge.
 */
public interface EdgeInfo {
    /** The edge this info belongs to. */
    Node getGraph();

    Object getKind();

    EndConstraint getPredecessorEdge();

    Collection getSuccessorNodes();

    Object getSuccessorEdge();

    EndConstraint getSuccessor();

    Collection getPredecessorNodes();

    Object getSwimLaneEdges();

    Object getTag();

    boolean isMirrored();

    boolean getFallbackFlag();

    /** Whether the kept end asks to come first: its constraint decides, else the fallback flag. */
    boolean isFirst();
}
