/*
 * Penalizes segments that reach the current cell's target edge while the path bounds and the cell
 * bounds overlap. onStateSet decides whether the check is on, caches the cell's plain and padded
 * ranges and the penalty, and registers the object as a graph listener; onStateRemoved and
 * onStateChanged unregister it. adjustSegment marks segments done, estimateCost charges only
 * segments whose parent is not done, and isApplicable accepts segments with an entry only when
 * they are done or the check is off.
 */
package app.layout.penalty;

import app.geom.Rect;
import app.layout.PortSide;
import app.layout.Margins;
import app.lookup.Edge;

import java.util.List;

class SourceTargetOverlapPenalty extends PenaltyBase implements CrossingListener {
    private static final double EPSILON = 1.0E-6D;
    private Endpoint sourceXRange;
    private Endpoint sourceYRange;
    private Endpoint paddedXRange;
    private Endpoint paddedYRange;
    private double maxPenalty;
    private double margin;
    private boolean overlapEnabled;

    protected void setContext(RoutingContext p_ctx) {
        super.setContext(p_ctx);
        margin = getContext().getConfig().getMargin();
    }


    protected void reset() {
        super.reset();
        sourceXRange = null;
        sourceYRange = null;
        paddedXRange = null;
        paddedYRange = null;
    }


    /**
     * The ranges are computed only when the boxes overlap; otherwise they keep whatever reset
     * left, and the methods that read them test overlapEnabled first. The listener is registered
     * in both cases.
     */
    protected void onStateSet(LayoutState p_state) {
        overlapEnabled = boxesOverlap();
        if (overlapEnabled) {
            Rect sourceBounds = p_state.getCellBounds().getBounds();
            Margins spacing = Margins.of(getContext().getGraph(), p_state.getCurrentCell().getTarget());
            if (spacing == null) {
                spacing = new Margins(0.0D, 0.0D, 0.0D, 0.0D);
            }



            sourceXRange = new Endpoint(sourceBounds.getX(), sourceBounds.getX() + sourceBounds.getWidth());
            sourceYRange = new Endpoint(sourceBounds.getY(), sourceBounds.getY() + sourceBounds.getHeight());


            // Example: cell x=100 and width 50, with config margin 5 and target margins left 2 and
            // right 3, give the padded x-range 93 to 158. A target without margins pads by the
            // config margin alone.
            paddedXRange = new Endpoint(sourceBounds.getX() - margin - spacing.left, sourceBounds.getX() + sourceBounds.getWidth() + margin + spacing.right);


            paddedYRange = new Endpoint(sourceBounds.getY() - margin - spacing.top, sourceBounds.getY() + sourceBounds.getHeight() + margin + spacing.bottom);





            // With the default label gap 10 and max spacing 3, the penalty is min(10, 6) = 6.
            maxPenalty = Math.min(p_state.getLayout().getParams().getLabelGap(), 2.0D * p_state.getLayout().getParams().getMaxSpacing());
        }

        p_state.getGraph().addListener(this);
    }


    protected void onStateRemoved(LayoutState p_state) {
        super.onStateRemoved(p_state);
        getState().getGraph().removeListener(this);
    }


    protected void onStateChanged(LayoutState p_state) {
        super.onStateChanged(p_state);
        getState().getGraph().removeListener(this);
    }


    /**
     * All four tests must pass for maxPenalty to be charged; otherwise the cost is 0. A segment
     * whose parent is done costs nothing even when it overlaps.
     */
    protected double estimateCost(Segment p_node) {
        if (overlapEnabled && (p_node


                .getParent() == null || !p_node.getParent().isDone()) && touchesSourceOrTarget(p_node.getRect()) && isBeyondSourceRange(p_node) &&

                overlapsPadded(p_node)) {

            double cost = maxPenalty;
            logPenalty("HEUR Punish intersecting source and target", cost, true);
            return cost;
        }

        return 0.0D;
    }


    /**
     * Horizontal sides use the x-range and the other sides the y-range. On TOP and RIGHT the
     * segment start must not exceed the range's max; on the other sides it must not fall below the
     * range's min.
     */
    private boolean isBeyondSourceRange(Segment p_node) {
        PortSide side = p_node.getSide();
        Endpoint relevantRange = side.isHorizontal() ? sourceXRange : sourceYRange;

        if (side == PortSide.TOP || side == PortSide.RIGHT) {
            return (p_node.getInterval().getStart() <= relevantRange.getMax());
        }
        return (p_node.getInterval().getStart() >= relevantRange.getMin());
    }


    private boolean overlapsPadded(Segment p_node) {
        Endpoint paddedRange = p_node.getSide().isHorizontal() ? paddedYRange : paddedXRange;
        // The segment's own interval range must contain the whole padded range, not merely overlap
        // it.
        return p_node.getInterval().getRange().contains(paddedRange);
    }


    /**
     * With the check off, every segment is marked done at once. With it on, only change codes 1
     * and 2 act: a done parent makes the segment done, and so does no longer touching the target
     * edge.
     */
    public void adjustSegment(Segment p_node, LayoutState p_state, byte p_change) {
        if (!overlapEnabled) {
            p_node.setDone(true);
            return;
        }

        if (p_change == 1 || p_change == 2) {
            Segment prev = p_node.getParent();


            if (prev != null && prev.isDone()) {
                p_node.setDone(true);
                return;
            }

            if (!touchesSourceOrTarget(p_node.getRect())) {
                p_node.setDone(true);
            }
        }
    }


    protected boolean isApplicable(Segment p_node) {
        boolean applicable = (p_node.getEntry() != null);
        return ((!overlapEnabled || p_node.isDone()) && applicable);
    }


    private boolean boxesOverlap() {
        Rect pathBounds = getState().getPathBounds().getBounds();
        Rect cellBounds = getState().getCellBounds().getBounds();

        // Strict overlap widened by EPSILON, so boxes that only share a border still count as
        // overlapping.
        return (pathBounds.x +
                pathBounds.width > cellBounds.x - EPSILON &&
                pathBounds.y + pathBounds.height > cellBounds.y - EPSILON &&
                pathBounds.x < cellBounds.x + cellBounds.width + EPSILON &&
                pathBounds.y < cellBounds.y + cellBounds.height + EPSILON);
    }


    /**
     * True when the cell's EDGES or OTHER_EDGES list holds the target edge; both attributes must
     * be present as lists.
     */
    private boolean touchesSourceOrTarget(app.layout.penalty.Rect p_cell) {
        List nearVertices = sourceEdges(p_cell);
        List coveringVertices = targetEdges(p_cell);
        Edge edge = getState().getCurrentCell().getTarget();
        return (nearVertices.contains(edge) || coveringVertices.contains(edge));
    }


    private List sourceEdges(app.layout.penalty.Rect p_cell) {
        return (List) p_cell.getAttribute(DataKeys.EDGES);
    }


    private List targetEdges(app.layout.penalty.Rect p_cell) {
        return (List) p_cell.getAttribute(DataKeys.OTHER_EDGES);
    }
}
