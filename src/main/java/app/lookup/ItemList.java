/*
 * Keeps both ends so add appends in constant time, and a count so remove can check the index
 * before walking the cells.
 */
package app.lookup;

/**
 * A singly linked list of cells; {@link #cursor()} gives the first cell, null when empty.
 */
public class ItemList {

    private ItemCursor first;
    private ItemCursor last;
    private int size;

    public void add(Object item) {
        ItemCursor cell = new ItemCursor(item);
        // Last is null only while the list is empty.
        if (last == null) {
            first = cell;
        } else {
            last.successor = cell;
        }
        last = cell;
        size++;
    }

    /** Appends the elements of the other list, which keeps them. */
    public void addAll(ItemList other) {
        for (ItemCursor c = other.first; c != null; c = c.successor) {
            add(c.value);
        }
    }

    public Object remove(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        ItemCursor before = null;
        ItemCursor cell = first;
        // Walks index steps while keeping the cell before, which the unlink needs.
        for (int i = 0; i < index; i++) {
            before = cell;
            cell = cell.successor;
        }
        if (before == null) {
            first = cell.successor;
        } else {
            before.successor = cell.successor;
        }
        // For example, removing from a one-cell list leaves first and last both null.
        if (cell == last) {
            last = before;
        }
        size--;
        return cell.value;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Gives the live first cell, not a copy.
     */
    public ItemCursor cursor() {
        return first;
    }
}
