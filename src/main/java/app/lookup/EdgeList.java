/*
 * A vertex list that a cursor can fill and that hands out cursors over a copy of itself.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of vertices.
 */
public class EdgeList extends ArrayList {

    public EdgeList() {
    }

    public EdgeList(Edge vertex) {
        add(vertex);
    }

    public EdgeList(Collection vertices) {
        super(vertices);
    }

    public EdgeList(EdgeCursor cursor) {
        // Leaves the cursor past its last vertex, so it cannot be walked again.
        for (; cursor.ok(); cursor.next()) {
            add(cursor.current());
        }
    }

    public Edge first() {
        return isEmpty() ? null : (Edge) get(0);
    }

    public EdgeCursor cursor() {
        return new ArrayCursor.Edges(this);
    }

    public EdgeCursor edges() {
        return cursor();
    }
}
