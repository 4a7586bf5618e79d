/*
 * Creates a drawable node shape for the given rectangular bounds.
 */
package app.diagram;

import java.awt.geom.Rectangle2D;

interface RectangleFactory {

	Drawable createNode(Rectangle2D bounds);
	
}
