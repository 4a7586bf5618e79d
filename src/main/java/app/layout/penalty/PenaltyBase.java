/*
 * Serves as the base for route penalties. It stores the routing context and the current layout
 * state and provides no-op hooks for lifecycle events, so subclasses override only what they need.
 * Its default apply fills one penalty per entry interval by calling computeEntry, which returns 0
 * unless overridden. reset clears the context and the state, and subclasses that add their own
 * fields call it through super.
 */
package app.layout.penalty;

import java.util.List;

public abstract class PenaltyBase {

    private RoutingContext context;
    private LayoutState state;

    /**
     * Counts the entry intervals that apply has not yet scored. It falls from the interval count
     * to 0 as the loop runs.
     */
    private int remaining;

    protected RoutingContext getContext() {
        return this.context;
    }

    protected LayoutState getState() {
        return this.state;
    }

    protected void setContext(RoutingContext context) {
        this.context = context;
    }

    protected void setState(LayoutState state) {
        this.state = state;
    }

    protected void onStateSet(LayoutState state) {
    }

    protected void onGroupsChanged(List states) {
    }

    protected double computePenalty(Segment node) {
        return 0;
    }

    protected double computeEntry(Segment segment,
                                  Rect target,
                                  Interval interval,
                                  RouteCandidate entry,
                                  double cost) {
        return 0;
    }

    protected double estimateCost(Segment node) {
        return 0;
    }

    protected boolean isApplicable(Segment node) {
        return true;
    }

    /**
     * The arrays are read in parallel by index. This means entrySegments, penalties and maxLengths
     * need at least as many slots as entryIntervals. The maxLengths value is passed as
     * computeEntry's cost argument.
     */
    void apply(Segment node,
               Rect target,
               Interval[] entryIntervals,
               RouteCandidate[] entrySegments,
               double[] penalties,
               double[] maxLengths) {
        this.remaining = entryIntervals.length;

        for (int idx = 0; idx < entryIntervals.length; ++idx) {
            penalties[idx] = computeEntry(node,
                                          target,
                                          entryIntervals[idx],
                                          entrySegments[idx],
                                          maxLengths[idx]);
            --this.remaining;
        }
    }

    protected void onUpdate(SegmentList active) {
    }

    protected void onStateChanged(LayoutState state) {
    }

    protected void onStateRemoved(LayoutState state) {
    }

    protected void onStateAdded(LayoutState state) {
    }

    protected void onCache(LayoutCache cache) {
    }

    /** Called once the route of the state's link is kept. */
    protected void onStateCommitted(LayoutState state) {
    }

    /**
     * Clears only the shared references. Subclasses reset their own fields after calling this.
     */
    protected void reset() {
        this.context = null;
        this.state = null;
    }

    void recordPenalty(String label, double value, boolean relevant) {
    }

    void logPenalty(String label, double value, boolean relevant) {
    }

    void recordPenalties(String label, double[] values, boolean verbose) {
    }

}
