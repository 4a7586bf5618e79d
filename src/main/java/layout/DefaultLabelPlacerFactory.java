package layout;

import app.layout.LayoutGraph;
import app.lookup.DataMap;
import app.lookup.Edge;

/**
 * Builds the outline of a vertex with all its labels: the vertex box, the box grown by the
 * vertex's margins, the vertex's own labels and then the end labels of its links, stacked past
 * all of these by a {@link LabelPlacer}.
 */
class DefaultLabelPlacerFactory implements LabelPlacerFactory {
    private final DataMap labelData;

    /**
     * labelData gives the {@link EdgeLink} of a stand-in vertex and the {@link LabelSide} of a
     * link.
     */
    DefaultLabelPlacerFactory(DataMap labelData) {
        this.labelData = labelData;
    }

    public LabelBounds create(Edge edge, LabelingContext context) {
        LayoutGraph graph = (LayoutGraph) edge.getGraph();
        LabelBounds bounds = new LabelBounds();
        bounds.addLabel(edge, graph);
        bounds.addRect(graph.getBounds(edge));
        LabelPlacer placer = new LabelPlacer(edge, graph, labelData, labelData);
        placer.addLabelBounds(bounds);
        placer.collectLabelRects(bounds);
        // No vertex is bundled here, so no queues are needed.
        placer.placeLabels(bounds, context, null, null);
        return bounds;
    }
}
