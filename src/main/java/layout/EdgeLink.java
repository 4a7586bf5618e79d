package layout;

import app.lookup.Node;

/**
 * Stored for a vertex that stands in for a link: the link whose labels it carries. The link's
 * centre labels are stacked on the vertex (see {@link LabelLayouter#LABEL_DATA_KEY}).
 */
public class EdgeLink {
    private final Node node;

    public EdgeLink(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return this.node;
    }
}
