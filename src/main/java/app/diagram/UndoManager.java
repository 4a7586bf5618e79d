package app.diagram;

import java.awt.event.ActionListener;

/**
 * Holds the recorded entry that waits to be replayed and the replayer it goes to.
 */
public class UndoManager {

    private final UndoReplayer replayer;
    private UndoEntry pending;

    public UndoManager(UndoReplayer replayer) {
        this.replayer = replayer;
    }

    /** Sets the entry that waits to be replayed. */
    public void setPending(UndoEntry entry) {
        pending = entry;
    }

    /** A listener that replays the pending entry when an action fires, as from a timer. */
    public ActionListener createListener() {
        return new CommandListener(this);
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
