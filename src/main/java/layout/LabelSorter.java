package layout;

import app.layout.LabelLayout;
import app.util.Comparisons;

import java.util.Comparator;

/**
 * Orders labels by their placement group, so each group is stacked in one run. A stable sort
 * keeps the order of the labels within a group.
 */
class LabelSorter implements Comparator {

    /**
     * marker is not used.
     */
    LabelSorter(Object marker) {
    }

    public int compare(Object left, Object right) {
        return Comparisons.compareInts(((LabelLayout) left).getHints().getGroup(), ((LabelLayout) right).getHints().getGroup());
    }
}
