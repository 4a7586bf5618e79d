/*
 * A link list whose cursors walk a copy, so changing the list mid-walk is not seen.
 */
package app.lookup;

import java.util.ArrayList;

/**
 * A list of links.
 */
public class NodeList extends ArrayList {

    public NodeList() {
    }

    public NodeList(Node link) {
        add(link);
    }

    public NodeCursor cursor() {
        return new ArrayCursor.Nodes(this);
    }

    public NodeCursor getCursor() {
        return cursor();
    }
}
