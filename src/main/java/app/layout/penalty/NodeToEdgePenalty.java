/*
 * Adds a fixed bend penalty, taken from the layout's stub length, to route candidates near edges
 * that touch the node bounds or that fail the side-relative position checks. onStateSet caches the
 * penalty and the node bounds. apply loads the cell's nearby edges and skips the work when the
 * penalty is off or no edges are near. computeEntry then decides for each candidate by its type
 * code.
 */
package app.layout.penalty;

import app.geom.Rect;
import app.layout.PortSide;
import app.lookup.Edge;

import java.util.Iterator;
import java.util.List;

class NodeToEdgePenalty extends PenaltyBase {
    private boolean penaltyEnabled;
    private Rect nodeBounds;
    private List nearVertices;
    private double bendPenalty;


    protected void reset() {
        super.reset();
        nearVertices = null;
        nodeBounds = null;
    }


    /**
     * A stub length of zero or below turns the penalty off for this state. The cell bounds become
     * the node bounds that touchesNode tests against.
     */
    protected void onStateSet(LayoutState p_state) {
        super.onStateSet(p_state);
        bendPenalty = p_state.getLayout().getParams().getStubLength();
        penaltyEnabled = bendPenalty > 0.0D;
        nodeBounds = p_state.getCellBounds().getBounds();
    }


    /**
     * p_cell is this package's Rect, which carries the nearby edges as an attribute. computeEntry
     * iterates nearVertices, so the list is loaded here before PenaltyBase.apply runs.
     */
    void apply(Segment p_node, app.layout.penalty.Rect p_cell, Interval[] p_intervals, RouteCandidate[] p_candidates, double[] p_baseCosts, double[] p_costs) {
        if (!penaltyEnabled) {
            recordPenalty("punish bends in node to edge distance", 0.0D, false);
        } else {

            nearVertices = getNearVertices(p_node.getRect());

            if (nearVertices.isEmpty()) {
                recordPenalty("punish bends in node to edge distance", 0.0D, false);
                return;
            }

            super.apply(p_node, p_cell, p_intervals, p_candidates, p_baseCosts, p_costs);
        }
    }


    /**
     * Type codes 0 and 4 cost nothing, and type 1 always costs the full penalty. Type 3 and any
     * other code scan the nearby edges and stop at the first one that triggers the penalty. The
     * result is therefore 0 or bendPenalty; with the default stub length of 10, a type-1 candidate
     * costs 10.
     */
    protected double computeEntry(Segment p_node, app.layout.penalty.Rect p_cell, Interval p_interval, RouteCandidate p_candidate, double p_baseCost) {
        double cost = 0.0D;
        byte type = p_candidate.getType();

        if (type == 4 || type == 0) {
            logPenalty("punish bends in node to edge distance", cost, false);
            return cost;
        }

        if (type == 1) {
            cost = bendPenalty;
            logPenalty("punish bends in node to edge distance", cost, false);
            return cost;
        }

        // Type 3 is spared only when every nearby edge stays clear of the node bounds and also
        // lies before and overlaps the segment's interval.
        if (type == 3) {

            for (Iterator i = nearVertices.iterator(); i.hasNext(); ) {
                Edge vertex = (Edge) i.next();
                if (!touchesNode(vertex) && crossesInterval(p_node.getInterval(), p_node.getSide(), vertex)) {
                    continue;
                }
                cost = bendPenalty;
                break;
            }

            logPenalty("punish bends in node to edge distance", cost, false);

            return cost;
        }


        // Here an edge is also excused when it fits within the candidate, but an edge touching the
        // node bounds still triggers the penalty.
        for (Iterator i = nearVertices.iterator(); i.hasNext(); ) {
            Edge vertex = (Edge) i.next();
            if ((touchesNode(vertex) || (
                    !crossesInterval(p_node.getInterval(), p_node.getSide(), vertex) && !withinCandidate(p_candidate, vertex)))) {

                cost = bendPenalty;
                break;
            }
        }
        logPenalty("punish bends in node to edge distance", cost, false);

        return cost;
    }


