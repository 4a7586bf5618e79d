package app.graph.io;

import app.diagram.ActionContext;
import app.diagram.Graph;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * GraphExporter for pixel image formats. It paints an export view of the graph into an image and
 * hands the image to the subclass to encode. Images cannot be read back into a graph.
 */
public abstract class ImageFormat extends GraphExporter {
	
	private ActionContext view;
	
	/**
	 * Images hold no graph data, so reading always fails.
	 */
	public void readStream(Graph graph, InputStream in) throws IOException {
		throw new IOException(getDescription() + " cannot be read into a graph");
	}
	
	/**
	 * Paints the graph through the export view made by createContext, or through a new view
	 * showing the whole graph when there is none for this graph, and writes the image.
	 */
	public void writeStream(Graph graph, OutputStream out) throws IOException {
		ActionContext target = view;
		if(target == null || target.getGraph() != graph) {
			target = createView(graph);
			ExportSettings settings = new ExportSettings();
			settings.setGraph(graph);
			settings.applyTo(target);
		}
		Dimension size = target.getViewSize();
		BufferedImage img = createImage(Math.max(1, size.width), Math.max(1, size.height));
		Graphics2D g = img.createGraphics();
		try {
			prepare(g);
			paint(target, g);
		} finally {
			g.dispose();
		}
		writeImage(img, out);
	}
	
	/**
	 * Returns a new view of the graph used for export.
	 */
	public ActionContext createView(Graph graph) {
		ActionContext view = new ActionContext();
		view.setGraph(graph);
		return view;
	}
	
	/**
	 * Makes the export view through createView and keeps it for the following writes.
	 */
	public ActionContext createContext(Graph graph) {
		view = createView(graph);
		return view;
	}
	
	/**
	 * Returns the export view kept by createContext, or null.
	 */
	public ActionContext getView() {
		return view;
	}
	
	/**
	 * Forgets the export view.
	 */
	public void close() {
		view = null;
	}
	
	/**
	 * Creates the image the view is painted into; opaque RGB by default.
	 */
	protected BufferedImage createImage(int width, int height) {
		return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}
	
	/**
	 * Sets up the graphics before painting; does nothing by default.
	 */
	protected void prepare(Graphics2D g) {
	}
	
	/**
	 * Paints the view's background and graph into the graphics.
	 */
	protected void paint(ActionContext view, Graphics2D g) {
		throw new UnsupportedOperationException("to do: graph io");
	}
	
	/**
	 * Encodes the image in this format.
	 */
	protected abstract void writeImage(BufferedImage img, OutputStream out) throws IOException;
}
