package app.layout.penalty;

import app.lookup.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The edges whose routes the route of one edge must keep apart from, in two live lists picked by
 * a flag, with the lookup of those that block an entry.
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

    /** The edges of the list picked by the flag whose routes lie near the step from one cell into the other through entry. */
    public List lookup(Rect from, Rect to, Interval entry, boolean first) {
        throw new UnsupportedOperationException("to do: route penalties");
    }

    /** The found edges that actually block the step. */
    public List filter(List found) {
        throw new UnsupportedOperationException("to do: route penalties");
    }
}
