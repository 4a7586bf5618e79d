package graphlib.layout.splitting;

import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeGroup;

/**
 * Splits links of a graph into chains through dummy vertices and tells its listeners of every
 * split and merge.
 */
public interface EdgeSplitter {

    /** The graph whose links are split. */
    NodeGroup getGraph();

    void addListener(SplitListener listener);

    void removeListener(SplitListener listener);

    /** Whether the link is left out of splitting. */
    boolean isExcluded(Node link);

    /** Takes a vertex made by a listener as one of the dummy vertices of the split. */
    void registerDummy(Edge vertex);
}
