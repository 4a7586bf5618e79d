/*
 * Writes a graph image through a javax.imageio ImageWriter. It offers viewport, image and tiling
 * options; writeGraph applies them to a separate export context. During the write, the graph
 * points at that context, which carries the view's state and viewport, and the background is
 * either cleared or borrowed from the view. Afterwards, the graph is handed back to the view
 * context.
 */
package app.export;

import app.diagram.ActionContext;
import app.diagram.Background;
import app.diagram.Graph;
import app.diagram.ViewBackground;
import app.graph.io.ImageFormat;
import app.graph.io.ImageIOWriter;
import app.lookup.NodeGroup;
import ui.imagechooser.PropertyTable;

import java.awt.Color;

import javax.imageio.ImageWriter;

public class ImageIOExporter extends ImageOutputHandler {
   private static final String IMAGEIO_OUTPUT_KEY = "IMAGEIO_OUTPUT";
   private static final String ANTIALIASING_KEY = "ANTIALIASING";
   private static final String TRANSPARENT_BACKGROUND_KEY = "TRANSPARENT_BACKGROUND";
   private static final String IMAGE_KEY = "IMAGE";
   private final ImageWriter writer;


   public ImageIOExporter(ImageWriter writer) {
      super(IMAGEIO_OUTPUT_KEY);
      this.writer = writer;
   }

   protected boolean isTransparentBackground() {
      return false;
   }

   /**
    * Options are grouped as VIEWPORT, IMAGE and TILING; antialiasing defaults to on.
    */
   protected PropertyTable createOutputOptions() {
      PropertyTable options = new PropertyTable(IMAGEIO_OUTPUT_KEY);
      options.addGroup("VIEWPORT");
      this.addViewportOptions(options);
      options.addGroup(IMAGE_KEY);
      options.put(ANTIALIASING_KEY, true);
      if(this.isTransparentBackground()) {
         // The transparency option exists only for subclasses that report support, such as the GIF
         // exporter, and defaults to off.
         options.put(TRANSPARENT_BACKGROUND_KEY, false);
      }

      this.addImageOptions(options);
      options.addGroup("TILING");
      this.addTilingOptions(options);
      return options;
   }

   protected ImageFormat createGraphWriter() {
      return new ImageIOWriter(this.writer);
   }

   /**
    * The graph is moved to the export context before any options are applied, and is moved back
    * only after the writer is closed.
    */
   protected void writeGraph() {
      int count = IOHandler.counter;
      ImageIOWriter imageWriter = (ImageIOWriter)this.getGraphWriter();
      Graph graph = this.getGraph();
      ActionContext exportContext = imageWriter.createContext(graph);
      ActionContext viewContext = this.getContext();
      graph.setContext(exportContext);
      this.copyViewState(exportContext, viewContext);
      exportContext.setViewport(viewContext.getViewport());
      PropertyTable options = this.getOutputOptions();
      imageWriter.setAntialiasing(options.getBoolean(ANTIALIASING_KEY));
      this.applyViewportOptions();
      this.applyTilingOptions();
      // Transparency needs both subclass support and the user's option, since the option is absent
      // otherwise.
      boolean transparent = this.isTransparentBackground() && options.getBoolean(TRANSPARENT_BACKGROUND_KEY);
      imageWriter.setTransparentBackground(transparent);
      Background background = viewContext.getBackground();

      write:
      {
         if(transparent) {
            ViewBackground clearBackground = new ViewBackground(exportContext);
            // A white background with alpha 0 keeps the pixels behind the graph transparent.
            clearBackground.setColor(new Color(255, 255, 255, 0));
            exportContext.setBackground(clearBackground);
            super.writeGraph();
            if(count == 0) {
               break write;
            }
         }

         if(background instanceof ViewBackground) {
            // borrow the view's background for the export context while writing
            ViewBackground viewBackground = (ViewBackground)background;
            // The view's background object is lent to the export context and must be pointed back
            // at the view context afterwards, or the view would keep painting against the export
            // context.
            viewBackground.setContext(exportContext);
            exportContext.setBackground(viewBackground);
            super.writeGraph();
            viewBackground.setContext(viewContext);
            if(count != 0) {
               super.writeGraph();
            }
         } else {
            super.writeGraph();
         }
      }

      // Once the writer is closed, the graph is restored to the view context.
      this.closeWriter(imageWriter);
      graph.removeContext(graph.getDefaultContext());
      graph.setContext(viewContext);
      if(NodeGroup.flag != 0) {
         ++count;
         IOHandler.counter = count;
      }

   }
}
