/*
 * Supplies ImageFormat with a GIF encoder, an ARGB pixel buffer and a view whose background is
 * fully transparent, so the exported picture can keep transparent areas.
 */
package app.graph.io;

import app.diagram.ActionContext;
import app.diagram.Graph;
import app.diagram.ViewBackground;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageWriter;

/**
 * GraphExporter exporting graph data into a pixel-oriented GIF picture file. 
 */
public class GifFormat extends ImageFormat {

	public String getDescription() {
		return "GIF Format";
	}
	
	public String getExtension() {
		return "gif";
	}
	
	protected void writeImage(BufferedImage img, OutputStream out) throws IOException {
		// A null writer means no GIF encoder is available, and that case falls through to the
		// IOException thrown below.
		ImageWriter w = ImageIOSupport.getImageWriter("gif");
		if(w != null) {
			try {
				ImageIOSupport.write(w, img, out, null);
			} catch(IOException ex) {
				throw ex;
			}
			if(!GraphExporter.cancelled) return;
		}
		throw new IOException(ImageIOSupport.getMissingWriterMessage("gif"));
	}
	
	protected BufferedImage createImage(int width, int height) {
		// ARGB keeps an alpha channel, so the transparent background set in createView survives
		// into the image.
		return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * Returns a view with a transparent background to be used by this exporter.
	 */
	public ActionContext createView(Graph graph) {
		ActionContext view = super.createView(graph);
		ViewBackground bg = new ViewBackground(view);
		bg.setColor(new Color(255, 255, 255, 0));
		view.setBackgroundRenderer(bg);
		return view;
	}
}
