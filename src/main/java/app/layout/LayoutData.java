package app.layout;

import app.lookup.Edge;
import app.lookup.Node;

/**
 * The result of a layout run: the box of every vertex, the path of every link and their labels.
 */
public interface LayoutData {

    NodeLayout getNodeLayout(Edge vertex);

    /** The label layouts of a vertex, or null when it has none. */
    NodeLabelLayout[] getNodeLabelLayouts(Edge vertex);

    EdgeLayout getEdgeLayout(Node link);

    /** The label layouts of a link, or null when it has none. */
    EdgeLabelLayout[] getEdgeLabelLayouts(Node link);
}
