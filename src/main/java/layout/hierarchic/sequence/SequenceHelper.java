package layout.hierarchic.sequence;

import app.lookup.Edge;
import app.lookup.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * The data of the sequencer: a {@link VertexData} per node and an {@link EdgeInfo} per edge.
 */
class SequenceHelper {
    private final Map nodeData = new HashMap();
    private final Map edgeInfo = new HashMap();

    /** The data of the node, null when none was set. */
    VertexData getEdgeData(Edge node) {
        return (VertexData) this.nodeData.get(node);
    }

    void setEdgeData(Edge node, VertexData data) {
        this.nodeData.put(node, data);
    }

    /** The info of the edge, null when none was set. */
    EdgeInfo getNodeData(Node edge) {
        return (EdgeInfo) this.edgeInfo.get(edge);
    }

    void setNodeData(Node edge, EdgeInfo info) {
        this.edgeInfo.put(edge, info);
    }
}
