package app.treeview;

import app.diagram.Graph;
import app.diagram.NodeFactory;
import app.diagram.treeview.GroupRealizer;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.NodeGroup;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The hierarchy of a diagram graph: group vertices, their children and the tree built from them.
 */
public class GraphModel {

    /** Adds a new, empty group vertex to g at the top level and returns it. */
    public Edge addGroupNode(Graph g) {
        return createGroupIn(g);
    }

    /** Creates a new group vertex under parent (null for the top level) and returns it. */
    public Edge createGroupNode(Edge parent) {
        return createGroupIn((Graph) toGroup(this, parent));
    }

    /** The deepest group that holds all the given vertices, or null for the top level. */
    public Edge getNearestCommonAncestor(EdgeList vertices) {
        if (vertices.isEmpty()) {
            return null;
        }
        NodeGroup common = vertices.first().getGroup();
        for (int i = 1; i < vertices.size(); i++) {
            common = commonGroup(common, ((Edge) vertices.get(i)).getGroup());
        }
        return rootOf(common);
    }

    /** The innermost group that holds both groups, the top graph at the latest. */
    NodeGroup commonGroup(NodeGroup a, NodeGroup b) {
        Set outer = new HashSet();
        for (NodeGroup g = a; g != null; g = enclosing(g)) {
            outer.add(g);
        }
        for (NodeGroup g = b; g != null; g = enclosing(g)) {
            if (outer.contains(g)) {
                return g;
            }
        }
        return rootGraph;
    }

    /** The graph that holds the group's group vertex, null for the top graph. */
    private NodeGroup enclosing(NodeGroup group) {
        Edge owner = rootOf(group);
        return owner == null ? null : owner.getGroup();
    }

    /** Moves the given vertices into parent (null for the top level). */
    public void setParentNode(EdgeList vertices, Edge parent) {
        Graph target = (Graph) toGroup(this, parent);
        EdgeList moved = new EdgeList();
        for (int i = 0; i < vertices.size(); i++) {
            Edge vertex = (Edge) vertices.get(i);
            if (vertex.getGroup() != target) {
                moved.add(vertex);
            }
        }
        if (moved.isEmpty()) {
            return;
        }
        // The group around the old places and the new one: their nearest common ancestor, else
        // the top-level ancestor of parent.
        Edge common = null;
        if (parent != null) {
            EdgeList ends = new EdgeList(moved);
            ends.add(parent);
            common = getNearestCommonAncestor(ends);
            for (Edge p = parent; common == null; p = parentOf(p)) {
                if (parentOf(p) == null) {
                    common = p;
                }
            }
        }
        // One batch with a change of that group, so a tree restructures everything the move
        // touched.
        rootGraph.beginUpdate();
        try {
            target.appendNodes(moved);
            if (common != null) {
                fireChange(new GraphChange(this, (byte) 2, common.getGroup(), common));
            }
        } finally {
            rootGraph.endUpdate();
        }
    }

    /** Turns the group vertex into a closed folder whose children live in its inner graph. */
    public void closeGroup(Edge groupNode) {
        if (expanded.remove(groupNode)) {
            fireChange(new GraphChange(this, (byte) 2, groupNode.getGroup(), groupNode));
        }
    }

    /** The graph inside a folder vertex. */
    public NodeGroup getInnerGraph(Edge folderNode) {
        return (NodeGroup) innerGraphs.get(folderNode);
    }

    /**
     * Whether the hierarchy of g may not be changed now: while the model tells its listeners of
     * a change, or when g is no graph of this hierarchy.
     */
    public boolean isLocked(Graph g) {
        return dispatching > 0 || !containsGroup(g);
    }

    /** Nests the given vertices of g: each that is no group yet becomes an open, empty group. */
    public void nest(Graph g, EdgeList vertices) {
        for (int i = 0; i < vertices.size(); i++) {
            Edge vertex = (Edge) vertices.get(i);
            if (!isGroupNode(vertex) && containsGroup(vertex.getGroup())) {
                makeGroup(vertex);
                fireChange(new GraphChange(this, (byte) 2, vertex.getGroup(), vertex));
            }
        }
    }

