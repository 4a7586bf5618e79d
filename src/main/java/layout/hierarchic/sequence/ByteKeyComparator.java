/*
 * Orders nodes by a byte key looked up at each node's index, with -2 acting as a wildcard that
 * ties with everything.
 */
package layout.hierarchic.sequence;

import app.lookup.Node;
import graph.util.ComparatorMarker;
import app.util.Comparisons;
import java.util.Comparator;

final class ByteKeyComparator implements Comparator, ComparatorMarker {
    final byte[] keys;

    ByteKeyComparator(byte[] keys) {
        this.keys = keys;
    }

    /**
     * Keys are read at Node.getIndex, so the array must cover the index of every compared node.
     * Other keys compare as signed bytes, e.g. 5 sorts before 7.
     */
    public int compare(Object o1, Object o2) {
        byte pos1 = this.keys[((Node) o1).getIndex()];
        byte pos2 = this.keys[((Node) o2).getIndex()];
        // a key of -2 compares equal to every other key
        if (pos1 == -2 || pos2 == -2) {
            return 0;
        }
        return Comparisons.compareInts(pos1, pos2);
    }
}
