package app.lookup;

/**
 * One cell of an {@link ItemList}: its element and the cell after it, null after the last.
 */
public class ItemCursor {

    Object value;
    ItemCursor successor;

    ItemCursor(Object value) {
        this.value = value;
    }

    public Object current() {
        return value;
    }

    public ItemCursor next() {
        return successor;
    }
}
