package app.diagram;

import app.layout.LayoutGraph;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.EdgeValues;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeValues;
import app.treeview.GraphModel;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The graph shown in a diagram view.
 */
public class Graph extends LayoutGraph {

    private final Set selection = new LinkedHashSet();
    private final Map realizers = new HashMap();
    private GraphModel graphModel;
    private final List contexts = new ArrayList();
    private final List edgeListeners = new ArrayList();
    private final List edgeSources = new ArrayList();
    private URL url;
    private Object layoutSettings;
    private Object styleSettings;
    private final Set selectedLinks = new LinkedHashSet();
    private final Map edgeRealizers = new HashMap();
    private final Map layers = new HashMap();
    private Object backgroundLayerId;
    private Object foregroundLayerId;

    public Graph() {
    }

    /** Repaints every view that shows this graph. */
    public void updateViews() {
        for (int i = 0; i < contexts.size(); i++) {
            ((ActionContext) contexts.get(i)).updateView();
        }
    }

    /** The selected vertices, in the order they were selected. */
    public EdgeCursor getSelectedNodes() {
        return new EdgeList(selection).cursor();
    }

    public EdgeCursor getSelection() {
        return getSelectedNodes();
    }

    public void setSelected(Edge vertex, boolean selected) {
        if (selected) {
            selection.add(vertex);
        } else {
            selection.remove(vertex);
        }
    }

    public boolean isSelected(Edge vertex) {
        return selection.contains(vertex);
    }

    /** Moves the box of the vertex so that its centre is (x, y). */
    public void setCenter(Edge vertex, double x, double y) {
        setLocation(vertex, x - getWidth(vertex) * 0.5, y - getHeight(vertex) * 0.5);
    }

    /**
     * The item drawn for the vertex, or null. A vertex of another graph of this graph's hierarchy
     * is looked up in the graph that holds it.
     */
    public CanvasItem getRealizer(Edge vertex) {
        CanvasItem item = (CanvasItem) realizers.get(vertex);
        if (item == null && graphModel != null && vertex != null && vertex.getGroup() != this
                && vertex.getGroup() instanceof Graph
                && graphModel.containsGroup(vertex.getGroup())) {
            item = ((Graph) vertex.getGroup()).getRealizer(vertex);
        }
        return item;
    }

    /** The hierarchy model of this graph, or null when it has none. */
    public GraphModel getGraphModel() {
        return graphModel;
    }

    public void setGraphModel(GraphModel graphModel) {
        this.graphModel = graphModel;
    }

    /** The same as {@link #getContentBounds()}. */
    public Rectangle getBounds() {
        return getContentBounds();
    }

    /**
     * The smallest integer rectangle around the boxes of all vertices; empty at (0, 0) when there
     * are none.
     */
    public Rectangle getContentBounds() {
        Rectangle2D bounds = null;
        for (EdgeCursor c = edgeCursor(); c.ok(); c.next()) {
            Edge v = c.current();
            Rectangle2D box = new Rectangle2D.Double(getX(v), getY(v), getWidth(v), getHeight(v));
            if (bounds == null) {
                bounds = box;
            } else {
                bounds.add(box);
            }
        }
        return bounds == null ? new Rectangle() : bounds.getBounds();
    }

    /** The same as {@link #getBounds()}. */
    public Rectangle2D getBoundingBox() {
        return getBounds();
    }

    /** Makes the view the current one of this graph, adding it when it is new. */
    public void setContext(ActionContext context) {
        contexts.remove(context);
        contexts.add(context);
    }

    /** The view set last and not removed since, or null. */
    public ActionContext getDefaultContext() {
        return contexts.isEmpty() ? null : (ActionContext) contexts.get(contexts.size() - 1);
    }

    public void removeContext(ActionContext context) {
        contexts.remove(context);
    }

    /** Where the graph was read from, or null. */
    public URL getURL() {
        return url;
    }

    public void setURL(URL url) {
        this.url = url;
    }

    public void clearSelection() {
        selection.clear();
    }

    public void addEdgeListener(EdgeListener listener) {
        edgeListeners.add(listener);
    }

    public Iterator edgeListenerIterator() {
        return edgeListeners.iterator();
    }

    public void addEdgeSource(EdgeSource source) {
        edgeSources.add(source);
    }

    public Iterator edgeSourceIterator() {
        return edgeSources.iterator();
    }

    /** The layout settings, passed on to child graphs. */
    public Object getLayoutSettings() {
        return layoutSettings;
    }

    public void setLayoutSettings(Object layoutSettings) {
        this.layoutSettings = layoutSettings;
    }

    /** The style settings, passed on to child graphs. */
    public Object getStyleSettings() {
        return styleSettings;
    }

    public void setStyleSettings(Object styleSettings) {
        this.styleSettings = styleSettings;
    }

    /** Creates a vertex drawn by the item; the vertex and the item share one box. */
    public Edge createNode(CanvasItem item) {
        Edge vertex = createNode();
        adopt(vertex, item);
        return vertex;
    }

