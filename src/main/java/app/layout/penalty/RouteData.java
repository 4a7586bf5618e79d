package app.layout.penalty;

import java.util.HashMap;
import java.util.Map;

/**
 * A found route: its segments and the candidate step chosen for each of them.
 */
public class RouteData {

    final SegmentList segments;
    private final Map candidates;

    public RouteData(SegmentList segments, Map candidates) {
        this.segments = segments;
        this.candidates = new HashMap(candidates);
    }

    /** The step chosen for the segment, null when it has none. */
    public RouteCandidate get(Segment segment) {
        return (RouteCandidate) candidates.get(segment);
    }
}
