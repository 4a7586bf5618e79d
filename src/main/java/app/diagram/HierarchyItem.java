package app.diagram;

import app.treeview.GraphModel;

import java.util.ArrayList;
import java.util.List;

/**
 * An item of a hierarchy that stands for one graph in it: the top graph or the inner graph of a
 * group.
 */
public abstract class HierarchyItem {

    /** The hierarchy the graph belongs to. */
    final GraphModel hierarchy;
    /** The graph this item stands for, the key the hierarchy knows it by. */
    final Graph graph;
    /** The kind of item. */
    final int type;
    /** The listeners this item registered. */
    final List listeners = new ArrayList();

    /** Stores the arguments, then lets the item register its listeners. */
    HierarchyItem(Graph graph, GraphModel hierarchy, int type) {
        this.graph = graph;
        this.hierarchy = hierarchy;
        this.type = type;
        attachHandler();
    }

    /** Registers the listeners of this item in {@link #listeners}. */
    abstract void attachHandler();
}
