package app.graph.io;

import app.diagram.ActionContext;
import app.diagram.Graph;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * GraphExporter for pixel image formats. It paints an export view of the graph into an image and
 * hands the image to the subclass to encode. Images cannot be read back into a graph.
 */
public abstract class ImageFormat extends GraphExporter {
	
	private ActionContext view;
	private int tileWidth;
	private int tileHeight;
	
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
		ActionContext target = exportView(graph);
		Dimension size = target.getViewSize();
		writeImage(render(target, 0, 0, size.width, size.height), out);
	}
	
	/**
	 * Writes the image to the file or, when a tile size is set, each tile of it to a file of its
	 * own, named with its row and column before the suffix (name_row_column.suffix).
	 */
	public void writeFile(Graph graph, String fileName) throws IOException {
		if(tileWidth <= 0 || tileHeight <= 0) {
			super.writeFile(graph, fileName);
			return;
		}
		ActionContext target = exportView(graph);
		Dimension size = target.getViewSize();
		int dot = fileName.lastIndexOf('.');
		if(dot <= fileName.lastIndexOf(File.separatorChar)) {
			dot = fileName.length();
		}
		for(int y = 0, row = 0; y < Math.max(1, size.height); y += tileHeight, row++) {
			for(int x = 0, column = 0; x < Math.max(1, size.width); x += tileWidth, column++) {
				BufferedImage img = render(target, x, y, Math.min(tileWidth, size.width - x), Math.min(tileHeight, size.height - y));
				OutputStream out = new FileOutputStream(fileName.substring(0, dot) + "_" + row + "_" + column + fileName.substring(dot));
				try {
					writeImage(img, out);
				} finally {
					out.close();
				}
			}
		}
	}
	
	/**
	 * Sets the size of the tiles that writeFile writes; 0 writes one image.
	 */
	public void setTileSize(int width, int height) {
		tileWidth = width;
		tileHeight = height;
	}
	
	private ActionContext exportView(Graph graph) {
		ActionContext target = view;
		if(target == null || target.getGraph() != graph) {
			target = createView(graph);
			ExportSettings settings = new ExportSettings();
			settings.setGraph(graph);
			settings.applyTo(target);
		}
		return target;
	}
	
	/**
	 * Paints the part of the view from (x, y) of the given size into a new image.
	 */
	private BufferedImage render(ActionContext target, int x, int y, int width, int height) {
		BufferedImage img = createImage(Math.max(1, width), Math.max(1, height));
		Graphics2D g = img.createGraphics();
		try {
			prepare(g);
			g.translate(-x, -y);
			paint(target, g);
		} finally {
			g.dispose();
		}
		// GIF, the format written with an alpha channel, keeps a pixel only clear or opaque:
		// smoothed edges at least half opaque are made opaque, so thin links stay visible
		if(img.getColorModel().hasAlpha()) {
			for(int py = 0; py < img.getHeight(); py++) {
				for(int px = 0; px < img.getWidth(); px++) {
					int argb = img.getRGB(px, py);
					if(argb >>> 24 >= 0x80) {
						img.setRGB(px, py, argb | 0xff000000);
					}
				}
			}
		}
		return img;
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
	 * Lets the view paint its background, graph and drawables; a transparent background leaves the
	 * new image clear.
	 */
	protected void paint(ActionContext view, Graphics2D g) {
		view.paint(g);
	}
	
	/**
	 * Encodes the image in this format.
	 */
	protected abstract void writeImage(BufferedImage img, OutputStream out) throws IOException;
}
