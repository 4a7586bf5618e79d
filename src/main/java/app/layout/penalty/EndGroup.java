package app.layout.penalty;

import app.lookup.Edge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * The edges that share a group id at the same end vertex, with the segments routed together for
 * them. Two groups are equal when vertex, id and end agree.
 */
class EndGroup {

    private final Edge endNode;
    private final Object groupId;
    private final boolean atTarget;
    private final List nodes = new ArrayList();
    private final List segments = new ArrayList();
    private final Collection members = new HashSet();
    private double cost;
    private boolean fixed;

    /** The group of the id at the end vertex, the target end when atTarget is set. */
    EndGroup(Edge endNode, Object groupId, boolean atTarget) {
        this.endNode = endNode;
        this.groupId = groupId;
        this.atTarget = atTarget;
    }

    /** Adds the segment unless it is already there. */
    void addSegment(Segment segment) {
        if (members.add(segment)) {
            segments.add(segment);
        }
    }

    void removeSegment(Segment segment) {
        if (members.remove(segment)) {
            segments.remove(segment);
        }
    }

    public boolean equals(Object other) {
        if (!(other instanceof EndGroup)) {
            return false;
        }
        EndGroup group = (EndGroup) other;
        return endNode == group.endNode && atTarget == group.atTarget
                && (groupId == null ? group.groupId == null : groupId.equals(group.groupId));
    }

    public int hashCode() {
        int hash = endNode == null ? 0 : endNode.hashCode();
        hash = 31 * hash + (groupId == null ? 0 : groupId.hashCode());
        return 31 * hash + (atTarget ? 1 : 0);
    }

    /** The live list of the edges in the group. */
    static List getNodes(EndGroup group) {
        return group.nodes;
    }

    static boolean isEmpty(EndGroup group) {
        return group.nodes.isEmpty();
    }

    static void setCost(EndGroup group, double cost) {
        group.cost = cost;
    }

    static void setFixed(EndGroup group, boolean fixed) {
        group.fixed = fixed;
    }

    /** The segments of the group, in the order they were added. */
    static List getSegments(EndGroup group) {
        return group.segments;
    }

    /** The same segments, for lookup. */
    static Collection getMembers(EndGroup group) {
        return group.members;
    }
}