    private boolean crossesInterval(Interval p_currentInterval, PortSide p_side, Edge p_vertex) {
        Interval vertexInterval = edgeInterval(p_vertex, p_side, true);

        return (isBefore(vertexInterval, p_currentInterval, p_side) &&
                p_currentInterval.overlaps(vertexInterval));
    }


    /**
     * On TOP and RIGHT, "before" means a start not below the other start; on the other sides it
     * means not above. The 1e-6 slack makes equal starts count as before.
     */
    private boolean isBefore(Interval p_i1, Interval p_i2, PortSide p_side) {
        if (p_side == PortSide.TOP || p_side == PortSide.RIGHT)
            return p_i1.getStart() > p_i2.getStart() - 0.000001D;
        return p_i1.getStart() < p_i2.getStart() + 0.000001D;
    }


    /**
     * Tests the edge's near face on the candidate's first side: if the candidate is before it, the
     * answer is false; an overlap within 1e-6 gives true. Otherwise the candidate's other side and
     * interval decide.
     */
    private boolean withinCandidate(RouteCandidate p_candidate, Edge p_node) {
        PortSide side = p_candidate.getSide();
        Interval vertexInterval = edgeInterval(p_node, side, false);

        if (isBefore(p_candidate.getInterval(), vertexInterval, side)) {
            return false;
        }

        if (p_candidate.getInterval().overlapsWithin(vertexInterval, 0.000001D)) {
            return true;
        }


        PortSide other = p_candidate.getOtherSide();
        vertexInterval = edgeInterval(p_node, other, false);
        return isBefore(p_candidate.getOtherInterval(), vertexInterval, other);
    }


    /**
     * TOP and BOTTOM give an x-range at a y-level, and RIGHT and every other side give a y-range
     * at an x-level. p_far picks which face supplies the level. Example: bounds x=10, y=20, w=30,
     * h=40 on TOP give range 10 to 40 at level 20 when far and 60 when near.
     */
    private Interval edgeInterval(Edge p_node, PortSide p_side, boolean p_far) {
        Rect bounds = getContext().getGraph().getBounds(p_node);

        if (p_side.equals(PortSide.TOP)) {
            double xoff = bounds.getX();
            double yoff = bounds.getY() + (p_far ? 0.0D : bounds.getHeight());
            return new Interval(xoff, xoff + bounds.getWidth(), yoff, true);
        }

        if (p_side.equals(PortSide.BOTTOM)) {
            double xoff = bounds.getX();
            double yoff = bounds.getY() + (p_far ? bounds.getHeight() : 0.0D);
            return new Interval(xoff, xoff + bounds.getWidth(), yoff, true);
        }

        if (p_side.equals(PortSide.RIGHT)) {
            double xoff = bounds.getY();
            double yoff = bounds.getX() + (p_far ? 0.0D : bounds.getWidth());
            return new Interval(xoff, xoff + bounds.getHeight(), yoff, false);
        }

        double xoff = bounds.getY();
        double yoff = bounds.getX() + (p_far ? bounds.getWidth() : 0.0D);
        return new Interval(xoff, xoff + bounds.getHeight(), yoff, false);
    }


    private boolean touchesNode(Edge p_node) {
        return boundsIntersect(nodeBounds, p_node);
    }


    /**
     * Grows the edge's bounds by 1e-6 on every side, so bounds that only share a border with the
     * node still count as intersecting.
     */
    private boolean boundsIntersect(Rect p_r, Edge p_node) {
        Rect other = getContext().getGraph().getBounds(p_node);
        return (new Rect(other.getX() - 0.000001D, other.getY() - 0.000001D, other

                .getWidth() + 0.000002D, other.getHeight() + 0.000002D))
                .intersects(p_r);
    }


    private static List getNearVertices(app.layout.penalty.Rect p_cell) {
        return (List) p_cell.getAttribute(DataKeys.EDGES);
    }
}
