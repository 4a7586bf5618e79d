/*
 * Keeps the outer extent of a node's ancestor groups across a change, and selects or deletes
 * items. saveBounds records the bounding box of each ancestor reported by the graph model.
 * restoreBounds later turns each box into insets around that group's current content bounds, so it
 * must follow saveBounds. clear discards the snapshot. deleteItems sets every item's state to 1,
 * then sets state 0 on the given nodes, all their ancestors and the given links, and finally calls
 * updateView(3). deleteNode, deleteEdge and deleteItem all route through deleteItems.
 */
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

class BoundsSnapshot {

	/**
	 * Maps each ancestor to its bounding box, nearest parent first because of insertion order;
	 * null when nothing was saved.
	 */
	private Map savedBounds;

	void saveBounds(Graph g, Edge node){
		final boolean flowFlag = CanvasItem.flowFlag;
		// Reset first, so a node without a model or without a parent leaves restoreBounds with
		// nothing to do.
		savedBounds = null;
		GraphModel model = g.getGraphModel();
		if (model != null) {
			Edge parent = model.getParentNode(node);
			while (parent != null) {
				if (savedBounds == null) {
					// Created lazily, so savedBounds stays null for a top-level node.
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
				BoundsFeature feature = item.getBoundsFeature();
				if (feature != null) {
					Rectangle2D saved = (Rectangle2D)e.getValue();
					Rectangle2D content = feature.getContentBounds();
					// Each inset is how far the saved box reaches past the current content on that
					// side, clamped at 0 so grown content gets no negative padding; e.g. saved x
					// 0..100 and content x 10..80 give left 10 and right 20.
					double left = Math.max(0, content.getX() - saved.getX());
					double top = Math.max(0, content.getY() - saved.getY());
					double right = Math.max(0, saved.getMaxX() - content.getMaxX());
					double bottom = Math.max(0, saved.getMaxY() - content.getMaxY());
					app.geom.Rect r = new app.geom.Rect(top, left, bottom, right);
					feature.setInsets(r);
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
	
	void selectEdge(Graph g, Node link) {
		g.selectEdges(new NodeList(link).cursor());
	}
	
	/**
	 * Selects the node together with every ancestor the graph model reports; without a model only
	 * the node is selected.
	 */
	void selectWithAncestors(Graph g, Edge node) {
		final boolean flowFlag = CanvasItem.flowFlag;
		EdgeList toSelect = new EdgeList(node);
		GraphModel model = g.getGraphModel();
		if (model != null) {
			Edge parent = model.getParentNode(node);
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

	void deleteItems(ActionContext c, EdgeCursor nodes, NodeCursor links) {
		final boolean flowFlag = CanvasItem.flowFlag;
		Graph g = c.getGraph();
		// Baseline state for all items; only the items picked out below are moved to state 0.
		g.setAllStates((byte)1);
		// Either cursor may be null or already exhausted, in which case that kind of item is
		// skipped.
		if (nodes != null && nodes.ok()) {	
			GraphModel model = g.getGraphModel();
			if (model == null) {
				do {
					g.getRealizer(
						nodes.current()
					).setState((byte)0);
					nodes.next();
					if (flowFlag) {
						return;
					}
				}
				while (nodes.ok() && !flowFlag);
			}
			else {
				// Holds nodes already set to state 0; seeding it with null makes marked.add fail
				// at the root, so the climb stops there just as at an ancestor already handled.
				Set marked = new HashSet();
				marked.add(null);
				while(nodes.ok()) {
					Edge parent, child = nodes.current();
					do {
						// Trace: nodes A and B share parent P; A marks A and then P; the climb
						// stops at null; B marks B and stops at P, which is already in the set.
						if (marked.add(parent = child)) {
							g.getRealizer(
								parent
							).setState((byte)0);
							child = model.getParentNode(parent);
							if (flowFlag) {
								break;
							}
							continue;
						}
						// Climb finished, because either the root or an already marked ancestor
						// was reached, so advance to the next given node.
						nodes.next();
						break;
					}
					while(!flowFlag);
					if (flowFlag) {
						break;
					}
				}
			}
		}
		if (links != null && links.ok()) {	
			do {
				g.getEdgeRealizer(
					links.current()
				).setState((byte)0);
				links.next();
				if (flowFlag) {
					return;
				}
			}
			while(links.ok() && !flowFlag);
		}
		c.updateView(3);
	}	
	
	/**
	 * Dispatches on item type; a NodeItem is handled as a node and returns before the EdgeItem
	 * check.
	 */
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
