package app.graph.io.graphml.core;

import app.diagram.Graph;

import org.w3c.dom.Element;

/**
 * Reads and writes extra data of the graph's vertices and links in their GraphML elements.
 */
public interface GraphMLHandler {

	/**
	 * Adds the handler's data for a vertex or link to its element.
	 */
	public void writeData(Graph graph, Object item, Element element);

	/**
	 * Reads the handler's data for a vertex or link from its element.
	 */
	public void readData(Graph graph, Object item, Element element);
}
