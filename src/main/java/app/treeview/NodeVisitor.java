package app.treeview;

import app.lookup.Edge;

/**
 * Single-method callback that receives one Edge per visitNode call.
 */
public interface NodeVisitor {

	/**
	 * Processes an edge.
	 * 
	 * @param node the edge
	 */
	public void visitNode(final Edge node);
}
