package graphlib.layout.splitting;

import app.layout.LayoutGraph;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits links of a layout graph into chains through dummy vertices, merges the parts back into
 * the link, and tells its listeners of every split and merge.
 */
public class EdgeSplitter {

    private final LayoutGraph graph;
    private final List listeners = new ArrayList();
    /** The parts of every split link, in order from its source. */
    private final Map parts = new HashMap();
    /** The link that each part was split from. */
    private final Map originals = new HashMap();

    public EdgeSplitter(LayoutGraph graph) {
        this.graph = graph;
    }

    /** The graph whose links are split. */
    public NodeGroup getGraph() {
        return graph;
    }

    public void addListener(SplitListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SplitListener listener) {
        listeners.remove(listener);
    }

    /** Whether the link is left out of splitting: a part of a split is not split again. */
    public boolean isExcluded(Node link) {
        return originals.containsKey(link);
    }

    /**
     * Takes a vertex made by a listener as a dummy vertex of the split; this splitter makes every
     * dummy vertex of a chain itself, so there is nothing to take.
     */
    public void registerDummy(Edge vertex) {
    }

    /** The link that a part was split from, or null for a link that is no part. */
    public Node getOriginal(Node part) {
        return (Node) originals.get(part);
    }

    /**
     * Takes the link out of the graph and puts in its place a chain through the given number of
     * new dummy vertices; the listeners get the parts in order from the source.
     */
    public Node[] split(Node link, int dummies) {
        graph.removeEdge(link);
        Node[] chain = new Node[dummies + 1];
        Edge from = link.source();
        for (int i = 0; i < dummies; i++) {
            Edge dummy = graph.createNode();
            chain[i] = graph.createEdge(from, dummy);
            from = dummy;
        }
        chain[dummies] = graph.createEdge(from, link.target());
        for (int i = 0; i < chain.length; i++) {
            originals.put(chain[i], link);
        }
        parts.put(link, chain);
        ArrayList copy = new ArrayList(listeners);
        for (int i = 0; i < copy.size(); i++) {
            ((SplitListener) copy.get(i)).distributeEdges(link, chain);
        }
        return chain;
    }

    /**
     * Takes the parts of a split link and their dummy vertices out of the graph and puts the link
     * back; the listeners get the parts and the link. A link that was not split stays as it is.
     */
    public void merge(Node link) {
        Node[] chain = (Node[]) parts.remove(link);
        if (chain == null) {
            return;
        }
        for (int i = 0; i < chain.length; i++) {
            if (i > 0) {
                graph.removeNode(chain[i].source());
            }
            originals.remove(chain[i]);
        }
        graph.reInsertEdge(link);
        ArrayList copy = new ArrayList(listeners);
        for (int i = 0; i < copy.size(); i++) {
            ((SplitListener) copy.get(i)).mergeEdges(chain, link);
        }
    }
}
