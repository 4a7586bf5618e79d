package layout;

import app.layout.Direction;
import app.layout.LabelLayout;
import app.layout.LayoutGraph;

/**
 * Brings the shape of a label in line with the direction of the drawing before it is placed.
 */
interface LabelUpdater {
    void updateLabel(LayoutGraph graph, LabelLayout label, Direction direction);
}
