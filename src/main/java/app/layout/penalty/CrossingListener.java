package app.layout.penalty;

/**
 * Told by the segment store of a run when a segment changes; the code tells what happened.
 */
public interface CrossingListener {

    void adjustSegment(Segment segment, LayoutState state, byte change);
}
