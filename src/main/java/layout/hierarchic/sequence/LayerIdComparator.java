/*
 * Orders edges ascending by the int each one maps to in an EdgeValues lookup, using
 * Comparisons.compareInts. Values are read fresh on every comparison.
 */
package layout.hierarchic.sequence;

import app.lookup.EdgeValues;
import app.util.Comparisons;
import java.util.Comparator;

class LayerIdComparator implements Comparator {
    private final EdgeValues layerId;
    private final LayerSorter outer;

    LayerIdComparator(LayerSorter outer, EdgeValues layerId) {
        this.outer = outer;
        this.layerId = layerId;
    }

    public int compare(Object edge, Object otherEdge) {
        return Comparisons.compareInts(this.layerId.getInt(edge), this.layerId.getInt(otherEdge));
    }
}
