package graphlib.base;

/**
 * One cell of a {@link RectList}: its element and the cell after it, null after the last.
 */
public class ListCell {

    Object value;
    ListCell successor;

    ListCell(Object value) {
        this.value = value;
    }
}
