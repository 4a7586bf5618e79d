package app.layout.grid;

import app.layout.LayoutGraph;
import app.lookup.DataProvider;

/**
 * A grid of partitions laid over a graph, in rows and columns.
 */
public class PartitionGrid {

    /** The key of the graph's provider that maps the graph to its partition grid. */
    public static final Object GRID_KEY = "app.layout.grid.PartitionGrid.GRID_KEY";

    /** The partition grid of the graph, null when it has none. */
    public static PartitionGrid getPartitionGrid(LayoutGraph graph) {
        DataProvider provider = graph.getData(GRID_KEY);
        return provider == null ? null : (PartitionGrid) provider.get(graph);
    }
}
