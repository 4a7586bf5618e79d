package app.diagram;

import app.geom.Coordinate;

/**
 * A handle that can be used to change the end point of an edge.
 */
public class NodeHandle extends Handle {

	private Port owner;

	public NodeHandle(Port info, Coordinate p, byte type) {
		super(p, type);
		owner = info;
	}
	
	public Port getTarget(){
		return owner;
	}
	
	public void handleMove(double dx, double dy) {
		EdgeRealizer er = owner.getOwner();
		CanvasItem n;
		// The identity check picks the node at this port's end: the source when this is the source
		// port, otherwise the target.
		if (er.getSourcePort() == owner) {
			n = er.getSourceRealizer();
			if (CanvasItem.flowFlag) {
				n = er.getTargetRealizer();
			}
		}
		else {
			n = er.getTargetRealizer();
		}
		double centerX = n.getCenterX(),
			   centerY = n.getCenterY();
		// Port offsets are relative to that node's center, so the center is subtracted from the
		// adjusted handle position.
		owner.setOffsets(adjustX(dx) - centerX, adjustY(dy) - centerY);
	}
}
