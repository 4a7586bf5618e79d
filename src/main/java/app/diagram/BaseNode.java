package app.diagram;

import app.diagram.treeview.BoundsFeature;
import app.lookup.Edge;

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

    /** Adds an item; once this node is drawn for a vertex, the item shares its box and vertex. */
    public void addItem(CanvasItem item) {
        items.add(item);
        if (getNode() != null) {
            share(item);
        }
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

    /** The group part of the current item, or null. */
    public BoundsFeature getBoundsFeature() {
        return item != null ? item.getBoundsFeature() : null;
    }

    /** Paints the current item, which shares this node's box; without one, this node itself. */
    public void paint(java.awt.Graphics2D g) {
        if (item != null) {
            item.paint(g);
        } else {
            super.paint(g);
        }
    }

    /**
     * Binds this node and every item it holds to the vertex; they all share one box, which an
     * empty node first takes from its current item.
     */
    void bind(Graph graph, Edge node) {
        if (getWidth() == 0 && getHeight() == 0 && item != null) {
            setFrame(item.getBoundsRect());
        }
        super.bind(graph, node);
        for (int i = 0; i < items.size(); i++) {
            share((CanvasItem) items.get(i));
        }
    }

    private void share(CanvasItem part) {
        part.box = box;
        part.bind(graph, node);
    }
}
