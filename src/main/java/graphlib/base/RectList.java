package graphlib.base;

/**
 * A singly linked list, usually of rectangles, whose cells stay valid as handles of their
 * elements while the list grows.
 */
public class RectList {

    private ListCell first;
    private ListCell last;

    public RectList() {
    }

    /** Adds the element at the end and returns its cell. */
    public ListCell append(Object item) {
        ListCell cell = new ListCell(item);
        if (last == null) {
            first = cell;
        } else {
            last.successor = cell;
        }
        last = cell;
        return cell;
    }

    public void add(Object item) {
        append(item);
    }

    /** The element of a cell of this list. */
    public Object getValue(ListCell cell) {
        return cell.value;
    }

    /** Walks the cells from the first; elements appended during the walk are reached too. */
    public RectIterator cursor() {
        return new RectIterator() {
            private ListCell cell = first;

            public boolean ok() {
                return cell != null;
            }

            public Object current() {
                return cell == null ? null : cell.value;
            }

            public void next() {
                if (cell != null) {
                    cell = cell.successor;
                }
            }
        };
    }
}
