package app.layout.penalty;

import app.layout.LayoutGraph;
import app.layout.core.Layout;
import app.layout.grid.PartitionGrid;
import app.lookup.Edge;
import app.lookup.EdgeCursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The routing grid of a graph: the lines through the sides of every vertex box cut the graph's
 * bounds, grown by a margin, into cells ({@link Rect}s). Each cell carries the group vertices that
 * enclose it (outermost first), the vertices within the node-to-link distance of it, the
 * vertices whose box covers it and, when the graph has a partition grid, the column (partition
 * index) and row (depth) of that grid that hold its centre.
 */
public class CellGrid {

    private final app.geom.Rect bounds;
    private final Rect[][] cells;
    private final Map places = new HashMap();
    private final Map vertexCells = new HashMap();

    /**
     * Cuts the grid for the graph as it is now; the node-to-link distance is the stub length of
     * the layout's params.
     */
    public CellGrid(LayoutGraph graph, Layout layout, double margin) {
        TreeSet xs = new TreeSet();
        TreeSet ys = new TreeSet();
        List vertices = new ArrayList();
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            Edge v = c.current();
            vertices.add(v);
            xs.add(graph.getX(v));
            xs.add(graph.getX(v) + graph.getWidth(v));
            ys.add(graph.getY(v));
            ys.add(graph.getY(v) + graph.getHeight(v));
        }
        if (!xs.isEmpty()) {
            xs.add((Double) xs.first() - margin);
            xs.add((Double) xs.last() + margin);
            ys.add((Double) ys.first() - margin);
            ys.add((Double) ys.last() + margin);
        }
        Double[] x = (Double[]) xs.toArray(new Double[0]);
        Double[] y = (Double[]) ys.toArray(new Double[0]);
        bounds = x.length == 0 ? new app.geom.Rect(0, 0, 0, 0)
                : new app.geom.Rect(x[0], y[0], x[x.length - 1] - x[0], y[y.length - 1] - y[0]);

        double distance = layout.getParams().getStubLength();
        PartitionGrid partitions = PartitionGrid.getPartitionGrid(graph);
        cells = new Rect[Math.max(0, x.length - 1)][Math.max(0, y.length - 1)];
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                app.geom.Rect box = new app.geom.Rect(x[i], y[j], x[i + 1] - x[i], y[j + 1] - y[j]);
                List groups = new ArrayList();
                List near = new ArrayList();
                List covering = new ArrayList();
                for (int k = 0; k < vertices.size(); k++) {
                    Edge v = (Edge) vertices.get(k);
                    app.geom.Rect vb = graph.getBounds(v);
                    if (vb.contains(box)) {
                        covering.add(v);
                        if (layout.isGroupNode(v)) {
                            groups.add(v);
                        }
                    }
                    if (!layout.isGroupNode(v) && new app.geom.Rect(vb.x - distance, vb.y - distance,
                            vb.width + 2 * distance, vb.height + 2 * distance).intersects(box)) {
                        near.add(v);
                    }
                }
                Collections.sort(groups, new Comparator() {
                    public int compare(Object a, Object b) {
                        return depth(layout, (Edge) a) - depth(layout, (Edge) b);
                    }
                });
                Map attributes = new HashMap();
                attributes.put(DataKeys.GROUP_PATH, groups);
                attributes.put(DataKeys.EDGES, near);
                attributes.put(DataKeys.OTHER_EDGES, covering);
                if (partitions != null) {
                    attributes.put(DataKeys.PARTITION_INDEX,
                            Integer.valueOf(partitions.getColumn(box.x + box.width / 2)));
                    attributes.put(DataKeys.DEPTH, Integer.valueOf(partitions.getRow(box.y + box.height / 2)));
                }
                Rect cell = new Rect(box.x, box.y, box.width, box.height, attributes);
                cells[i][j] = cell;
                places.put(cell, new int[] {i, j});
                for (int k = 0; k < covering.size(); k++) {
                    List own = (List) vertexCells.get(covering.get(k));
                    if (own == null) {
                        own = new ArrayList();
                        vertexCells.put(covering.get(k), own);
                    }
                    own.add(cell);
                }
            }
        }
    }

    private static int depth(Layout layout, Edge group) {
        int depth = 0;
        for (Edge v = group; v != null && v != layout.getRoot(); v = layout.getParent(v)) {
            depth++;
        }
        return depth;
    }

    public app.geom.Rect getBounds() {
        return bounds;
    }

    /** The cells of the vertex, empty when it has none. */
    public Collection getCells(Object vertex) {
        Collection result = (Collection) vertexCells.get(vertex);
        return result == null ? Collections.EMPTY_LIST : result;
    }

    /** The cells that share a side with the cell: left, right, above, below, where they exist. */
    List getNeighbors(Rect cell) {
        int[] place = (int[]) places.get(cell);
        List result = new ArrayList(4);
        int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int k = 0; k < steps.length; k++) {
            int i = place[0] + steps[k][0];
            int j = place[1] + steps[k][1];
            if (i >= 0 && i < cells.length && j >= 0 && j < cells[i].length) {
                result.add(cells[i][j]);
            }
        }
        return result;
    }
}
