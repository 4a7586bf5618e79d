/*
 * Walks an EntryList by position and yields each entry's item in index order; remove always
 * throws.
 */
package layout.hierarchic.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ElementIterator implements Iterator {
    private final EntryList source;
    /**
     * Index of the next entry to return. hasNext compares it with the list's size on every call,
     * so changing the list during iteration shifts what comes next.
     */
    private int position;

    ElementIterator(EntryList source) {
        this.source = source;
        this.position = 0;
    }

    public boolean hasNext() {
        try {
            return this.position < this.source.size();
        } catch (NoSuchElementException e) {
            throw e;
        }
    }

    /**
     * Throws NoSuchElementException once position reaches size, e.g. after size successful calls
     * on an unchanged list.
     */
    public Object next() {
        try {
            if (hasNext()) {
                return this.source.getEntry(this.position++).getItem();
            }
            throw new NoSuchElementException();
        } catch (NoSuchElementException e) {
            throw e;
        }
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
