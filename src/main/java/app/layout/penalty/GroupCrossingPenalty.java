/*
 * Adds a penalty to route segments that cross the boundaries of group nodes that are not part of
 * the current link's own groups. When a state is set, it caches the link's source and target
 * groups and the bounds of the source and target cell sets. computePenalty then looks at a segment
 * and its parent, while apply checks one step from a segment into a target rect. The group of each
 * rect comes from its GROUP_PATH attribute, and the group hierarchy comes from the routing
 * context, which setContext stores.
 */
package app.layout.penalty;

import app.layout.hierarchy.GroupHierarchy;
import app.lookup.Edge;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

class GroupCrossingPenalty extends PenaltyBase {

    /**
     * Pads a group's bounds by this amount on each side before the containment test, so bounds
     * that exactly share an edge still count as contained. For example, a width of 10 becomes
     * 10.000002.
     */
    private static final double EPSILON = 0.000001;
    
    /**
     * True only when the configured group weight is positive. When it is false, both penalty
     * methods return without touching the group data, which then stays null.
     */
    private boolean active;
    private double weight;
    private Edge innerGroup;
    private Edge outerGroup;
    private app.geom.Rect innerBounds;
    private app.geom.Rect outerBounds;

    private GroupHierarchy groupHelper;

    protected void reset() {
        super.reset();

        this.innerGroup = null;
        this.outerGroup = null;
        this.innerBounds = null;
        this.outerBounds = null;
        this.groupHelper = null;
    }

    protected void setContext(RoutingContext context) {
        super.setContext(context);

        this.groupHelper = context.getLayout();
    }

    /**
     * Reads the weight and the bounds through the state, so the path and cell node lists must
     * already be filled. Computing the bounds here also caches them inside the state.
     */
    protected void onStateSet(LayoutState state) {
        super.onStateSet(state);

        this.weight = state.getCellInfo().getWeights().getGroupWeight();
        this.active = this.weight > 0;

        if (this.active) {
            this.innerGroup = state.getCurrentCell().getSource();
            this.outerGroup = state.getCurrentCell().getTarget();

            this.innerBounds = state.getPathBounds().getBounds();
            this.outerBounds = state.getCellBounds().getBounds();
        }
    }

    /**
     * Adds the full weight once, not once per rect, when either the segment's rect or its parent's
     * rect lies in a foreign group. A root segment with no parent always costs 0.
     */
    protected double computePenalty(Segment node) {
        if (!this.active) {
            return 0;
        }

        double result = 0;

        if (node.getParent() != null) {
            Rect target = node.getRect();
            Rect start = node.getParent().getRect();

            boolean crossesTarget = crossesGroup(target);
            boolean crossesStart = crossesGroup(start);

            if (crossesTarget || crossesStart) {
                result += this.weight;
            }
        }

        return result;
    }

    /**
     * Charges one weight to every entry slot when the step from the segment's rect into the target
     * crosses a group boundary. With no crossing, the penalties array is left as it was.
     */
    void apply(Segment node,
               Rect target,
               Interval[] entryIntervals,
               RouteCandidate[] entrySegments,
               double[] penalties,
               double[] maxLengths) {
        if (!this.active) {
            logPenalty("punish group node crossing", 0, false);
            return;
        }

        double weight = 0;

        if (crossesGroupBoundary(node, target)) {
            weight = this.weight;
        }

        if (weight > 0) {
            Arrays.fill(penalties, weight);
        }

        logPenalty("punish group node crossing", weight, false);
    }

    /**
     * Returns true as soon as any group node on the rect's path is neither the inner group nor one
     * of its ancestors. An empty path gives false.
     */
    private boolean crossesGroup(Rect node) {
        boolean result = false;

        for (Iterator iterator = getGroupPath(node).iterator();
             iterator.hasNext() && !result;
             ) {
            Edge group = (Edge)iterator.next();

            result = this.groupHelper.isGroupNode(group) && !inInnerGroup(group);
        }

        return result;
    }

    /**
     * Entering a group counts as a crossing unless that group's bounds enclose the whole
     * target-cell area. Leaving a group counts only when the group encloses that area, is not the
     * source group, and is not the target group while also enclosing the source area.
     */
    private boolean crossesGroupBoundary(Segment segment, Rect node) {
        List fromPath = getGroupPath(segment.getRect());
        List toPath = getGroupPath(node);
        boolean result;

        Edge entering = findEntering(fromPath, toPath);

        result = entering != null &&
                 !withinOuterBounds(entering);

        if (!result) {
            Edge leaving = findLeaving(fromPath, toPath);

            if (leaving != null) {
                boolean isWithinInner = withinInnerBounds(leaving);
                boolean isWithinOuter = withinOuterBounds(leaving);

                result = isWithinOuter && leaving != this.innerGroup &&
                         (!isWithinInner || leaving != this.outerGroup);
            }
        }

        return result;
    }

    private boolean withinOuterBounds(Edge edge) {
        return boundsContain(this.outerBounds, edge);
    }

    private boolean withinInnerBounds(Edge edge) {
        return boundsContain(this.innerBounds, edge);
    }

    /**
     * Pads the edge's graph bounds by EPSILON and then tests whether they contain the given state
     * bounds. This means it asks whether the group surrounds the area, not the other way round.
     */
    private boolean boundsContain(app.geom.Rect bounds, Edge edge) {
        app.geom.Rect edgeBounds = getContext().getGraph().getBounds(edge);

        edgeBounds = new app.geom.Rect(
                edgeBounds.getX() - EPSILON, edgeBounds.getY() - EPSILON,
                edgeBounds.getWidth() + 2 * EPSILON, edgeBounds.getHeight() + 2 * EPSILON
        );

        return edgeBounds.contains(bounds);
    }

    /**
     * Returns the first group node on the target path that is absent from the source path, or null
     * if there is none. findLeaving mirrors this with the lists swapped.
     */
    private Edge findEntering(List leaveNodes, List enterNodes) {
        Edge entering = null;

        for (Iterator iterator = enterNodes.iterator();
            iterator.hasNext() && entering == null;) {
            Edge group = (Edge)iterator.next();

            if (this.groupHelper.isGroupNode(group) && !leaveNodes.contains(group)) {
                entering = group;
            }
        }

        return entering;
    }

    private Edge findLeaving(List leaveNodes, List enterNodes) {
        Edge leaving = null;

        for (Iterator iterator = leaveNodes.iterator();
            iterator.hasNext() && leaving == null;) {
            Edge group = (Edge)iterator.next();

            if (this.groupHelper.isGroupNode(group) && !enterNodes.contains(group)) {
                leaving = group;
            }
        }

        return leaving;
    }

    private boolean inInnerGroup(Edge group) {
        return isAncestor(group, this.innerGroup);
    }

    /**
     * Walks up from node through its parents, stopping at the hierarchy root. This gives true when
     * group equals node or is one of its ancestors, while the root itself never matches.
     */
    private boolean isAncestor(Edge group, Edge node) {
        boolean result = false;

        Edge current = node;

        while (current != this.groupHelper.getRoot() && !result) {
            if (current == group) {
                result = true;
            }
            else {
                current = this.groupHelper.getParent(current);
            }
        }

        return result;
    }

    private List getGroupPath(Rect node) {
        return (List)node.getAttribute(DataKeys.GROUP_PATH);
    }

}
