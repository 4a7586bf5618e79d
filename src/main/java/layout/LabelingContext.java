package layout;

import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeValues;
import app.lookup.Node;

/**
 * The settings and maps of one labeling run: the label updater, the spacing between stacked
 * labels, the links that stand-in vertices carry, which vertices have their links bundled and
 * the gaps kept at the ends of each link.
 */
class LabelingContext {
    private final LabelUpdater labelPlacer;
    private final double labelSpacing;
    private final EdgeValues links;
    private final DataProvider bundled;
    private final DataProvider gaps;

    /**
     * links gives an {@link EdgeLink} per stand-in vertex, bundled a Boolean per vertex and gaps
     * the {@link Gaps} per link.
     */
    LabelingContext(LabelUpdater labelPlacer, double labelSpacing, EdgeValues links, DataProvider bundled, DataProvider gaps) {
        this.labelPlacer = labelPlacer;
        this.labelSpacing = labelSpacing;
        this.links = links;
        this.bundled = bundled;
        this.gaps = gaps;
    }

    public LabelUpdater getLabelPlacer() {
        return this.labelPlacer;
    }

    public double getLabelSpacing() {
        return this.labelSpacing;
    }

    public EdgeValues getLinks() {
        return this.links;
    }

    public boolean isBundled(Edge node) {
        return this.bundled != null && this.bundled.getBool(node);
    }

    /** The gaps at the ends of the link; none when the run keeps none for it. */
    public Gaps getGaps(Node edge) {
        Gaps result = this.gaps == null ? null : (Gaps) this.gaps.get(edge);
        return result != null ? result : new Gaps(0.0D, 0.0D);
    }
}
