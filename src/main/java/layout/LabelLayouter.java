package layout;

import app.geom.Rect;
import app.layout.Direction;
import app.layout.LabelLayout;
import app.layout.LayoutGraph;
import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.EdgeCursor;
import app.util.DataMapAdapter;
import app.util.MapFactory;

/**
 * The labeling stage: places the end labels of the links at every vertex of a layout graph. The
 * labels come from the graph's providers under {@link app.layout.LabelKeys}; a placed label's
 * location is relative to the upper left corner of its vertex.
 */
public class LabelLayouter {
    /**
     * Key of the graph's provider of extended label data: an {@link EdgeLink} for a vertex that
     * stands in for a link, a {@link LabelSide} for a link.
     */
    public static final Object LABEL_DATA_KEY = "layout.LabelLayouter.LABEL_DATA_KEY";

    /**
     * The run is laid out top to bottom, the direction label shapes are given in, so a label keeps
     * its shape.
     */
    private static final LabelUpdater KEEP_SHAPE = new LabelUpdater() {
        public void updateLabel(LayoutGraph graph, LabelLayout label, Direction direction) {
        }
    };

    private final DataMap overrides = MapFactory.createMap();
    private final double labelSpacing;

    /** labelSpacing is the space left between two stacked labels. */
    public LabelLayouter(double labelSpacing) {
        this.labelSpacing = labelSpacing;
    }

    static DataMap getOverrides(LabelLayouter owner) {
        return owner.overrides;
    }

    /** Extended label data for the key that takes precedence over the graph's; null takes none. */
    public void setOverride(Object key, Object value) {
        this.overrides.set(key, value);
    }

    /**
     * Places the labels at every vertex and gives the box of all vertices with their margins and
     * labels, or null when there is nothing with a size.
     */
    public Rect placeLabels(LayoutGraph graph) {
        final DataProvider data = graph.getDataProvider(LABEL_DATA_KEY);
        DataMap labelData = new ExtendedLabelMap(this, new DataMapAdapter() {
            public Object get(Object key) {
                return data == null ? null : data.get(key);
            }
        });
        LabelPlacerFactory factory = new DefaultLabelPlacerFactory(labelData);
        LabelingContext context = new LabelingContext(KEEP_SHAPE, this.labelSpacing, null, null, null);
        LabelBounds all = new LabelBounds();
        for (EdgeCursor vertices = graph.edges(); vertices.ok(); vertices.next()) {
            all.merge(factory.create(vertices.current(), context), true);
        }
        return all.isOffsetApplied() ? new Rect(all.getMinX(), all.getMinY(), all.getWidth(), all.getHeight()) : null;
    }
}
