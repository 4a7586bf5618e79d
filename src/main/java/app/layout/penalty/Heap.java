/*
 * Keeps handles in an array-backed binary min-heap ordered by the comparator on each handle's key,
 * where slot i has its parent at (i - 1) / 2. Each handle stores its own slot, and put refreshes
 * it on every move, so remove and update reach an element directly without a search. Both expect a
 * handle that is still in the heap.
 */
package app.layout.penalty;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A binary min-heap of values by key, whose elements are reached through {@link Handle}s, so an
 * element can be removed or given a new key.
 */
class Heap {

    private final ArrayList handles;
    private final Comparator comparator;

    /** The comparator orders the keys. */
    Heap(int capacity, Comparator comparator) {
        this.handles = new ArrayList(capacity);
        this.comparator = comparator;
    }

    Handle insert(Object key, Object value) {
        Handle handle = new Handle(key, value, handles.size());
        handles.add(handle);
        up(handle.index);
        return handle;
    }

    boolean isEmpty() {
        return handles.isEmpty();
    }

    /** The element with the least key, null when the heap is empty. */
    Handle peek() {
        return handles.isEmpty() ? null : (Handle) handles.get(0);
    }

    /**
     * Fills the freed slot with the last handle and sifts it both ways, since it may be smaller
     * than its new parent or larger than a child. For keys [1,5,2,6,7,3], removing slot 4 puts 3
     * there, and it then rises to slot 1.
     */
    void remove(Handle handle) {
        int index = handle.index;
        Handle last = (Handle) handles.remove(handles.size() - 1);
        handle.index = -1;
        if (last != handle) {
            put(index, last);
            down(index);
            up(index);
        }
    }

    /** Gives the element a new key. */
    void update(Handle handle, Object key) {
        // Sifts down, then up, because the new key may be larger or smaller than the old one; at
        // most one of the two moves the handle.
        handle.entry = key;
        down(handle.index);
        up(handle.index);
    }

    void clear() {
        // Sets every index to -1 so that handles callers still hold show they have left the heap.
        for (int i = 0; i < handles.size(); i++) {
            ((Handle) handles.get(i)).index = -1;
        }
        handles.clear();
    }

    /** The values, in heap order. */
    List asList() {
        ArrayList values = new ArrayList(handles.size());
        for (int i = 0; i < handles.size(); i++) {
            values.add(((Handle) handles.get(i)).segment);
        }
        return values;
    }

    /**
     * Larger parents slide down into the hole, and the handle is written once at the end; an equal
     * key stops the climb.
     */
    private void up(int index) {
        Handle handle = (Handle) handles.get(index);
        while (index > 0) {
            int parent = (index - 1) / 2;
            Handle above = (Handle) handles.get(parent);
            if (comparator.compare(handle.entry, above.entry) >= 0) {
                break;
            }
            put(index, above);
            index = parent;
        }
        put(index, handle);
    }

    /**
     * Takes the smaller child, the left one on a tie, and moves it up only while it is strictly
     * smaller than the handle's key.
     */
    private void down(int index) {
        Handle handle = (Handle) handles.get(index);
        int size = handles.size();
        while (true) {
            int child = 2 * index + 1;
            if (child >= size) {
                break;
            }
            if (child + 1 < size && comparator.compare(((Handle) handles.get(child + 1)).entry,
                    ((Handle) handles.get(child)).entry) < 0) {
                child++;
            }
            Handle below = (Handle) handles.get(child);
            if (comparator.compare(below.entry, handle.entry) >= 0) {
                break;
            }
            put(index, below);
            index = child;
        }
        put(index, handle);
    }

    private void put(int index, Handle handle) {
        handles.set(index, handle);
        handle.index = index;
    }
}