    private void adopt(Edge vertex, CanvasItem item) {
        realizers.put(vertex, item);
        item.bind(this, vertex);
        shareBox(vertex, item.box);
    }

    /**
     * Moves the vertices into this graph, each with its item and box, from the graphs that hold
     * them. A vertex leaves the selection of the graph it leaves, unless that is the top graph.
     */
    public void appendNodes(EdgeList vertices) {
        for (int i = 0; i < vertices.size(); i++) {
            Edge vertex = (Edge) vertices.get(i);
            if (vertex.getGroup() instanceof Graph && vertex.getGroup() != this) {
                Graph from = (Graph) vertex.getGroup();
                if (graphModel == null || from != graphModel.getRootGraph()) {
                    from.selection.remove(vertex);
                }
                CanvasItem item = (CanvasItem) from.realizers.remove(vertex);
                if (item != null) {
                    adopt(vertex, item);
                } else {
                    setLocation(vertex, from.getX(vertex), from.getY(vertex));
                    setSize(vertex, from.getWidth(vertex), from.getHeight(vertex));
                }
                from.shareBox(vertex, null);
            }
        }
        super.appendNodes(vertices);
    }

    /** Removes the vertex with its links, and takes it out of this and the top graph's selection. */
    public void removeNode(Edge vertex) {
        selection.remove(vertex);
        if (graphModel != null) {
            graphModel.getRootGraph().selection.remove(vertex);
        }
        super.removeNode(vertex);
    }

    /** Removes every vertex and link, with their items and selection. */
    public void clear() {
        for (EdgeCursor c = edges(); c.ok(); c.next()) {
            removeNode(c.current());
        }
        realizers.clear();
        edgeRealizers.clear();
        selection.clear();
        selectedLinks.clear();
    }

    /** The item drawn for the link, made when first asked for by the graph that holds the link. */
    public EdgeRealizer getEdgeRealizer(Node link) {
        if (link.getGraph() != this && link.getGraph() instanceof Graph) {
            return ((Graph) link.getGraph()).getEdgeRealizer(link);
        }
        EdgeRealizer realizer = (EdgeRealizer) edgeRealizers.get(link);
        if (realizer == null) {
            realizer = new EdgeRealizer();
            realizer.graph = this;
            realizer.link = link;
            edgeRealizers.put(link, realizer);
        }
        return realizer;
    }

    /** Adds the vertices to the selection. */
    public void selectNodes(EdgeCursor vertices) {
        for (; vertices.ok(); vertices.next()) {
            selection.add(vertices.current());
        }
    }

    /** Adds the links to the selection. */
    public void selectEdges(NodeCursor links) {
        for (; links.ok(); links.next()) {
            selectedLinks.add(links.current());
        }
    }

    public boolean isSelected(Node link) {
        return selectedLinks.contains(link);
    }

    /** Sets the state of the item of every vertex and link, inner graphs of groups included. */
    public void setAllStates(byte state) {
        for (EdgeCursor c = edges(); c.ok(); c.next()) {
            CanvasItem item = getRealizer(c.current());
            if (item != null) {
                item.setState(state);
            }
        }
        for (NodeCursor c = nodes(); c.ok(); c.next()) {
            getEdgeRealizer(c.current()).setState(state);
        }
        for (EdgeCursor c = edges(); graphModel != null && c.ok(); c.next()) {
            if (graphModel.getInnerGraph(c.current()) instanceof Graph) {
                ((Graph) graphModel.getInnerGraph(c.current())).setAllStates(state);
            }
        }
    }

    /** Whether the link can be inserted again: it is not in this graph, but both its ends are. */
    public boolean canAddNode(Node link) {
        return !containsEdge(link) && containsNode(link.source()) && containsNode(link.target());
    }

    /** Whether the vertex can be inserted again: it is not in this graph. */
    public boolean canAddEdge(Edge vertex) {
        return !containsNode(vertex);
    }

    /** Reads the values of a vertex from vertexValues and of a link from linkValues. */
    public DataProvider createDataProvider(EdgeValues vertexValues, NodeValues linkValues) {
        return new DelegatingAccessor(vertexValues, linkValues);
    }

    /** The links. */
    public NodeCursor getNodeCursor() {
        return nodes();
    }

    /** The vertices. */
    public EdgeCursor getEdgeCursor() {
        return edges();
    }

    /** The item kept under the id, a vertex, looked up as {@link #getRealizer} does. */
    public CanvasItem getItem(Object id) {
        return getRealizer((Edge) id);
    }

    /** The layer kept under the id, or null. */
    public Paintable getLayer(Object id) {
        return (Paintable) layers.get(id);
    }

    public void setLayer(Object id, Paintable layer) {
        layers.put(id, layer);
    }

    /** The id of the layer painted first. */
    public Object getBackgroundLayerId() {
        return backgroundLayerId;
    }

    public void setBackgroundLayerId(Object id) {
        backgroundLayerId = id;
    }

    /** The id of the item painted last. */
    public Object getForegroundLayerId() {
        return foregroundLayerId;
    }

    public void setForegroundLayerId(Object id) {
        foregroundLayerId = id;
    }
}