    /** A new open group vertex in g, drawn with an open and a closed look. */
    private Edge createGroupIn(Graph g) {
        GroupRealizer open = new GroupRealizer();
        open.setFrame(new Rectangle2D.Double(0, 0, 80, 60));
        GroupRealizer closed = new GroupRealizer();
        closed.setClosed(true);
        SizedNode item = new SizedNode(open);
        item.addItem(closed);
        Edge vertex = g.createNode(item);
        makeGroup(vertex);
        return vertex;
    }

    /**
     * Gives the vertex an inner graph, made by the factory so that it takes over the listeners
     * and settings of the vertex's graph, and shows the group open.
     */
    private void makeGroup(Edge vertex) {
        Graph inner = (Graph) factory.createGraph(vertex.getGroup());
        inner.setGraphModel(this);
        innerGraphs.put(vertex, inner);
        groupNodes.put(inner, vertex);
        groupMap.put(inner, nodeMap.get(vertex));
        expanded.add(vertex);
        modCount++;
    }

    private final Graph rootGraph;
    private final GroupTree tree = new GroupTree();
    private final TreeRelations relations = new TreeRelations();
    /** The tree vertex of each graph vertex. */
    private final Map nodeMap = new HashMap();
    /** The tree vertex of each graph: of the top graph the tree root, of an inner graph its group's. */
    private final Map groupMap = new HashMap();
    /** The inner graph of each group vertex. */
    final Map innerGraphs = new HashMap();
    /** The group vertex of each inner graph. */
    final Map groupNodes = new HashMap();
    /** The group vertices shown open. */
    final Set expanded = new HashSet();
    private final List changeListeners = new ArrayList();
    /** Raised by every change, so iterators can fail fast. */
    int modCount;

    /** Makes the nested graphs of new groups. */
    private final NodeFactory factory = new StyledNodeFactory();
    /** Above zero while the listeners are told of a change. */
    private int dispatching;

    /**
     * Builds the hierarchy of the top graph, with a tree vertex for each vertex it holds, and
     * follows its changes from then on.
     */
    public GraphModel(Graph rootGraph) {
        this.rootGraph = rootGraph;
        Edge top = tree.createNode();
        groupMap.put(rootGraph, top);
        for (EdgeCursor c = rootGraph.edges(); c.ok(); c.next()) {
            Edge node = tree.createNode();
            nodeMap.put(c.current(), node);
            relations.link(node, c.current());
            tree.setParent(node, top);
        }
        rootGraph.setGraphModel(this);
        rootGraph.addGraphListener(new GraphEventHandler(this));
    }

    /** The hierarchy model of the graph, or null when it has none. */
    public static GraphModel of(Graph graph) {
        return graph == null ? null : graph.getGraphModel();
    }

    public Graph getRootGraph() {
        return rootGraph;
    }

    /** The group vertex whose inner graph this is, null for the top graph. */
    public Edge rootOf(NodeGroup group) {
        return (Edge) groupNodes.get(group);
    }

    /** The group vertex that holds the vertex, null at the top level. */
    public Edge parentOf(Edge vertex) {
        return vertex == null || vertex.getGroup() == null ? null : rootOf(vertex.getGroup());
    }

    public boolean isGroupNode(Edge vertex) {
        return innerGraphs.containsKey(vertex);
    }

    public boolean isExpanded(Edge vertex) {
        return expanded.contains(vertex);
    }

    /** Whether the graph is the top graph or the inner graph of a group of this model. */
    public boolean containsGroup(NodeGroup group) {
        return group == rootGraph || groupNodes.containsKey(group);
    }

    /** The vertices of the group vertex's inner graph; none for other vertices. */
    public EdgeCursor childrenOf(Edge vertex) {
        NodeGroup inner = (NodeGroup) innerGraphs.get(vertex);
        return inner != null ? inner.edges() : new EdgeList().cursor();
    }

    /** Makes the vertex a plain vertex again, forgetting its inner graph. */
    public void clearGroup(Edge vertex) {
        NodeGroup inner = (NodeGroup) innerGraphs.remove(vertex);
        if (inner != null) {
            groupNodes.remove(inner);
            groupMap.remove(inner);
        }
        expanded.remove(vertex);
    }

