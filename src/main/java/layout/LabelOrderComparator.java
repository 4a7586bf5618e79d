package layout;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.SideConstraint;
import app.lookup.Node;
import app.util.Comparisons;

import java.util.Comparator;

/**
 * Orders elements by the side constraint at their end and then by their end points.
 */
public class LabelOrderComparator implements Comparator {
    private static final int PRIORITY_NONE = 0;
    private static final int PRIORITY_LOW = -1;
    private static final int PRIORITY_HIGH = 1;

    /**
     * Side 8 sorts first, then elements without a constraint or with a flexible one, then side 4.
     * Ties are ordered by end point x, also between two elements without a constraint.
     * For constrained elements at the same x, side 8 sorts by ascending Y and side 4 by descending
     * Y.
     */
    @Override
    public int compare(Object left, Object right) {
        Node nodeA = (Node) left;
        Node nodeB = (Node) right;

        // The graph is taken from the left node; both nodes are expected to belong to it.
        LayoutGraph graph = (LayoutGraph) nodeA.getGraph();
        SideConstraint constraintA = SideConstraint.of(graph, nodeA);
        SideConstraint constraintB = SideConstraint.of(graph, nodeB);
        if (constraintA == null && constraintB == null) {
            return Comparisons.compareDoubles(graph.getEndPoint(nodeA).getX(), graph.getEndPoint(nodeB).getX());
        }

        int priorityA = priorityOf(constraintA);
        int priorityB = priorityOf(constraintB);
        if (priorityA != priorityB) {
            return Comparisons.compareInts(priorityA, priorityB);
        } else {
            Point endA = graph.getEndPoint(nodeA);
            Point endB = graph.getEndPoint(nodeB);
            if (priorityA == PRIORITY_NONE || endA.getX() != endB.getX()) {
                return Comparisons.compareDoubles(endA.getX(), endB.getX());
            } else {
                return priorityA == PRIORITY_LOW ? Comparisons.compareDoubles(endA.getY(), endB.getY()) : -Comparisons.compareDoubles(endA.getY(), endB.getY());
            }
        }
    }

    /**
     * Only sides 4 and 8 get a nonzero priority; a missing or flexible constraint counts as none.
     */
    private int priorityOf(SideConstraint constraint) {
        if (constraint == null || constraint.isFlexible()) {
            return PRIORITY_NONE;
        }
        switch (constraint.getSide()) {
            case 4:
                return PRIORITY_HIGH;
            case 8:
                return PRIORITY_LOW;
            default:
                return PRIORITY_NONE;
        }
    }
}
