package layout.hierarchic.sequence;

/**
 * An entry of a {@link NodeListPool} that keeps its own position there, -1 once removed.
 */
class IndexedEntry implements ListEntry {
    final NodeListPool pool;
    final byte typeMask;
    int index;
    private Object item;

    IndexedEntry(NodeListPool pool, byte typeMask, int index) {
        this.pool = pool;
        this.typeMask = typeMask;
        this.index = index;
    }

    public Object getItem() {
        return this.item;
    }

    void setItem(Object item) {
        this.item = item;
    }
}
