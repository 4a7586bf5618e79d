package app.layout.penalty;

import app.lookup.ItemCursor;
import app.lookup.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The edges whose routes the route of one edge must keep apart from, in two live lists picked by
 * a flag (the route search puts the routed edges that share an end vertex with this one in the
 * first, the others in the second), with the lookup of those that block an entry.
 */
public class EdgeSet {

    private final Node edge;
    private final List first = new ArrayList();
    private final List second = new ArrayList();

    public EdgeSet(Node edge) {
        this.edge = edge;
    }

    /** The live list picked by the flag. */
    public List getEdges(boolean first) {
        return first ? this.first : second;
    }

    /**
     * The edges of the list picked by the flag whose kept routes pass through the cell that the
     * step from one cell into the other enters; an edge is found once per passage.
     */
    public List lookup(Rect from, Rect to, Interval entry, boolean first) {
        List listed = getEdges(first);
        List found = new ArrayList();
        for (ItemCursor c = to.getNodes().getList().cursor(); c != null; c = c.next()) {
            Node other = ((RouteCandidate) c.current()).getNode();
            if (listed.contains(other)) {
                found.add(other);
            }
        }
        return found;
    }

    /** The found edges that block the step: each other edge once, never this set's own edge. */
    public List filter(List found) {
        List result = new ArrayList();
        for (int i = 0; i < found.size(); i++) {
            Object other = found.get(i);
            if (other != edge && !result.contains(other)) {
                result.add(other);
            }
        }
        return result;
    }
}
