package app.treeview;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back during a batch, with its kind: 0 removed, 1 inserted, 2 changed.
 */
class PendingEvent {

    final TreeModelEvent event;
    final byte kind;

    PendingEvent(TreeModelEvent event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    /** Delivers the event to a copy of the listener list. */
    void dispatch(List listeners) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] copy = new TreeModelListener[listeners.size()];
        listeners.toArray(copy);
        for (int i = 0; i < copy.length; i++) {
            switch (kind) {
                case 0:
                    copy[i].treeNodesRemoved(event);
                    break;
                case 1:
                    copy[i].treeNodesInserted(event);
                    break;
                case 2:
                    copy[i].treeNodesChanged(event);
                    break;
                default:
                    break;
            }
        }
    }
}
