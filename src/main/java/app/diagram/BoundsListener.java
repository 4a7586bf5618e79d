/*
 * Callback told an item's bounds changed, given the bounds before the change.
 */
package app.diagram;

import java.awt.geom.Rectangle2D;

public interface BoundsListener {
	
	void boundsChanged(CanvasItem item, Rectangle2D previous);

}
