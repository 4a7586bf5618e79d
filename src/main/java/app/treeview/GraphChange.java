package app.treeview;

import app.lookup.NodeGroup;

/**
 * A change of a {@link GraphModel}'s hierarchy: 0 vertex created, 1 deleted, 2 changed, 3 and 8 a
 * list of vertices moved, 4 changed while busy, 10 batch begins, 11 batch ends. The path is the
 * group the change happened in; the subject is a vertex, a list of vertices or null.
 */
public class GraphChange {

    private final byte type;
    private final NodeGroup path;
    private final Object subject;

    public GraphChange(GraphModel source, byte type, NodeGroup path, Object subject) {
        this.type = type;
        this.path = path;
        this.subject = subject;
    }

    public byte getType() {
        return type;
    }

    public NodeGroup getPath() {
        return path;
    }

    public Object getSubject() {
        return subject;
    }
}
