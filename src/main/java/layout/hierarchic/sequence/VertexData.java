package layout.hierarchic.sequence;

import app.lookup.Node;

/**
 * What the sequencer keeps per node: the edge associated with it, if any.
 */
class VertexData {
    private final Node node;

    VertexData(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return this.node;
    }
}
