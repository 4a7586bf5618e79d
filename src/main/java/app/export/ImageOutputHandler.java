package app.export;

import app.diagram.ActionContext;
import app.graph.io.ExportSettings;
import app.graph.io.ImageFormat;
import ui.imagechooser.PropertyTable;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Output handler for image formats. It keeps the output options, sizes the writer's export view
 * from them and writes the graph through that view.
 */
public abstract class ImageOutputHandler extends IOHandler {
   private static final String CLIP_VIEW_KEY = "CLIP_VIEW";
   private static final String TILED_KEY = "TILED";
   private static final String TILE_WIDTH_KEY = "TILE_WIDTH";
   private static final String TILE_HEIGHT_KEY = "TILE_HEIGHT";
   private PropertyTable outputOptions;
   private final ExportSettings exportSettings = new ExportSettings();

   protected ImageOutputHandler(String name) {
      super(name);
   }

   /**
    * Builds the options shown to the user, grouped in sections.
    */
   protected abstract PropertyTable createOutputOptions();

   protected abstract ImageFormat createGraphWriter();

   /**
    * Returns the output options, made by createOutputOptions() on first use.
    */
   public PropertyTable getOutputOptions() {
      if(this.outputOptions == null) {
         this.outputOptions = this.createOutputOptions();
      }

      return this.outputOptions;
   }

   /**
    * Returns the size, margin and scale settings that applyViewportOptions() uses.
    */
   public ExportSettings getExportSettings() {
      return this.exportSettings;
   }

   /**
    * Adds the choice between the whole graph (the default) and the current view.
    */
   protected void addViewportOptions(PropertyTable options) {
      options.put(CLIP_VIEW_KEY, false);
   }

   /**
    * The base handler adds no image options of its own; subclasses add theirs before calling it.
    */
   protected void addImageOptions(PropertyTable options) {
   }

   /**
    * Adds the switch for writing the image in tiles, which starts off, and the tile size in pixels.
    */
   protected void addTilingOptions(PropertyTable options) {
      options.put(TILED_KEY, false);
      options.put(TILE_WIDTH_KEY, 500);
      options.put(TILE_HEIGHT_KEY, 500);
   }

   /**
    * Gives the target view the zoom, size and view point of the source view.
    */
   protected void copyViewState(ActionContext target, ActionContext source) {
      if(source == null) {
         return;
      }

      Dimension size = source.getViewSize();
      Point viewPoint = source.getViewPoint();
      target.setZoom(source.getZoom());
      target.setSize(size.width, size.height);
      target.setViewPoint(viewPoint.x, viewPoint.y);
   }

   /**
    * Sizes the writer's export view for the whole graph or for the current view.
    */
   protected void applyViewportOptions() {
      ImageFormat format = (ImageFormat)this.getGraphWriter();
      ExportSettings settings = this.getExportSettings();
      boolean clipView = this.getOutputOptions().getBoolean(CLIP_VIEW_KEY) && this.getContext() != null;
      settings.setClipMode(clipView ? ExportSettings.CLIP_VIEW : ExportSettings.CLIP_GRAPH);
      settings.setGraph(this.getGraph());
      settings.setView(this.getContext());
      settings.applyTo(format.getView());
   }

   /**
    * Gives the writer the tile size when tiling is on, else none, so it writes one image.
    */
   protected void applyTilingOptions() {
      ImageFormat format = (ImageFormat)this.getGraphWriter();
      PropertyTable options = this.getOutputOptions();
      if(options.getBoolean(TILED_KEY)) {
         format.setTileSize(((Number)options.getOption(TILE_WIDTH_KEY)).intValue(), ((Number)options.getOption(TILE_HEIGHT_KEY)).intValue());
      } else {
         format.setTileSize(0, 0);
      }
   }

   /**
    * Releases the writer's export view after writing.
    */
   protected void closeWriter(ImageFormat writer) {
      writer.close();
   }
}
