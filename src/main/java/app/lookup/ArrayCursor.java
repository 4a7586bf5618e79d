/*
 * Cursors over an array snapshot taken when the cursor is made. The position counts up from zero,
 * and each status query compares it with the snapshot's length. Edges and Nodes only add typed
 * casts of the current element.
 */
package app.lookup;

import java.util.Collection;

/**
 * A cursor over a copy of the elements it was made for, so changes to the source during a walk
 * neither skip nor repeat an element.
 */
abstract class ArrayCursor {

    private final Object[] items;
    private int position;

    ArrayCursor(Collection items) {
        // Collection.toArray gives a new array, so later changes to the source are not seen.
        this.items = items.toArray();
    }

    public boolean ok() {
        return position < items.length;
    }

    /**
     * Tells whether the cursor stands on an element, not whether one follows it.
     */
    public boolean hasNext() {
        return ok();
    }

    public boolean hasCurrent() {
        return ok();
    }

    public boolean valid() {
        return ok();
    }

    public Object nextItem() {
        return item();
    }

    public void next() {
        position++;
    }

    public void advance() {
        position++;
    }

    Object item() {
        // Past the end this gives null instead of throwing.
        return ok() ? items[position] : null;
    }

    static final class Edges extends ArrayCursor implements EdgeCursor {

        Edges(Collection items) {
            super(items);
        }

        public Edge current() {
            return (Edge) item();
        }

        public Edge edge() {
            return current();
        }
    }

    static final class Nodes extends ArrayCursor implements NodeCursor {

        Nodes(Collection items) {
            super(items);
        }

        public Node current() {
            return (Node) item();
        }

        public Node node() {
            return current();
        }
    }
}
