package app.layout.penalty;

import app.lookup.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The segment store of one routing run: the current segments of each routed edge and the
 * listeners told when segments change. Not the diagram graph ({@link app.layout.LayoutGraph}).
 */
public class LayoutGraph {

    private final Map segments = new HashMap();
    private final List listeners = new ArrayList();

    /** Keeps the segments of the edge, replacing earlier ones. */
    public void put(Node edge, SegmentList list) {
        segments.put(edge, list);
    }

    /** The segments of the edge, null when it has none yet. */
    public SegmentList get(Node edge) {
        return (SegmentList) segments.get(edge);
    }

    public void addListener(CrossingListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CrossingListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the segment changed; the route search tells 1 for a new segment. */
    void fire(Segment segment, LayoutState state, byte change) {
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++) {
            ((CrossingListener) all[i]).adjustSegment(segment, state, change);
        }
    }
}
