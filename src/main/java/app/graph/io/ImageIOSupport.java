package app.graph.io;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Static helpers that find javax.imageio writers and write one image to a stream.
 */
public final class ImageIOSupport {
	
	private ImageIOSupport() {
	}
	
	/**
	 * Returns the first writer registered for the format name, or null when none is installed.
	 */
	public static ImageWriter getImageWriter(String format) {
		Iterator it = ImageIO.getImageWritersByFormatName(format);
		return it.hasNext() ? (ImageWriter) it.next() : null;
	}
	
	/**
	 * Writes the image to the stream. A null param uses the writer's defaults. The stream is
	 * flushed but not closed.
	 */
	public static void write(ImageWriter writer, BufferedImage img, OutputStream out, ImageWriteParam param)
		throws IOException {
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		if(ios == null) {
			throw new IOException("No image output stream for " + out);
		}
		try {
			writer.setOutput(ios);
			writer.write(null, new IIOImage(img, null, null), param);
			ios.flush();
		} finally {
			writer.setOutput(null);
			ios.close();
		}
		out.flush();
	}
	
	/**
	 * Returns the message for a format that has no writer.
	 */
	public static String getMissingWriterMessage(String format) {
		return "No ImageIO writer is installed for the format " + format;
	}
}
