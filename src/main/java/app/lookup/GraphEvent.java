package app.lookup;

/**
 * A change of a {@link NodeGroup}: its type, the vertex or list it concerns and the group.
 */
public class GraphEvent {

    /** A vertex was created; the subject is the new {@link Edge}. */
    public static final int NODE_CREATED = 0;
    /** A vertex was deleted; the subject is the {@link Edge}. */
    public static final int NODE_DELETED = 2;
    /**
     * Follows {@link #NODE_DELETED}: the vertex is gone from the lookup, so what was kept for it
     * goes; the subject is the {@link Edge}.
     */
    public static final int NODE_REMOVED = 3;
    /** A deleted vertex was inserted again; the subject is the {@link Edge}. */
    public static final int NODE_REINSERTED = 6;
    /**
     * Vertices were moved into the group from the graphs that held them; the subject is the
     * {@link EdgeList}.
     */
    public static final int NODES_APPENDED = 11;
    /** A batch of changes begins. */
    public static final int PRE_EVENT = 12;
    /** A batch of changes ends. */
    public static final int POST_EVENT = 13;

    private final NodeGroup group;
    private final int type;
    private final Object subject;

    public GraphEvent(NodeGroup group, int type, Object subject) {
        this.group = group;
        this.type = type;
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public Object getSubject() {
        return subject;
    }

    public NodeGroup getGroup() {
        return group;
    }
}
