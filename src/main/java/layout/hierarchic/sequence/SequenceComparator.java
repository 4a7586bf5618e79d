package layout.hierarchic.sequence;

import java.util.Comparator;

/**
 * Orders the items of a layer.
 */
interface SequenceComparator extends Comparator {
}
