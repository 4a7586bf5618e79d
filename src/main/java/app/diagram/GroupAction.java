/*
 * Groups the selected nodes under a new group node in the graph model. groupSelection collects the
 * nodes that pass isGroupable and hands them to createGroup. Inside one beginUpdate/endUpdate
 * batch, createGroup either creates an empty group at the view center, if that is enabled, or
 * creates a group under the nodes' nearest common ancestor. In the second case it reparents the
 * nodes, labels and closes the group, and sizes it around its inner graph. Nothing happens when
 * the graph has no model.
 */
package app.diagram;

import app.treeview.GraphModel;
import app.diagram.treeview.GroupRealizer;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

public class GroupAction  extends GraphAction {

	public GroupAction() {
		this(null);
	}

	/**
	 * Off by default; with no groupable nodes, no group is created and createGroup returns null.
	 */
	private boolean emptyGroupEnabled = false;
	
	public GroupAction(ActionContext context) {
		super(ActionKeys.GROUP.toString(), context);
	}

	public void actionPerformed(ActionEvent e) {
		ActionContext d =  getView(e);
		if(d!=null) {
			groupSelection(d);
			d.getGraph().updateViews();
		}
	}

	public void groupSelection(ActionContext d) {
		final boolean flowFlag = CanvasItem.flowFlag;
		Graph g = d.getGraph();
		if (getModel(g)!=null) {
			EdgeList selectedNodes= new EdgeList();
			EdgeCursor ec=g.getSelectedNodes();
			do {
				if (ec.ok()) {
					Edge node=ec.current();
					if (flowFlag) {
						break;
					}
					// isGroupable is the hook subclasses override to keep selected nodes out of
					// the group.
					if (isGroupable(g, node)) {
						selectedNodes.add(node);
					}
					ec.next();
				}
				else {
					break;
				}
			}
			while (!flowFlag);
						
			Edge groupNode = createGroup(selectedNodes, d);
			
			// The new group is selected only when shouldSelect allows it and a group was actually
			// created.
			if (shouldSelect()) {
				if (groupNode != null) {
					g.setSelected(groupNode, true);
				}
			}
		}
	}
	
	protected Edge createGroup(EdgeList nodes, ActionContext d) {
		Edge groupNode = null;
		Graph g = d.getGraph();
		g.beginUpdate();
		try {
			if (nodes.isEmpty()) {
				if (isEmptyGroupEnabled()) {
					groupNode = newGroupNode(d);
				}
			}
			else {
				groupNode = groupNodes(nodes, d);
			}
		}
		finally {
			// In finally, so the graph leaves update mode even if grouping throws.
			g.endUpdate();
		}
		return groupNode;
	}
	
	protected Edge newGroupNode(ActionContext d) {
		Graph g = d.getGraph();
		Edge groupNode = getModel(g).addGroupNode(g);
		// The new empty group is centred on the view's current center.
		g.setCenter(groupNode, d.getCenter().getX(), d.getCenter().getY());
		styleNode(groupNode, d);
		return groupNode;
	}
	
	protected Edge groupNodes(EdgeList nodes, ActionContext d) {
		Graph g = d.getGraph();
		GraphModel m = getModel(g);
		Edge newNode = m.createGroupNode(
			m.getNearestCommonAncestor(nodes));
		m.setParentNode(nodes, newNode);
		styleNode(newNode, d);
		
		CanvasItem item =
			g.getRealizer(newNode);
		// Frame reset to an empty rectangle before closing; adjustLabel later sizes the node from
		// its inner graph.
		item.setFrame(new Rectangle2D.Double());
		
		prepareNode(newNode, g);
		m.closeGroup(newNode);
		adjustLabel(g.getRealizer(newNode));			
		finishNode(newNode, g);
		return newNode;
	}
	
	/**
	 * Switches a BaseNode to its realizer 1 and marks it closed, then sizes the node to its inner
	 * graph's bounds plus a 5-unit margin on each side; inner bounds (20,30,100,40) give location
	 * (15,25) and size 110x50.
	 */
	protected void adjustLabel(CanvasItem item) {
		if(item instanceof BaseNode) {
			BaseNode bn = (BaseNode)item;
			CanvasItem label =
				bn.getRealizer(1);
			bn.setCurrentRealizer(label);
			item = label;
			if (label instanceof GroupRealizer &&
				!((GroupRealizer)label).isClosed()) {
				((GroupRealizer)label).setClosed(true);
				if (CanvasItem.flowFlag) {
					GroupRealizer l = (GroupRealizer)label;
					if (!l.isClosed()) {
						l.setClosed(true);
					}
				}
			}
		}
		else if (item instanceof GroupRealizer) {
			GroupRealizer l = (GroupRealizer)item;
			if (!l.isClosed()) {
				l.setClosed(true);
			}
		}
		Graph g = item.getGraph();
		Edge node = item.getNode();	
		Rectangle preferred =
			((Graph)g.getGraphModel().getInnerGraph(node)).getBounds();
		g.setSize(node, (int)(preferred.width + 10),
		   (int)(preferred.height + 10));
		g.setLocation(node, (int)(preferred.x - 5),
		   (int)(preferred.y - 5));
	}	
	
	protected void styleNode(Edge newNode, ActionContext d) {
		// For a BaseNode, realizer 0 gets the group label and realizer 1 the folder label; any
		// other realizer gets the group label as its own text.
		CanvasItem n =
			d.getGraph().getRealizer(newNode);
		if (n instanceof BaseNode) {			
			BaseNode bn = (BaseNode)n;
			CanvasItem header = bn.getRealizer(0);
			header.setText(
				getGroupLabel(newNode, d));
			CanvasItem label = bn.getRealizer(1);
			label.setText(
				getFolderLabel(newNode, d));
			if (!CanvasItem.flowFlag) {
				return;
			}
		}
		n.setText(getGroupLabel(newNode, d));
	}
	
	protected String getFolderLabel(Edge node, ActionContext d) {
		return "Folder";
	}

	protected String getGroupLabel(Edge subgraph, ActionContext d) {
		return "Group";
	}

	protected boolean isGroupable(Graph g, Edge node) {
		// By default only nodes currently selected are grouped.
		return g.isSelected(node);
	}

	public boolean isEmptyGroupEnabled() {
		return emptyGroupEnabled;
	}

	public void setEmptyGroupEnabled(boolean emptyGroupEnabled) {
		this.emptyGroupEnabled = emptyGroupEnabled;
	}

}
