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

    /**
     * One flag per entry: reachable along the given path of intervals, that is an interval of the
     * path lies the same way and overlaps it, so the route gets there without a jog.
     */
    public boolean[] check(Interval[] entries, List path) {
        boolean[] result = new boolean[entries.length];
        for (int i = 0; i < entries.length; i++) {
            for (int k = 0; k < path.size() && !result[i]; k++) {
                Interval step = (Interval) path.get(k);
                result[i] = step.isHorizontal() == entries[i].isHorizontal() && step.overlaps(entries[i]);
            }
        }
        return result;
    }

    /**
     * One flag per entry: reachable when it lies on a side of the cell, leaving out the entries
     * whose flag is set in exclude (may be null).
     */
    public boolean[] check(Interval[] entries, boolean[] exclude) {
        boolean[] result = new boolean[entries.length];
        for (int i = 0; i < entries.length; i++) {
            if (exclude == null || !exclude[i]) {
                Interval entry = entries[i];
                Interval side = cell.getSide(entry.isHorizontal() ? Side.TOP : Side.LEFT);
                Interval other = cell.getSide(entry.isHorizontal() ? Side.BOTTOM : Side.RIGHT);
                result[i] = (entry.getPosition() == side.getPosition() || entry.getPosition() == other.getPosition())
                        && entry.overlaps(side);
            }
        }
        return result;
    }
}
