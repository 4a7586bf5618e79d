package layout.hierarchic.sequence;

import app.layout.LayoutGraph;
import app.lookup.DataProvider;
import app.lookup.Edge;
import graph.layout.ItemBox;
import graph.layout.ItemHandler;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The margin and spacing of item rows, and access to the items and the item handler of a graph.
 */
public class LayoutSupport {
    /** Gives the {@link ItemBox} array of a node. */
    public static final Object ITEMS_KEY = "layout.hierarchic.sequence.LayoutSupport.ITEMS_KEY";
    /** Gives the {@link ItemHandler} of the graph, for the graph as key. */
    public static final Object HANDLER_KEY = "layout.hierarchic.sequence.LayoutSupport.HANDLER_KEY";

    private final double margin;
    private final double spacing;

    LayoutSupport(double margin, double spacing) {
        this.margin = margin;
        this.spacing = spacing;
    }

    public double getMargin() {
        return this.margin;
    }

    public double getSpacing() {
        return this.spacing;
    }

    /** The items of the node, in a new list; empty when it has none. */
    static ArrayList getItems(Edge node) {
        DataProvider provider = ((LayoutGraph) node.getGraph()).getDataProvider(ITEMS_KEY);
        ItemBox[] items = provider == null ? null : (ItemBox[]) provider.get(node);
        return items == null ? new ArrayList() : new ArrayList(Arrays.asList(items));
    }

    /** The item handler of the graph, or null. */
    static ItemHandler getItemHandler(LayoutGraph graph) {
        DataProvider provider = graph.getDataProvider(HANDLER_KEY);
        return provider == null ? null : (ItemHandler) provider.get(graph);
    }
}
