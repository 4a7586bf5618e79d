/*
 * Drop target that previews a dragged canvas item on the view and places it on drop. dragEnter
 * gets the item from the owner's drop handler and converts the pointer to world coordinates. When
 * preview or snapping is enabled, it puts a copy into the preview graph, then shows the indicator
 * and starts snapping. dragOver moves the copy and the indicator. drop snaps the point, tears the
 * drag drawables down and asks the owner to drop the original item. dragExit only tears down.
 * dropPoint and origin are recorded at dragEnter and used to offset every later position.
 */
package app.diagram;

import app.geom.Coordinate;
import app.lookup.Edge;
import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

/*default*/ class DropTargetHandler implements DropTargetListener {

	private ViewUpdater interaction;
	private final ActionContext view;
	private final DropSupport owner;
	//The node to be dropped
	private CanvasItem draggedNode;
	/**
	 * Center of the preview copy at dragEnter; later positions keep its offset from dropPoint.
	 */
	private Point2D.Double origin;
	/**
	 * World coordinates of the pointer at dragEnter.
	 */
	private Point2D.Double dropPoint;
	private DragPreview dragHelper;
	private Drawable dragTarget;
	/**
	 * Taken from the view's grid snapping at dragEnter, and only when the indicator is enabled.
	 */
	private boolean snapToGrid;
	private final DropTargetIndicator layout;

	public DropTargetHandler(DropSupport owner, ActionContext view) {
		this.owner = owner;
		this.view = view;

		dropPoint = new Point2D.Double();
		// A single ViewUpdater holds the preview, indicator and snap drawables, and update() is
		// called on it after each drag change.
		interaction = new ViewUpdater(view);
		dragHelper = new DragPreview(this);
		layout = owner.getIndicator();
		dragTarget = layout.createDrawable();
		interaction.add(dragHelper);
		interaction.add(dragTarget);
		interaction.add(DropSupport.getSnapContext(owner).getDrawable());
		origin = new Point2D.Double();
	}

	public void dragEnter(DropTargetDragEvent e) {
		// Reset per drag so the previous drag's grid setting does not carry over.
		snapToGrid = false;
		CanvasItem node = (CanvasItem)DropSupport.getDropHandler(owner).getRealizer(e);
		// A null item means the drag holds nothing the drop handler can place, so the event is
		// otherwise ignored.
		if (node != null) {

			validateDrag(e);
			Point p = e.getLocation();
			dropPoint.x = view.toWorldX(p.x);
			dropPoint.y = view.toWorldY(p.y);
			
			//Add the new node to the view
			if (owner.previewEnabled || owner.snappingEnabled) {
				Graph g = dragHelper.graph;
				// The preview graph is cleared and given a copy, so moving the preview never
				// changes the item that will be dropped.
				g.clear();
				node = node.copy();

				node.setCenter(dropPoint.x, dropPoint.y);
				Edge newNode = g.createNode(node);
				draggedNode = g.getRealizer(newNode);
				// Read back from the realizer the graph created, rather than assumed equal to
				// dropPoint.
				origin.x =  draggedNode.getCenterX();
				origin.y =  draggedNode.getCenterY();
				if (CanvasItem.flowFlag) {
					origin.x = dropPoint.x;
					origin.y = dropPoint.y;
				}
			}
			else {
				origin.x = dropPoint.x;
				origin.y = dropPoint.y;
			}

			//Add the dragHelper to the view
			if (owner.previewEnabled) {
				view.addDrawable(dragHelper);
			}
			if (owner.isIndicatorEnabled()) {
				snapToGrid = DropSupport.isGridSnapping(view);
				if (canDrop()) {
					layout.update(view, dropPoint.x, dropPoint.y, dragTarget);
					// Removed before adding so the indicator is not added twice when a drag enters
					// again.
					view.removeDrawable(dragTarget);
					view.addDrawable(dragTarget);
				}
			}

			if (owner.snappingEnabled) {
				ArrayList nodes = new ArrayList(1);
				// draggedNode is set here, because snapping also takes the copy branch above.
				nodes.add(draggedNode.getNode());
				DropSupport.getSnapContext(owner).initialize(view);
				DropSupport.getSnapContext(owner).initializeDrag(
						new Coordinate(dropPoint.x, dropPoint.y), nodes,
						Collections.EMPTY_LIST, Collections.EMPTY_SET,
						app.util.GeometryUtil.fromRectangle(new Rectangle2D.Double(draggedNode.getX(), draggedNode.getY(), draggedNode.getWidth(), draggedNode.getHeight())));
				interaction.update();
			}
		}
	}

	/**
	 * Rejects the drag when the drop handler refuses it; an accepted drag is left unanswered here.
	 */
	private void validateDrag(DropTargetDragEvent e) {
		if (!DropSupport.getDropHandler(owner).acceptDrag(e)) {
			e.rejectDrag();
		}
	}

	public void drop(DropTargetDropEvent e) {
		final boolean flowFlag = CanvasItem.flowFlag;

		Point p = e.getLocation();
		double x = view.toWorldX(p.x),
			   y = view.toWorldY(p.y);
		Coordinate point = owner.snappingEnabled ?
			DropSupport.getSnapContext(owner).snap(new Coordinate(x, y)) :
			new Coordinate(x, y);
		if (flowFlag) {
			point = new Coordinate(x, y);
		}

		// Teardown happens before the accept check, so a rejected drop also leaves no preview or
		// snapping state behind.
		resetDragState();

		//Check whether the drop can succeed
		if (!DropSupport.getDropHandler(owner).acceptDrop(e)) {
			e.rejectDrop();
			return;
		}

		try {
			e.acceptDrop(e.getDropAction());

			CanvasItem node = (CanvasItem)DropSupport.getDropHandler(owner).getRealizer(e);

			if (node != null) {
				double tx = x, ty = y;
				if (owner.previewEnabled || owner.snappingEnabled) { //<- draggedNode added to view
					// Keeps the pointer-to-center offset seen at dragEnter; e.g. origin (105,50),
					// dropPoint (100,50) and snapped point (200,80) give (205,80).
					tx = origin.x + point.x - dropPoint.x;
					ty = origin.y + point.y - dropPoint.y;
					if (flowFlag) {
						tx = x;
						ty = y;
					}
				}

				// The raw pointer is passed as drop location only under grid snapping; otherwise
				// it is cleared with null.
				DropSupport.setDropLocation(view, snapToGrid ? new Coordinate(x, y) : null);
				//Try to drop the node
				if (owner.dropNode(view, node, tx, ty)) {
					e.dropComplete(true);
					owner.nodeDropped(view);
					if (flowFlag) {
						e.dropComplete(false);
						e.dropComplete(false);
					}
				}
				else {
					e.dropComplete(false);
					if (flowFlag) {
						e.dropComplete(false);
					}
				}
			}
			else {
				e.dropComplete(false);
			}
		}
		catch(RuntimeException ex) {
			// A runtime failure still completes the drop as failed before it propagates.
			e.dropComplete(false);
			throw ex;
		}
	}

	private void resetDragState() {
		view.removeDrawable(dragTarget);
		view.removeDrawable(dragHelper);
		view.getGraph().updateViews();
		if (owner.snappingEnabled) {
			DropSupport.getSnapContext(owner).cleanUp();
			interaction.update();
		}
	}

	public void dragExit(DropTargetEvent e) {
		resetDragState();
	}

	public void dropActionChanged(DropTargetDragEvent e) {
		validateDrag(e);
	}

	public void dragOver(DropTargetDragEvent e) {
		//Update the position of the dragged node
		final CanvasItem dragged = draggedNode;
		// helperDraw moves the preview copy and modelDraw moves the indicator; with neither, the
		// drag is only revalidated.
		boolean helperDraw = owner.previewEnabled && dragged != null;
		boolean modelDraw = canDrop();
		if (helperDraw || modelDraw) {
			Point p = e.getLocation();
			double x = view.toWorldX(p.x),
				   y = view.toWorldY(p.y);
			Coordinate point = helperDraw ?
				owner.snappingEnabled ?
				DropSupport.getSnapContext(owner).snap(new Coordinate(x, y)) :
				new Coordinate(x, y)
				:
				null;
			if (helperDraw && CanvasItem.flowFlag) {
				point = new Coordinate(x, y);
			}

			// Under grid snapping the indicator keeps the raw pointer; otherwise it follows the
			// snapped point. point is null when only the indicator moves.
			if (!snapToGrid  && point != null) {
				x = point.x;
				y = point.y;
			}
			if (helperDraw) {
				dragged.setCenter(origin.x + point.x - dropPoint.x,
						  origin.y + point.y - dropPoint.y);
			}
			if (modelDraw) {
				layout.update(view, x, y, dragTarget);
			}
			interaction.update();
		}
		validateDrag(e);
	}

	private boolean canDrop() {
		return layout.isEnabled();
	}

}
