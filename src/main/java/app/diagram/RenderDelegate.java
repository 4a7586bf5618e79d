/*
 * Each draw overload passes its graphics, state and realizer straight to the painter's paintEdge
 * or paintNode. The package constructor accepts a PainterAccess but stores only the painter.
 */
package app.diagram;

import java.awt.Graphics2D;

/**
 * Forwards paint calls to the owning painter.
 */
/*default*/ final class RenderDelegate implements PaintTarget {

	private final GraphPainter owner;

	private RenderDelegate(GraphPainter owner) {
		this.owner = owner;
	}

	public void draw(Graphics2D g,
					 int state,
					 EdgeRealizer r) {
		owner.paintEdge(g, state, r);
	}

	public void draw(Graphics2D g,
					 int state,
					 CanvasItem n) {
		owner.paintNode(g, state, n);
	}

	RenderDelegate(GraphPainter owner, PainterAccess access) {
		this(owner);
	}
}
