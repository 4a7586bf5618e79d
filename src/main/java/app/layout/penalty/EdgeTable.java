package app.layout.penalty;

import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.util.MapFactory;

/**
 * A table of vertices with the index of each in the table.
 */
class EdgeTable {

    private final Edge[] edges;
    private final DataMap indexMap = MapFactory.createMap();

    EdgeTable(Edge[] edges) {
        this.edges = edges;
        for (int i = 0; i < edges.length; i++) {
            indexMap.setInt(edges[i], i);
        }
    }

    static Edge[] getEdges(EdgeTable table) {
        return table.edges;
    }

    /** Gives the index of a vertex of the table with getInt. */
    static DataProvider getIndexMap(EdgeTable table) {
        return table.indexMap;
    }
}