    /**
     * Whether vertices appended to the group of sourceRoot can stay under its tree vertex: they
     * can when they were appended to that same group.
     */
    public boolean canMerge(Edge targetRoot, Edge sourceRoot) {
        return targetRoot == sourceRoot;
    }

    /** The children of a deleted group vertex: nothing reads them back, so none are kept. */
    public void storeChildren(EdgeList children) {
    }

    /** Deleted vertices as members of root's group: nothing reads them back, so none are kept. */
    public void addToGroup(EdgeList vertices, Edge root) {
    }

    /**
     * The vertices directly below the group (the top level for null); the iterator fails fast
     * when the hierarchy changes during the walk.
     */
    public Iterator children(Edge group) {
        return new ChildIterator(this, nodeOf(this, group));
    }

    /** Visits every vertex below the group (the top level for null), each before its children. */
    public void visit(Edge group, NodeVisitor visitor) {
        for (Iterator it = children(group); it.hasNext();) {
            Edge vertex = (Edge) it.next();
            visitor.visitNode(vertex);
            visit(vertex, visitor);
        }
    }

    /** The tree vertex of each graph vertex. */
    public Map getNodeMap() {
        return nodeMap;
    }

    /** The tree vertex of each graph of the hierarchy. */
    public Map getGroupMap() {
        return groupMap;
    }

    public GroupTree getTreeModel() {
        return tree;
    }

    public TreeRelations getRelations() {
        return relations;
    }

    public void addGraphChangeListener(GraphChangeListener listener) {
        changeListeners.add(listener);
    }

    /** Counts the change and tells a copy of the listener list. */
    public void fireChange(GraphChange change) {
        modCount++;
        Object[] listeners = changeListeners.toArray();
        dispatching++;
        try {
            for (int i = 0; i < listeners.length; i++) {
                ((GraphChangeListener) listeners[i]).handleEvent(change);
            }
        } finally {
            dispatching--;
        }
    }

    /** The tree vertex of the graph vertex; of null, the tree root. */
    static Edge nodeOf(GraphModel m, Edge vertex) {
        return vertex == null ? (Edge) m.groupMap.get(m.rootGraph) : (Edge) m.nodeMap.get(vertex);
    }

    /** A copy of the list, safe from changes made while it is walked. */
    static EdgeList copyOf(GraphModel m, EdgeList vertices) {
        return new EdgeList(vertices);
    }

    /**
     * Hangs the tree vertex child under parent, dropping its former parent link, and opens or
     * closes the graph vertex it stands for.
     */
    static void attach(GraphModel m, Edge child, Edge parent, Node link, boolean expanded) {
        if (link != null && m.tree.containsEdge(link)) {
            m.tree.removeEdge(link);
        }
        m.tree.setParent(child, parent);
        Edge vertex = m.relations.vertexOf(child);
        if (expanded && m.isGroupNode(vertex)) {
            m.expanded.add(vertex);
        } else {
            m.expanded.remove(vertex);
        }
        m.modCount++;
    }

    /** The graph vertex of a tree vertex, null for the tree root. */
    static Edge contentOf(GraphModel m, Edge treeNode) {
        return m.relations.vertexOf(treeNode);
    }

    /** The inner graph of the group vertex; of null, the top graph. */
    static NodeGroup toGroup(GraphModel m, Edge vertex) {
        return vertex == null ? m.rootGraph : (NodeGroup) m.innerGraphs.get(vertex);
    }

    /** The vertices the model keeps for the group: none, as it keeps no members per group. */
    static EdgeList locate(GraphModel m, NodeGroup group) {
        return new EdgeList();
    }

    static int modCountOf(GraphModel m) {
        return m.modCount;
    }

    /** The same as {@link #parentOf(Edge)}. */
    public Edge getParentNode(Edge vertex) {
        return parentOf(vertex);
    }

    /** The tree vertex of the graph: of the top graph the tree root, else its group's. */
    public Edge nodeOf(NodeGroup group) {
        return (Edge) groupMap.get(group);
    }
}
