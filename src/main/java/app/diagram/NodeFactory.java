package app.diagram;

import app.lookup.Edge;
import app.lookup.NodeGroup;

/**
 * Makes the graphs of a nested hierarchy and the vertices that stand for subjects in them.
 */
public class NodeFactory {

    /** Makes a child graph for the given context (a graph, a vertex or null). */
    public NodeGroup createGraph(Object context) {
        return new Graph();
    }

    /** Makes a vertex for the subject in the given graph. */
    public Edge createNodeFor(NodeGroup context, Object subject) {
        return context.createNode();
    }
}
