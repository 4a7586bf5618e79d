/*
 * Replays the undo manager's pending entry when an action event arrives, then clears the pending
 * slot. The replayer's mode chooses between the edge path and the node path. Each path first
 * offers the entry's single item through replayNode or replayEdge followed by end. If the replayer
 * cannot take a single item, the path instead opens a batch with beginNodes or beginEdges, feeds
 * the graph's elements in cursor order, and closes it with end.
 */
package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;

class CommandListener implements ActionListener {
    /**
     * Source of both the pending entry and the replayer, reached through UndoManager's static
     * accessors.
     */
    private final UndoManager undoManager;

    CommandListener(UndoManager undoManager) {
        this.undoManager = undoManager;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        UndoEntry pending = UndoManager.pending(undoManager);
        if (pending != null) {
            // Mode 1 replays edges through replayEdges and mode 2 replays nodes. Any other mode
            // replays nothing.
            switch (UndoManager.replayer(undoManager).mode) {
                case 1:
                    replayEdges(UndoManager.pending(undoManager));
                    if (CanvasItem.ready) {
                        replayNodes(UndoManager.pending(undoManager));
                    }
                    break;
                case 2:
                    replayNodes(UndoManager.pending(undoManager));
                    break;
                default:
                    break;
            }
            // The slot is cleared even when the mode matched nothing, so an unhandled entry is
            // dropped rather than retried on the next event.
            UndoManager.setPending(undoManager, null);
        }
    }

    private void replayNodes(UndoEntry undoEntry) {
        boolean stopAfterFirst = CanvasItem.ready;
        // Entries that hold something other than a node are ignored, so the mode dispatch can call
        // this without checking the entry kind first.
        if (!undoEntry.isNode()) {
            return;
        }
        Graph graph = undoEntry.getGraph();
        if (UndoManager.replayer(undoManager).canReplay()) {
            Node n = (Node) undoEntry.getItem();
            // When the graph refuses the node, nothing is replayed and no batch is opened, so no
            // end call is owed.
            if (!graph.canAddNode(n)) {
                return;
            }
            UndoManager.replayer(undoManager).replayNode(n);
            UndoManager.replayer(undoManager).end();
            if (!stopAfterFirst) {
                return;
            }
        }
        // Fallback for a replayer that cannot take a single item: the nodes of the entry's graph
        // are replayed between beginNodes and end.
        UndoManager.replayer(undoManager).beginNodes();
        NodeCursor nc = graph.getNodeCursor();
        // current is read before advance moves the cursor. An empty graph still gets a matching
        // begin and end pair.
        while (nc.hasNext()) {
            UndoManager.replayer(undoManager).replayNode(nc.current());
            nc.advance();
            if (stopAfterFirst) {
                return;
            }
            if (stopAfterFirst) {
                break;
            }
        }
        UndoManager.replayer(undoManager).end();
    }

    /**
     * Mirrors replayNodes, with isEdge, canAddEdge, beginEdges and the graph's edge cursor.
     */
    private void replayEdges(UndoEntry undoEntry) {
        boolean stopAfterFirst = CanvasItem.ready;
        if (!undoEntry.isEdge()) {
            return;
        }
        Graph graph = undoEntry.getGraph();
        if (UndoManager.replayer(undoManager).canReplay()) {
            Edge e = (Edge) undoEntry.getItem();
            if (!graph.canAddEdge(e)) {
                return;
            }
            UndoManager.replayer(undoManager).replayEdge(e);
            UndoManager.replayer(undoManager).end();
            if (!stopAfterFirst) {
                return;
            }
        }
        UndoManager.replayer(undoManager).beginEdges();
        EdgeCursor ec = graph.getEdgeCursor();
        while (ec.hasNext()) {
            UndoManager.replayer(undoManager).replayEdge(ec.current());
            ec.advance();
            if (stopAfterFirst) {
                return;
            }
            if (stopAfterFirst) {
                break;
            }
        }
        UndoManager.replayer(undoManager).end();
    }
}
