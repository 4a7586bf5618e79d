package app.diagram;

import app.lookup.Edge;
import app.lookup.Node;

/**
 * Where recorded items are replayed to: one item alone, or all the items of a graph between a
 * begin call and {@link #end()}.
 */
public abstract class UndoReplayer {

    /** What a pending entry replays: 1 vertices ({@link Edge}), 2 links ({@link Node}). */
    public int mode;

    /** Whether the item of an entry is replayed alone rather than all items of its graph. */
    public abstract boolean canReplay();

    public abstract void replayNode(Node link);

    public abstract void replayEdge(Edge vertex);

    /** Begins replaying all links of a graph. */
    public abstract void beginNodes();

    /** Begins replaying all vertices of a graph. */
    public abstract void beginEdges();

    /** Ends what was replayed since the last begin call, or the single item. */
    public abstract void end();
}
