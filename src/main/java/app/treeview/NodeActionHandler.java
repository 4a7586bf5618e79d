/*
 * Mouse toggle that runs a canvas action when a node in the view is clicked. A click inside the
 * view on a target whose group the GraphModel knows runs the default action for an expanded
 * target, or the group action for a group node, and then deactivates. Any event outside the view
 * deactivates at once. Actions come from the component's ActionMap, with a new ActionFactory's
 * actions as the fallback.
 */
package app.treeview;

import app.diagram.ActionContext;
import app.diagram.ActionFactory;
import app.diagram.BaseToggle;
import app.diagram.CanvasItem;
import app.diagram.Graph;
import app.diagram.LayoutItem;
import app.lookup.Edge;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

public abstract class NodeActionHandler extends BaseToggle {

	private final CanvasItem view;
	private final ActionContext canvas;
	
	protected NodeActionHandler(CanvasItem view, ActionContext canvas) {
		this.view = view;
		this.canvas = canvas;
	}
	
	public boolean accepts(LayoutItem li) {
		return isInside(view, li.getX(), li.getY());
	}
	
	public void handle(LayoutItem li) {
		if (isInside(view, li.getX(), li.getY())) {
			if (li.getType() == MouseEvent.MOUSE_CLICKED) {
				Edge target = view.getTarget();
				// A target without a group, a graph without a GraphModel, or a group the model
				// doesn't contain is ignored, and the toggle stays active.
				if (target != null && target.getGroup() != null) {
					GraphModel graph = GraphModel.of(canvas.getGraph());
					if (graph == null) {
						return;
					}
					if (!graph.containsGroup(target.getGroup())) {
						return;
					}
					boolean acted = false;
					// An expanded target gets the default action even if it is also a group node.
					if (graph.isExpanded(target)) {
						runDefaultAction(target, graph);
						acted = true;
					} else if (graph.isGroupNode(target)) {
						runGroupAction(target, graph);
						acted = true;
					}
					// If neither action ran, the toggle stays active.
					if (acted) {
					    deactivate();
					}
				}
			}
		} else {
			deactivate();
		}
	}
	
	protected abstract boolean isInside(CanvasItem view,
			double x, double y);

	protected void runDefaultAction(Edge subject, GraphModel graph) {
		performAction(subject, ActionFactory.DEFAULT_ACTION, canvas);
	}
	
	protected void runGroupAction(Edge subject, GraphModel graph) {
		performAction(subject, ActionFactory.GROUP_ACTION, canvas);
	}
	
	private static void performAction(Edge target, 
			Object actionKey, ActionContext canvas) {
		Action action = findAction(actionKey, canvas);
		if (action != null) {
			// The target becomes the only selected item before the action fires, whose event names
			// just the canvas as source.
			if (target != null) {
				Graph graph = canvas.getGraph();
				graph.clearSelection();
				graph.setSelected(target, true);
			}
			action.actionPerformed(new ActionEvent(canvas,
					ActionEvent.ACTION_PERFORMED, ""));
		}
	}

	private static Action findAction(Object key, ActionContext canvas) {
		ActionMap map = canvas.getCanvasComponent().getActionMap();
		if (map != null) {
			Action result = map.get(key);
			if (result != null) {
				return result;
			}
		}
		// When the ActionMap is absent or lacks the key, a new ActionFactory is built for this
		// single lookup.
		return new ActionFactory(canvas).getActions().get(key);
	}
}
