package app.diagram;

/**
 * Holds the recorded entry that waits to be replayed and the replayer it goes to.
 */
public class UndoManager {

    private final UndoReplayer replayer;
    private UndoEntry pending;

    public UndoManager(UndoReplayer replayer) {
        this.replayer = replayer;
    }

    /** The entry waiting to be replayed, or null. */
    static UndoEntry pending(UndoManager m) {
        return m.pending;
    }

    static void setPending(UndoManager m, UndoEntry entry) {
        m.pending = entry;
    }

    static UndoReplayer replayer(UndoManager m) {
        return m.replayer;
    }
}
