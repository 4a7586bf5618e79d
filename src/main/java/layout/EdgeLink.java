package layout;

import app.lookup.Node;

/**
 * Stored for a vertex that stands in for a link: the link whose labels it carries.
 */
class EdgeLink {
    private final Node node;

    EdgeLink(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return this.node;
    }
}
