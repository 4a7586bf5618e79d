package app.layout.penalty;

/**
 * The key of a queued segment: its cost and the sequence number that keeps equal costs in the
 * order they were queued.
 */
class QueueEntry {

    final double cost;
    final int sequence;

    /** The third argument is not used. */
    QueueEntry(double cost, int sequence, Object unused) {
        this.cost = cost;
        this.sequence = sequence;
    }
}
