/*
 * Penalizes steps that move back across partition-grid columns or rows against the overall
 * direction from the link's source cells to its target cells. The grid is fetched from the graph
 * in setContext, and the weight is read per state, so the check runs only when a grid exists and
 * the weight is positive. The direction comes from the partition index and the depth of the first
 * path node and the first cell node.
 */
package app.layout.penalty;

import app.layout.grid.PartitionGrid;

import java.util.Arrays;

class PartitionCellPenalty extends PenaltyBase {

    private boolean enabled;
    private double penalty;
    private PartitionGrid partitionGrid;

    protected void reset() {
        super.reset();

        this.partitionGrid = null;
    }

    protected void setContext(RoutingContext context) {
        super.setContext(context);

        this.partitionGrid = PartitionGrid.getPartitionGrid(context.getGraph());
    }

    /**
     * Reads the weight through getState(), so setState must have run before this hook. A missing
     * grid disables the penalty whatever the weight is.
     */
    protected void onStateSet(LayoutState state) {
        super.onStateSet(state);

        this.penalty = getState().getCellInfo().getWeights().getReenteringWeight();
        this.enabled = this.partitionGrid != null && this.penalty > 0;
    }

    /**
     * A segment with no entry is never charged. A positive weight fills every slot, while zero
     * leaves the penalties array untouched.
     */
    void apply(Segment segment,
               Rect node,
               Interval[] entryIntervals,
               RouteCandidate[] entrySegments,
               double[] penalties,
               double[] maxLengths) {
        double weight = 0;

        if (this.enabled && segment.getEntry() != null) {
            if (isReentering(segment, node)) {
                weight = this.penalty;
            }
        }

        logPenalty("punish reentering partition grid cells", weight, false);

        if (weight > 0) {
            Arrays.fill(penalties, weight);
        }
    }

    /**
     * The partition index is checked first. For example, if the source starts in partition 1 and
     * the target in partition 3, a step from partition 2 back to partition 1 is penalized. When
     * the two start in the same partition, a step is penalized when it comes from beyond that
     * partition on either side and moves back toward it. This method needs at least one path node
     * and one cell node.
     */
    private boolean isReentering(Segment segment, Rect target) {
        boolean isReentering = false;

        Rect firstPathNode = getState().getPathNode(0);
        int firstPartitionId = getPartitionIndex(firstPathNode);
        int firstDepthId = getDepth(firstPathNode);

        Rect firstCellNode = getState().getCellNode(0);
        int firstCellPartitionId = getPartitionIndex(firstCellNode);
        int firstCellDepthId = getDepth(firstCellNode);

        Rect startNode = segment.getRect();

        if (firstPartitionId < firstCellPartitionId && getPartitionIndex(target) < getPartitionIndex(startNode)) {
            isReentering = true;
        }
        else if (firstPartitionId > firstCellPartitionId && getPartitionIndex(target) > getPartitionIndex(startNode)) {
            isReentering = true;
        }
        else if (firstPartitionId == firstCellPartitionId &&
                 getPartitionIndex(startNode) > firstCellPartitionId &&
                 getPartitionIndex(startNode) > getPartitionIndex(target)) {
            isReentering = true;
        }
        else if (firstPartitionId == firstCellPartitionId &&
                 getPartitionIndex(startNode) < firstCellPartitionId &&
                 getPartitionIndex(startNode) < getPartitionIndex(target)) {
            isReentering = true;
        }
        else if (firstDepthId < firstCellDepthId && getDepth(target) < getDepth(startNode)) {
            isReentering = true;
        }
        else if (firstDepthId > firstCellDepthId && getDepth(target) > getDepth(startNode)) {
            isReentering = true;
        }
        else if (firstDepthId == firstCellDepthId &&
                 getDepth(startNode) > firstCellDepthId &&
                 getDepth(startNode) > getDepth(target)) {
            isReentering = true;
        }
        else if (firstDepthId == firstCellDepthId &&
                 getDepth(startNode) < firstCellDepthId &&
                 getDepth(startNode) < getDepth(target)) {
            isReentering = true;
        }

        return isReentering;
    }

    /**
     * A missing attribute gives -1, so such rects are compared as if they sat below every real
     * index.
     */
    private int getPartitionIndex(Rect node) {
        Integer i = (Integer)node.getAttribute(DataKeys.PARTITION_INDEX);
        return i != null ? i : -1;
    }

    private int getDepth(Rect node) {
        Integer i = (Integer)node.getAttribute(DataKeys.DEPTH);
        return i != null ? i : -1;
    }

}
