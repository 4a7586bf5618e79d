package app.graph.io;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageWriterSpi;

/**
 * ImageFormat that encodes through a given javax.imageio writer, with switches for antialiasing
 * and a transparent background.
 */
public class ImageIOWriter extends ImageFormat {
	
	private final ImageWriter writer;
	private boolean antialiasing;
	private boolean transparentBackground;
	
	public ImageIOWriter(ImageWriter writer) {
		this.writer = writer;
	}
	
	/**
	 * Returns the description of the writer's provider.
	 */
	public String getDescription() {
		ImageWriterSpi spi = writer.getOriginatingProvider();
		return spi != null ? spi.getDescription(Locale.getDefault()) : "ImageIO format";
	}
	
	/**
	 * Returns the first file suffix of the writer's provider, or an empty string.
	 */
	public String getExtension() {
		ImageWriterSpi spi = writer.getOriginatingProvider();
		String[] suffixes = spi != null ? spi.getFileSuffixes() : null;
		return suffixes != null && suffixes.length > 0 ? suffixes[0] : "";
	}
	
	public void setAntialiasing(boolean antialiasing) {
		this.antialiasing = antialiasing;
	}
	
	public void setTransparentBackground(boolean transparentBackground) {
		this.transparentBackground = transparentBackground;
	}
	
	/**
	 * The image has an alpha channel only when the background is transparent.
	 */
	protected BufferedImage createImage(int width, int height) {
		int type = transparentBackground ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
		return new BufferedImage(width, height, type);
	}
	
	protected void prepare(Graphics2D g) {
		Object value = antialiasing ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, value);
	}
	
	protected void writeImage(BufferedImage img, OutputStream out) throws IOException {
		ImageIOSupport.write(writer, img, out, null);
	}
}
