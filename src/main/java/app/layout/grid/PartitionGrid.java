package app.layout.grid;

import app.layout.LayoutGraph;
import app.lookup.DataProvider;

/**
 * A grid of partitions laid over a graph, in rows and columns.
 */
public class PartitionGrid {

    /** The key of the graph's provider that maps the graph to its partition grid. */
    public static final Object GRID_KEY = "app.layout.grid.PartitionGrid.GRID_KEY";

    private final double[] columns;
    private final double[] rows;

    /**
     * The columns and rows by where they begin and end, in order: column i spans the x values
     * from columns[i] to columns[i + 1], row i the y values from rows[i] to rows[i + 1].
     */
    public PartitionGrid(double[] columns, double[] rows) {
        this.columns = columns;
        this.rows = rows;
    }

    /** The partition grid of the graph, null when it has none. */
    public static PartitionGrid getPartitionGrid(LayoutGraph graph) {
        DataProvider provider = graph.getData(GRID_KEY);
        return provider == null ? null : (PartitionGrid) provider.get(graph);
    }

    /** The index of the first column that holds the x value, -1 when none does. */
    public int getColumn(double x) {
        return indexOf(columns, x);
    }

    /** The index of the first row that holds the y value, -1 when none does. */
    public int getRow(double y) {
        return indexOf(rows, y);
    }

    private static int indexOf(double[] bounds, double value) {
        for (int i = 0; i + 1 < bounds.length; i++) {
            if (bounds[i] <= value && value <= bounds[i + 1]) {
                return i;
            }
        }
        return -1;
    }
}
