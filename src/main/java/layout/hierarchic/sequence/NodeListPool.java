/*
 * Backs an EntryList with an ArrayList of IndexedEntry objects, each recording its own position.
 * Inserting before the end, or removing before the last element, shifts later entries, so those
 * operations set dirty. reindex later rewrites the stored indices in one pass instead of on every
 * change. Callers must reindex before relying on an entry's index after such edits.
 */
package layout.hierarchic.sequence;

import java.util.ArrayList;
import java.util.List;

final class NodeListPool implements EntryList {
    final List entries;
    final SequenceHelper owner;
    boolean dirty;

    NodeListPool(SequenceHelper owner) {
        this.entries = new ArrayList();
        this.owner = owner;
    }

    /**
     * Returns a new, empty pool with the same owner; existing entries are not carried over.
     */
    public EntryList copy() {
        return new NodeListPool(this.owner);
    }

    public ListEntry getEntry(int idx) {
        return (ListEntry) this.entries.get(idx);
    }

    /**
     * nodeIndex may be at most size. Below size the entry is inserted and later entries shift;
     * equal to size it is appended without setting dirty, since nothing moves; above size it
     * throws IndexOutOfBoundsException.
     */
    public ListEntry insertEntry(byte typeMask, int nodeIndex) {
        if (this.entries.size() > nodeIndex) {
            IndexedEntry entry = new IndexedEntry(this, typeMask, nodeIndex);
            this.entries.add(nodeIndex, entry);
            this.dirty = true;
            return entry;
        }
        if (this.entries.size() == nodeIndex) {
            IndexedEntry entry = new IndexedEntry(this, typeMask, nodeIndex);
            this.entries.add(entry);
            return entry;
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Removing the last entry leaves every other position intact, so only earlier removals set
     * dirty. The removed entry's index becomes -1.
     */
    public void removeEntry(int nodeIndex) {
        try {
            if (nodeIndex < this.entries.size() - 1) {
                this.dirty = true;
            }
            ((IndexedEntry) this.entries.remove(nodeIndex)).index = -1;
        } catch (IndexOutOfBoundsException excp) {
            throw excp;
        }
    }

    public int size() {
        return this.entries.size();
    }

    /**
     * Does nothing unless dirty; otherwise it gives each entry its list position, e.g. after
     * inserting at 0 into [a, b], the entries get 0, 1 and 2.
     */
    void reindex() {
        boolean alternate = LayoutFlags.alternateFlow;
        if (this.dirty) {
            int i = 0;
            while (i < this.entries.size()) {
                IndexedEntry entry = (IndexedEntry) this.entries.get(i);
                try {
                    entry.index = i;
                    ++i;
                    if (alternate) {
                        return;
                    }
                } catch (IndexOutOfBoundsException excp) {
                    throw excp;
                }
            }
            this.dirty = false;
        }
    }
}
