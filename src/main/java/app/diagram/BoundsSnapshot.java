package app.diagram;

import app.diagram.treeview.BoundsFeature;
import app.treeview.GraphModel;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeList;
import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Records the bounding boxes of a node's ancestors, then later turns them back into insets on each
 * ancestor's bounds feature.
 */
class BoundsSnapshot {

	private Map savedBounds;

	void saveBounds(Graph g, Edge edge){
		final boolean flowFlag = CanvasItem.flowFlag;
		// Reset first, so a node without a model or parents leaves nothing to restore.
		savedBounds = null;
		GraphModel model = g.getGraphModel();
		if (model != null) {
			Edge parent = model.getParentNode(edge);
			while (parent != null) {
				if (savedBounds == null) {
					// Insertion order keeps the nearest parent first.
					savedBounds = new LinkedHashMap();
				}
				savedBounds.put(parent, g.getRealizer(parent).getBoundingBox());
				parent = model.getParentNode(parent);
				if (flowFlag) {
					break;
				}
			}
		}
		
	}	
		
	void restoreBounds(Graph g){
		final boolean flowFlag = CanvasItem.flowFlag;
		if (savedBounds != null) {
			Iterator i = savedBounds.entrySet().iterator();
			while(i.hasNext()) {
				Map.Entry e = (Map.Entry)i.next();
				CanvasItem item = g.getRealizer((Edge) e.getKey());
				BoundsFeature treeNode = item.getBoundsFeature();
				if (treeNode != null) {
					Rectangle2D saved = (Rectangle2D)e.getValue();
					Rectangle2D offset = treeNode.getContentBounds();
					// Each inset is the gap between the saved outer box and the current content,
					// floored at 0. For example, saved x 0..200 with content 20..150 gives left 20
					// and right 50.
					double x = Math.max(0, offset.getX() - saved.getX());
					double y = Math.max(0, offset.getY() - saved.getY());
					double w = Math.max(0, saved.getMaxX() - offset.getMaxX());
					double h = Math.max(0, saved.getMaxY() - offset.getMaxY());
					// The arguments are passed as the top, left, bottom and right gaps.
					app.geom.Rect r = new app.geom.Rect(y, x, h, w);
					treeNode.setInsets(r);
					if (flowFlag) {
						break;
					}
				}
			}
		}
		
	}
	
	void clear() {
		savedBounds = null;
	}
	
	void selectEdge(Graph g, Node node) {
		g.selectEdges(new NodeList(node).cursor());
	}
	
	/**
	 * Selects the node together with every ancestor up to the root.
	 */
	void selectWithDescendants(Graph g, Edge edge) {
		final boolean flowFlag = CanvasItem.flowFlag;
		EdgeList toSelect = new EdgeList(edge);
		GraphModel model = g.getGraphModel();
		if (model != null) {
			Edge parent = model.getParentNode(edge);
			while (parent != null) {
				toSelect.add(parent);
				parent = model.getParentNode(parent);
				if (flowFlag) {
					return;
				}
			}
		}
		g.selectNodes(toSelect.cursor());
	}

	void deleteItems(ActionContext c, EdgeCursor edges, NodeCursor nodes) {
		final boolean flowFlag = CanvasItem.flowFlag;
		Graph g = c.getGraph();
		// Every item is set to state 1. Then the listed nodes, their ancestors and the listed
		// edges are set to 0, followed by one view update.
		g.setAllStates((byte)1);
		if (edges != null && edges.ok()) {	
			GraphModel model = g.getGraphModel();
			if (model == null) {
				do {
					g.getRealizer(
						edges.current()
					).setState((byte)0);
					edges.next();
					if (flowFlag) {
						return;
					}
				}
				while (edges.ok() && !flowFlag);
			}
			else {
				Set childs = new HashSet();
				// The set holds null, so reaching the root stops the walk. A visited ancestor also
				// stops it and advances the cursor, so shared ancestors are marked once.
				childs.add(null);
				while(edges.ok()) {
					Edge parent, child = edges.current();
					do {
						if (childs.add(parent = child)) {
							g.getRealizer(
								parent
							).setState((byte)0);
							child = model.getParentNode(parent);
							if (flowFlag) {
								break;
							}
							continue;
						}
						edges.next();
						break;
					}
					while(!flowFlag);
					if (flowFlag) {
						break;
					}
				}
			}
		}
		if (nodes != null && nodes.ok()) {	
			do {
				g.getEdgeRealizer(
					nodes.current()
				).setState((byte)0);
				nodes.next();
				if (flowFlag) {
					return;
				}
			}
			while(nodes.ok() && !flowFlag);
		}
		c.updateView(3);
	}	
	
	void deleteItem(ActionContext context, GraphItem item) {
		if (item instanceof NodeItem) {
			deleteNode(context, ((NodeItem)item).getNode());
			if (!CanvasItem.flowFlag) {
				return;
			}
		}
		if (item instanceof EdgeItem) {
			deleteEdge(context, ((EdgeItem)item).getEdge());
		}
	}
	
	void deleteNode(ActionContext context, Edge node) {
		deleteItems(context, new EdgeList(node).cursor(), null);
	}
	
	void deleteEdge(ActionContext context, Node edge) {
		deleteItems(context, null, new NodeList(edge).cursor());
	}
	
}
