package app.layout.penalty;

import java.util.ArrayList;
import java.util.List;

/**
 * The segments of one edge's route, in order from source to target.
 */
public class SegmentList {

    private final ArrayList segments;

    public SegmentList(List segments) {
        this.segments = new ArrayList(segments);
    }

    /** The live list of segments. */
    public ArrayList getSegments() {
        return segments;
    }

    public int size() {
        return segments.size();
    }

    public Segment get(int index) {
        return (Segment) segments.get(index);
    }

    public int indexOf(Segment segment) {
        return segments.indexOf(segment);
    }

    public void set(int index, Segment segment) {
        segments.set(index, segment);
    }
}
