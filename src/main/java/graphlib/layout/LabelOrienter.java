package graphlib.layout;

import app.geom.OrientedBox;
import app.layout.Direction;
import app.layout.LayoutGraph;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands a link label upright for a side of a cluster, so that its width and height are the
 * ones to measure along and across that side, and later turns it back. Both turns keep the
 * centre of the label.
 */
public class LabelOrienter {

    /** The up vector each label had before its first {@link #adjust}. */
    private final Map turns = new HashMap();

    public LabelOrienter() {
    }

    /** Stands the label upright for a side that runs in the given direction; no side, no turn. */
    public void adjust(LayoutGraph graph, EdgeLabel label, Direction side) {
        if (side == null) {
            return;
        }
        OrientedBox box = label.getBox();
        if (!turns.containsKey(label)) {
            turns.put(label, new double[]{box.getUpX(), box.getUpY()});
        }
        box.setUp(0.0, -1.0);
    }

    /** Turns the label back to the orientation it had before {@link #adjust}. */
    public void restore(LayoutGraph graph, EdgeLabel label) {
        double[] up = (double[]) turns.remove(label);
        if (up != null) {
            label.getBox().setUp(up[0], up[1]);
        }
    }
}
