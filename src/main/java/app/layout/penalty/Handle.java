package app.layout.penalty;

/**
 * The place of one element in a {@link Heap}: its key, its value and its index in the heap, -1
 * once removed. Not the handles of the diagram.
 */
class Handle {

    /** The value, a {@link Segment}. */
    Object segment;
    /** The key, a {@link QueueEntry}. */
    Object entry;
    int index;

    Handle(Object entry, Object segment, int index) {
        this.entry = entry;
        this.segment = segment;
        this.index = index;
    }
}
