package app.layout.penalty;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The routing grid: its bounds and, per vertex, the cells ({@link Rect}s) it covers.
 */
public class CellGrid {

    private final app.geom.Rect bounds;
    private final Map cells;

    /** cells maps a vertex to the collection of its cells. */
    public CellGrid(app.geom.Rect bounds, Map cells) {
        this.bounds = bounds;
        this.cells = new HashMap(cells);
    }

    public app.geom.Rect getBounds() {
        return bounds;
    }

    /** The cells of the vertex, empty when it has none. */
    public Collection getCells(Object vertex) {
        Collection result = (Collection) cells.get(vertex);
        return result == null ? Collections.EMPTY_LIST : result;
    }
}
