package app.lookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The base graph: vertices ({@link Edge}), links between them ({@link Node}), data providers
 * registered by key and listeners told of the changes to the vertices.
 */
public class NodeGroup {

    public static int flag;

    private final ArrayList vertices = new ArrayList();
    private final ArrayList links = new ArrayList();
    private final Map dataProviders = new HashMap();
    private final List listeners = new ArrayList();

    /** Creates a vertex and tells the listeners. */
    public Edge createNode() {
        Edge vertex = newVertex();
        add(vertices, vertex);
        fire(GraphEvent.NODE_CREATED, vertex);
        return vertex;
    }

    /** Makes the vertex that {@link #createNode()} adds; subclasses make their own kind. */
    protected Edge newVertex() {
        return new Edge(this);
    }

    /** Creates a link from source to target, both vertices of this graph. */
    public Node createEdge(Edge source, Edge target) {
        Node link = new Node(this, source, target);
        reInsertEdge(link);
        return link;
    }

    /** Removes the vertex with its links, wherever they are held, and tells the listeners. */
    public void removeNode(Edge vertex) {
        for (NodeCursor c = vertex.nodes(); c.ok(); c.next()) {
            if (!c.current().isHidden()) {
                c.current().getGraph().removeEdge(c.current());
            }
        }
        remove(vertices, vertex);
        vertex.graph = null;
        fire(GraphEvent.NODE_DELETED, vertex);
        fire(GraphEvent.NODE_REMOVED, vertex);
    }

    /** Inserts a removed vertex again, without the links it had. */
    public void reInsertNode(Edge vertex) {
        vertex.graph = this;
        add(vertices, vertex);
        fire(GraphEvent.NODE_REINSERTED, vertex);
    }

    /** Takes the vertex out, without its links and telling nobody, till {@link #unhideNode}. */
    public void hideNode(Edge vertex) {
        remove(vertices, vertex);
        vertex.graph = null;
    }

    /** Puts the vertex hidden last back where it stood, telling nobody. */
    public void unhideNode(Edge vertex) {
        vertex.graph = this;
        vertices.add(vertex.index, vertex);
        index(vertices, vertex.index);
    }

    /**
     * Moves the vertices into this graph from the graphs that hold them; their links stay where
     * they are. The listeners are told once, with the list as subject.
     */
    public void appendNodes(EdgeList list) {
        for (int i = 0; i < list.size(); i++) {
            Edge vertex = (Edge) list.get(i);
            if (vertex.graph != null) {
                remove(vertex.graph.vertices, vertex);
            }
            vertex.graph = this;
            add(vertices, vertex);
        }
        fire(GraphEvent.NODES_APPENDED, list);
    }

    public boolean containsNode(Edge vertex) {
        return vertex.graph == this;
    }

    public void removeEdge(Node link) {
        remove(links, link);
        link.outAt = link.source.out.indexOf(link);
        link.inAt = link.target.in.indexOf(link);
        link.source.out.remove(link.outAt);
        link.target.in.remove(link.inAt);
        link.graph = null;
    }

    /** Inserts a removed link again between its old source and target. */
    public void reInsertEdge(Node link) {
        link.graph = this;
        add(links, link);
        link.source.out.add(link);
        link.target.in.add(link);
    }

    /** Inserts the link removed last again where it stood, in this graph and at its vertices. */
    public void unhideEdge(Node link) {
        link.graph = this;
        links.add(link.index, link);
        index(links, link.index);
        link.source.out.add(link.outAt, link);
        link.target.in.add(link.inAt, link);
    }

    public boolean containsEdge(Node link) {
        return link.graph == this;
    }

    /** The vertices. */
    public EdgeCursor edges() {
        return new ArrayCursor.Edges(vertices);
    }

    public EdgeCursor edgeCursor() {
        return edges();
    }

    public EdgeCursor cursor() {
        return edges();
    }

    /** The links. */
    public NodeCursor nodes() {
        return new ArrayCursor.Nodes(links);
    }

    public NodeCursor nodeCursor() {
        return nodes();
    }

    public NodeCursor getNodes() {
        return nodes();
    }

    public void addDataProvider(Object key, DataProvider provider) {
        dataProviders.put(key, provider);
    }

    public DataProvider getDataProvider(Object key) {
        return (DataProvider) dataProviders.get(key);
    }

    public void removeDataProvider(Object key) {
        dataProviders.remove(key);
    }

    public void addGraphListener(GraphListener listener) {
        listeners.add(listener);
    }

    public Iterator listenerIterator() {
        return listeners.iterator();
    }

    /** Tells the listeners that a batch of changes begins. */
    public void beginUpdate() {
        fire(GraphEvent.PRE_EVENT, null);
    }

    /** Tells the listeners that a batch of changes ends. */
    public void endUpdate() {
        fire(GraphEvent.POST_EVENT, null);
    }

    protected void fire(int type, Object subject) {
        GraphEvent event = new GraphEvent(this, type, subject);
        ArrayList copy = new ArrayList(listeners);
        for (int i = 0; i < copy.size(); i++) {
            ((GraphListener) copy.get(i)).onGraphEvent(event);
        }
    }

    private static void add(ArrayList items, Object item) {
        items.add(item);
        index(items, items.size() - 1);
    }

    private static void remove(ArrayList items, Object item) {
        int at = items.indexOf(item);
        items.remove(at);
        index(items, at);
    }

    private static void index(ArrayList items, int from) {
        for (int i = from; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof Edge) {
                ((Edge) item).index = i;
            } else {
                ((Node) item).index = i;
            }
        }
    }
}
