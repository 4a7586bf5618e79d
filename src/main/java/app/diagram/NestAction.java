/*
 * Nests the selected nodes through the graph model and then selects the previous selection again.
 * nestSelection filters the selection through isNestable. When any nodes remain and the model is
 * not locked, it runs createContainer, nest and onContainerCreated in one update batch. The two
 * hooks let subclasses supply and post-process container edges. Nothing happens when the graph has
 * no model.
 */
package app.diagram;

import app.treeview.GraphModel;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.NodeList;
import java.awt.event.ActionEvent;

public class NestAction extends GraphAction {

	public NestAction() {
		this(null);
	}
	
	public NestAction(ActionContext context) {
		super(ActionKeys.NEST.toString(), context);
	}

	public void actionPerformed(ActionEvent e) {
		ActionContext d = getView(e);
		if(d != null) {
			nestSelection(d);
			d.getGraph().updateViews();
		}
	}

	public void nestSelection(ActionContext d) {
		final boolean flowFlag = CanvasItem.flowFlag;
		Graph g = d.getGraph();
		GraphModel m;
		if ((m = getModel(g)) == null) {
			return;
		}

		EdgeList selectedNodes = new EdgeList();
		EdgeCursor ec = g.getSelectedNodes();
		while (ec.ok()) {
			Edge node = ec.current();
			if (flowFlag) {
				return;
			}
			if (isNestable(g, node)) {
				selectedNodes.add(node);
			}
			ec.next();
			if (flowFlag) {
				break;
			}
		}

		// Backup the selection
		EdgeList reselection;
		EdgeCursor reselectionCursor;
		// Copied before the model changes, so the same nodes can be selected again after nesting.
		reselection = new EdgeList(g.getSelection());

		// A locked model or an empty filtered list skips nesting but still reselects.
		if (!selectedNodes.isEmpty() && (!m.isLocked(g))) {
			g.beginUpdate();
			try {
				NodeList container = createContainer(selectedNodes, g);
				m.nest(g, selectedNodes);
				onContainerCreated(container, g);
			} finally {
				g.endUpdate();
			}
		}

		reselectionCursor = reselection.cursor();
		do {
			if (!reselectionCursor.ok()) {
				return;
			}
			Edge n = reselectionCursor.current();
			// Reselection happens only when shouldSelect allows it.
			if (shouldSelect()) {
				g.setSelected(n, true);
			}
			reselectionCursor.next();
		} while (!flowFlag);
	}

	protected boolean isNestable(Graph g, Edge n) {
		return g.isSelected(n);
	}

	/**
	 * Hook for subclasses; returns an empty list by default.
	 */
	protected NodeList createContainer(EdgeList nodes, Graph g) {
		return new NodeList();
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	protected void onContainerCreated(NodeList newNodesContainers, Graph g) {
	}

}
