/*
 * Plain holder for an edge, a forward flag and an index. The package constructor ignores its
 * SequenceEntryAccess argument and forwards the other three values.
 */
package layout.hierarchic.sequence;

import app.lookup.Edge;

class SequenceEntry {
    Edge node;
    boolean forward;
    int index;

    private SequenceEntry(Edge node, boolean forward, int index) {
        this.node = node;
        this.forward = forward;
        this.index = index;
    }

    SequenceEntry(Edge edge, boolean forward, int index, SequenceEntryAccess access) {
        this(edge, forward, index);
    }
}
