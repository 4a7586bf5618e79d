package app.diagram;

import java.util.ArrayList;

/**
 * The bends of an edge, from its source to its target.
 */
public class BendList extends ArrayList {

    public BendList() {
    }

    /** The bend next to the source, or null when there is none. */
    public Bend first() {
        return isEmpty() ? null : (Bend) get(0);
    }
}
