package graphlib.layout;

import app.layout.Direction;
import app.layout.LayoutGraph;

/**
 * Turns a link label to suit the direction of the side it is placed on, so that its width and
 * height are the ones to measure there, and later turns it back.
 */
public class LabelOrienter {

    public LabelOrienter() {
    }

    /** Turns the label for a side that runs in the given direction. */
    public void adjust(LayoutGraph graph, EdgeLabel label, Direction side) {
        throw new UnsupportedOperationException("to do: cluster labels");
    }

    /** Turns the label back to the orientation it had before {@link #adjust}. */
    public void restore(LayoutGraph graph, EdgeLabel label) {
        throw new UnsupportedOperationException("to do: cluster labels");
    }
}
