package layout.hierarchic.sequence;

import app.lookup.EdgeList;

/**
 * A layer of a {@link NodeListPool}: the list of its nodes. It keeps its own position there, -1
 * once removed.
 */
class IndexedEntry implements ListEntry {
    final NodeListPool pool;
    final byte typeMask;
    int index;
    private final EdgeList nodes = new EdgeList();

    IndexedEntry(NodeListPool pool, byte typeMask, int index) {
        this.pool = pool;
        this.typeMask = typeMask;
        this.index = index;
    }

    public Object getItem() {
        return this.nodes;
    }

    public int getIndex() {
        this.pool.reindex();
        return this.index;
    }
}
