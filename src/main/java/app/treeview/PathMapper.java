package app.treeview;

import app.lookup.Edge;
import app.lookup.NodeGroup;

import java.util.ArrayList;

/**
 * Maps vertices and groups of a {@link GraphModel} to paths of its {@link TreeModel}. A path
 * starts at the tree root (the top graph) and goes down through the group vertices.
 */
class PathMapper {

    private final TreeModel treeModel;

    PathMapper(TreeModel treeModel) {
        this.treeModel = treeModel;
    }

    /** The path of the parent of a vertex, or of a group. */
    Object[] toPath(Object item) {
        return toPath(item, false);
    }

    /**
     * The path of the parent of a vertex, or of a group; with self true a vertex's own path. A
     * deleted vertex, which no longer knows its group, gets its parent from the model's tree, which
     * still holds it; without a tree entry, the parent path kept in the tree model's paths gives it.
     */
    Object[] toPath(Object item, boolean self) {
        GraphModel model = treeModel.model;
        Edge last;
        if (item instanceof Edge) {
            Edge vertex = (Edge) item;
            if (self) {
                last = vertex;
            } else if (vertex.getGroup() == null) {
                Edge treeNode = GraphModel.nodeOf(model, vertex);
                if (treeNode == null || treeNode.getNode() == null) {
                    Object[] kept = (Object[]) treeModel.paths.get(vertex);
                    return kept != null ? kept : new Object[] { treeModel.getRoot() };
                }
                last = GraphModel.contentOf(model, treeNode.getNode().source());
            } else {
                last = model.parentOf(vertex);
            }
        } else {
            last = item == null ? null : model.rootOf((NodeGroup) item);
        }
        ArrayList path = new ArrayList();
        for (Edge v = last; v != null; v = model.parentOf(v)) {
            path.add(0, v);
        }
        path.add(0, treeModel.getRoot());
        Object[] result = path.toArray();
        if (item instanceof Edge && !self) {
            treeModel.paths.put(item, result);
        }
        return result;
    }

    boolean isExpanded(Edge vertex) {
        return treeModel.model.isExpanded(vertex);
    }

    /** The top graph. */
    NodeGroup rootGroup() {
        return treeModel.model.getRootGraph();
    }

    /** The innermost group that holds both groups, the top graph at the latest. */
    NodeGroup commonGroup(NodeGroup a, NodeGroup b) {
        return treeModel.model.commonGroup(a, b);
    }

    /** The inner graph of a group vertex. */
    NodeGroup groupOf(Edge vertex) {
        return (NodeGroup) treeModel.model.innerGraphs.get(vertex);
    }
}
