package app.treeview;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.NodeGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * A Swing tree over the hierarchy of a {@link GraphModel}. The root is the top graph; the children
 * of the root are its vertices, and a group vertex, open or closed, has the vertices of its inner
 * graph as children. Changes of the model reach the listeners as tree events.
 */
public class TreeModel implements javax.swing.tree.TreeModel {

    final GraphModel model;
    final PathMapper pathMapper;
    /** The parent path last computed for each vertex. */
    final Map paths = new HashMap();
    /** While busy, a changed vertex is reported as removed and inserted again. */
    boolean isBusy;
    final List listeners = new ArrayList();

    public TreeModel(GraphModel model) {
        this.model = model;
        pathMapper = new PathMapper(this);
        model.addGraphChangeListener(new ModelEventSender(this));
    }

    /** The index of the vertex among its siblings now. */
    int indexOf(Edge vertex) {
        return vertex.getIndex();
    }

    /** The index of the vertex now; a removed vertex keeps the index it had in its graph. */
    int removalIndex(Edge vertex) {
        return vertex.getIndex();
    }

    /** The index of a vertex that stays in place. */
    int changedIndex(Edge vertex) {
        return vertex.getIndex();
    }

    /** Nothing to update: each index is read from the vertex when it is reported. */
    void updateNode(Edge vertex) {
    }

    /** Forgets what was kept for vertices that are no longer in a graph. */
    void refresh() {
        forgetRemoved(paths);
    }

    private static void forgetRemoved(Map kept) {
        for (Iterator it = kept.keySet().iterator(); it.hasNext();) {
            if (((Edge) it.next()).getGroup() == null) {
                it.remove();
            }
        }
    }

    public Object getRoot() {
        return model.getRootGraph();
    }

    public Object getChild(Object parent, int index) {
        EdgeCursor c = children(parent);
        for (int i = 0; c.ok(); c.next(), i++) {
            if (i == index) {
                return c.current();
            }
        }
        return null;
    }

    public int getChildCount(Object parent) {
        int count = 0;
        for (EdgeCursor c = children(parent); c.ok(); c.next()) {
            count++;
        }
        return count;
    }

    /** Vertices other than group vertices are leaves. */
    public boolean isLeaf(Object node) {
        return node instanceof Edge && !model.isGroupNode((Edge) node);
    }

    /** The items are not edited through the tree. */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public int getIndexOfChild(Object parent, Object child) {
        NodeGroup group = groupOf(parent);
        if (group == null || !(child instanceof Edge) || ((Edge) child).getGroup() != group) {
            return -1;
        }
        return ((Edge) child).getIndex();
    }

    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }

    /** The graph whose vertices are the children: the top graph, or a group's inner graph. */
    private NodeGroup groupOf(Object parent) {
        if (parent instanceof NodeGroup) {
            return (NodeGroup) parent;
        }
        if (parent instanceof Edge) {
            return (NodeGroup) model.innerGraphs.get(parent);
        }
        return null;
    }

    private EdgeCursor children(Object parent) {
        NodeGroup group = groupOf(parent);
        return group != null ? group.edges() : new app.lookup.EdgeList().cursor();
    }
}
