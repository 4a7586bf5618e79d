/*
 * Groups two nodes of one graph so they are removed and reinserted together. The first node is
 * always handled, while the second may be null and is only touched when the graph's containment
 * state shows it still needs the operation.
 */
package app.layout.penalty;

import app.lookup.Node;
import app.lookup.NodeGroup;

/**
 * Pair of edges that are removed from and reinserted into a graph together.
 */
class EdgePair
{
    private final Node first;
    private final Node second;
    private final NodeGroup graph;

    private EdgePair(NodeGroup graph, Node first, Node second)
    {
        this.first = first;
        this.second = second;
        this.graph = graph;
    }

    void reinsert()
    {
        graph.reInsertEdge(first);
        if (second != null && !graph.containsEdge(second))
        {
            graph.reInsertEdge(second);
        }
    }

    void remove()
    {
        graph.removeEdge(first);
        if (second != null && graph.containsEdge(second))
        {
            graph.removeEdge(second);
        }
    }

    static Node getFirst(EdgePair pair)
    {
        return pair.first;
    }
}// EdgePair
