/*
 * Orders edges by the ints stored at their index. A negative value -(k+1) is decoded back to k
 * before comparing.
 */
package layout.hierarchic.sequence;

import app.lookup.Edge;
import app.util.Comparisons;
import java.util.Comparator;

final class IndexComparator implements Comparator {
    final int[] values;

    IndexComparator(int[] indices) {
        this.values = indices;
    }

    /**
     * Decoding folds each encoded value onto its plain value, e.g. -4 becomes 3 and ties with a
     * stored 3.
     */
    public int compare(Object o1, Object o2) {
        int i1 = this.values[((Edge) o1).getIndex()];
        int i2 = this.values[((Edge) o2).getIndex()];
        if (i1 < 0) {
            i1 = -(i1 + 1);
        }
        if (i2 < 0) {
            i2 = -(i2 + 1);
        }
        return Comparisons.compareInts(i1, i2);
    }
}
