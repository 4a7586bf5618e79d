/*
 * Orders edges by float keys stored at each edge's index, compared as doubles through
 * Comparisons.compareDoubles. The array must cover every compared edge's index.
 */
package layout.hierarchic.sequence;

import app.lookup.Edge;
import app.util.Comparisons;
import java.util.Comparator;

final class FloatKeyComparator implements Comparator {
    final float[] keys;

    FloatKeyComparator(float[] keys) {
        this.keys = keys;
    }

    public int compare(Object o1, Object o2) {
        return Comparisons.compareDoubles(this.keys[((Edge) o1).getIndex()], this.keys[((Edge) o2).getIndex()]);
    }
}
