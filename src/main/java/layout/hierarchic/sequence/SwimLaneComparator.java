/*
 * Orders single edges and group entries by swim lane. An edge occupies the one lane stored at its
 * index, and a group entry occupies the lane range read from the begin and end arrays. Two single
 * lanes compare by lane number. Otherwise a range that lies wholly before the other sorts first,
 * and overlapping ranges tie unless one only touches the other's boundary lane.
 */
package layout.hierarchic.sequence;

import app.lookup.Edge;
import app.util.Comparisons;

class SwimLaneComparator implements SequenceComparator {
    private final SwimLaneSequencer outer;
    private final int[] lanes;
    private final int[] groupBegins;
    private final int[] groupEnds;

    SwimLaneComparator(SwimLaneSequencer outer, int[] lanes, int[] groupBegins, int[] groupEnds) {
        this.outer = outer;
        this.lanes = lanes;
        this.groupBegins = groupBegins;
        this.groupEnds = groupEnds;
    }

    public int compare(Object object, Object otherObject) {
        int begin1;
        int end1;
        boolean group1;
        // a single element occupies one swim lane, a group entry spans from its begin to its end lane
        if (object instanceof Edge) {
            begin1 = end1 = this.lanes[((Edge) object).getIndex()];
            group1 = false;
        } else {
            GroupEntry entry1 = (GroupEntry) object;
            begin1 = this.groupBegins[entry1.index];
            end1 = this.groupEnds[entry1.index];
            // A group entry whose begin equals its end behaves like a single lane.
            group1 = begin1 != end1;
        }
        int begin2;
        int end2;
        boolean group2;
        if (otherObject instanceof Edge) {
            begin2 = end2 = this.lanes[((Edge) otherObject).getIndex()];
            group2 = false;
        } else {
            GroupEntry entry2 = (GroupEntry) otherObject;
            begin2 = this.groupBegins[entry2.index];
            end2 = this.groupEnds[entry2.index];
            group2 = begin2 != end2;
        }
        if (!group1 && !group2) {
            return Comparisons.compareInts(end1, end2);
        }
        // Disjoint ranges sort by position, e.g. lanes 1..2 sort before lane 4.
        if (end1 < begin2) {
            return -1;
        }
        if (end2 < begin1) {
            return 1;
        }
        // Two groups that share only a boundary lane, e.g. 1..3 and 3..5, put the one ending there
        // first; any deeper overlap ties.
        if (group1 && group2) {
            if (end1 <= begin2) {
                return -1;
            }
            if (end2 <= begin1) {
                return 1;
            }
            return 0;
        }
        // A group with a lane on its end sorts the group first, and a lane on its begin sorts the
        // lane first. A lane strictly inside, e.g. 2 in 1..3, ties.
        if (group1) {
            if (begin2 >= end1) {
                return -1;
            }
            if (end2 <= begin1) {
                return 1;
            }
            return 0;
        }
        if (begin1 >= end2) {
            return 1;
        }
        if (end1 <= begin2) {
            return -1;
        }
        return 0;
    }
}
