package app.diagram;

import java.util.ArrayList;
import java.util.List;

/**
 * An item that holds several items and shows one of them, the current one.
 */
public class BaseNode extends CanvasItem {

    private final List items = new ArrayList();
    private CanvasItem item;

    public BaseNode() {
    }

    public BaseNode(CanvasItem item) {
        addItem(item);
        setItem(item);
    }

    public void addItem(CanvasItem item) {
        items.add(item);
    }

    public CanvasItem getItem() {
        return item;
    }

    public void setItem(CanvasItem item) {
        this.item = item;
    }

    /** The item added at the given index. */
    public CanvasItem getRealizer(int index) {
        return (CanvasItem) items.get(index);
    }

    public void setCurrentRealizer(CanvasItem item) {
        setItem(item);
    }
}
