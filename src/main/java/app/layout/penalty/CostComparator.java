/*
 * Orders queue entries by ascending cost; entries of equal cost are ordered by ascending sequence
 * number, so cost 2.0 with sequence 3 comes before cost 2.0 with sequence 5.
 */
package app.layout.penalty;

import java.util.Comparator;

/**
 * Orders {@link QueueEntry}s by cost, then by sequence number.
 */
class CostComparator implements Comparator {

    private final NodeQueue queue;

    CostComparator(NodeQueue queue) {
        this.queue = queue;
    }

    public int compare(Object o1, Object o2) {
        QueueEntry e1 = (QueueEntry) o1;
        QueueEntry e2 = (QueueEntry) o2;
        int result = Double.compare(e1.cost, e2.cost);
        // Sequence numbers decide only when the two costs compare equal.
        return result != 0 ? result : Integer.compare(e1.sequence, e2.sequence);
    }
}
