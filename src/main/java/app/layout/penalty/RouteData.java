package app.layout.penalty;

import java.util.HashMap;
import java.util.Map;

/**
 * A found route: its segments and the candidate step chosen for each of them.
 */
public class RouteData {

    final SegmentList segments;
    private final Map candidates = new HashMap();

    public RouteData(SegmentList segments) {
        this.segments = segments;
    }

    /** Keeps the step chosen for the segment. */
    void put(Segment segment, RouteCandidate candidate) {
        candidates.put(segment, candidate);
    }

    /** The step chosen for the segment, null when it has none. */
    public RouteCandidate get(Segment segment) {
        return (RouteCandidate) candidates.get(segment);
    }
}
