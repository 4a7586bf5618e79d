/*
 * Image exporter using the first ImageIO writer for the "gif" suffix, with transparency offered.
 */
package app.export;

import javax.imageio.ImageIO;

public class GifExporter extends ImageIOExporter {
   public GifExporter() {
      super(ImageIO.getImageWritersBySuffix("gif").next());
   }

   protected boolean isTransparentBackground() {
      return true;
   }
}
