/*
 * Walks the nodes of one edge and selects each node that is not hidden and whose layer id is set
 * in visibleLayers. The walk stops when selected becomes non-empty or the nodes run out. Only when
 * the cursor is exhausted is the edge's own id set in visibleLayers, and advance returns true.
 */
package app.diagram;

import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeCursor;

final class FilteredIterator implements Cursor {
    private final NodeCursor nodes;
    private final Edge vertex;
    private final SelectionModel selection;

    FilteredIterator(SelectionModel selection, Edge vertex) {
        this.selection = selection;
        this.vertex = vertex;
        this.nodes = vertex.getNodes();
    }

    @Override
    public boolean advance() {
        boolean earlyExit = CanvasItem.ready;
        boolean hasMore = false;
        while (true) {
            // The short-circuit means hasMore is assigned only while nodes remain.
            if (this.nodes.hasNext() && (hasMore = this.selection.selected.isEmpty())) {
                if (earlyExit)
                    break;
                if (hasMore) {
                    Node node = this.nodes.current();
                    if (!node.isHidden() && this.selection.visibleLayers.get(node.getLayer().getId())) {
                        this.selection.select(node);
                    }
                    this.nodes.advance();
                    if (earlyExit) {
                        hasMore = this.nodes.hasNext();
                        break;
                    }
                }
            } else {
                // Recomputed here so the final test depends on the cursor alone, not on the
                // emptiness result left over from above.
                hasMore = this.nodes.hasNext();
                break;
            }
        }
        if (!hasMore) {
            this.selection.visibleLayers.set(this.vertex.getId());
        }
        return !this.nodes.hasNext();
    }
}
