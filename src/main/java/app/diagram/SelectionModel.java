package app.diagram;

import app.lookup.Edge;
import app.lookup.Node;

import java.util.BitSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The links picked by a walk over a graph, and the ids of the vertices the walk has finished.
 */
public class SelectionModel {

    /** The selected links, in the order they were selected. */
    final Set selected = new LinkedHashSet();
    /** The ids of the finished vertices. */
    final BitSet visibleLayers = new BitSet();

    public void select(Node link) {
        selected.add(link);
    }

    /**
     * A walk over the links of the vertex: while nothing is selected it selects a link that is not
     * hidden and whose source vertex was walked before; once its links run out, the vertex counts
     * as walked.
     */
    public Cursor createWalk(Edge vertex) {
        return new FilteredIterator(this, vertex);
    }
}
