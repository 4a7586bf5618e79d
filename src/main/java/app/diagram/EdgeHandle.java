package app.diagram;

import app.geom.Coordinate;

/**
 * A handle that can be used to change the bends of an edge.
 */
public final class EdgeHandle extends Handle
{

	private Bend owner;

	public EdgeHandle(Bend info, Coordinate p, byte type) {
		super(p, type);
		owner = info;
	}

	public Bend getTarget(){
		return owner;
	}
	
	
	public void handleMove(double dx, double dy) {
		// The bend takes the adjusted position directly, not an offset from a node center as
		// NodeHandle uses.
		owner.moveTo(adjustX(dx), adjustY(dy));
	}
	
}
