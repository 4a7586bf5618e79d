package app.util;

import app.lookup.Edge;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeGroup;
import app.lookup.NodeList;

import java.util.ArrayList;

/**
 * Hides vertices and links of a graph for a while and puts them back with {@link #restore()}.
 */
public class GraphSnapshot {

    private final NodeGroup graph;
    private final ArrayList hiddenVertices = new ArrayList();
    private final ArrayList hiddenLinks = new ArrayList();

    public GraphSnapshot(NodeGroup graph) {
        this.graph = graph;
    }

    public NodeGroup getGraph() {
        return graph;
    }

    /** Hides the links that are still in the graph. */
    public void hideNodes(NodeList links) {
        for (int i = 0; i < links.size(); i++) {
            hideLink((Node) links.get(i));
        }
    }

    /** Hides the vertices that are still in the graph, each with its links. */
    public void hideEdges(EdgeList vertices) {
        for (int i = 0; i < vertices.size(); i++) {
            Edge vertex = (Edge) vertices.get(i);
            if (graph.containsNode(vertex)) {
                for (NodeCursor c = vertex.nodes(); c.ok(); c.next()) {
                    hideLink(c.current());
                }
                graph.hideNode(vertex);
                hiddenVertices.add(vertex);
            }
        }
    }

    /** Puts back everything hidden where it stood, in the reverse order of hiding. */
    public void restore() {
        for (int i = hiddenVertices.size() - 1; i >= 0; i--) {
            graph.unhideNode((Edge) hiddenVertices.get(i));
        }
        for (int i = hiddenLinks.size() - 1; i >= 0; i--) {
            graph.unhideEdge((Node) hiddenLinks.get(i));
        }
        hiddenVertices.clear();
        hiddenLinks.clear();
    }

    private void hideLink(Node link) {
        if (graph.containsEdge(link)) {
            graph.removeEdge(link);
            hiddenLinks.add(link);
        }
    }
}
