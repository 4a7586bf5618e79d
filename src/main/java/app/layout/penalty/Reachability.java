package app.layout.penalty;

import java.util.List;

/**
 * Tells, for entry intervals of a cell, whether a route in that cell can reach them.
 */
public class Reachability {

    private final Rect cell;

    Reachability(Rect cell) {
        this.cell = cell;
    }

    /** One flag per entry: reachable along the given path of intervals. */
    public boolean[] check(Interval[] entries, List path) {
        throw new UnsupportedOperationException("to do: route penalties");
    }

    /** One flag per entry: reachable, leaving out the entries whose flag is set in exclude (may be null). */
    public boolean[] check(Interval[] entries, boolean[] exclude) {
        throw new UnsupportedOperationException("to do: route penalties");
    }
}
