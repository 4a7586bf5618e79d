/*
 * Paints nodes as rounded rectangles in stacked layers: a shadow halo, the fill, the outline, then
 * a translucent highlight over the upper-left area. When painting sloppily it draws plain integer
 * rectangles instead. Corner radius, shadow on/off and shadow colour are per-painter fields, read
 * through per-item hooks that subclasses can override. The highlight shape and its gradient share
 * one size computation, computeCornerSizes. Each layer restores the Graphics2D colour, stroke or
 * paint it changed.
 */
package app.diagram;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class ShadowNodePainter extends NodePainter implements NodePainterInterface {
   public static final String SHADOW_PAINTING_KEY = "y.view.ShadowNodePainter.SHADOW_PAINTING";
   /**
    * Used for the rounded corners, the shadow radius and the highlight geometry.
    */
   private double cornerRadius = 3.0D;
   private boolean shadowPainting = true;
   private Color shadowColor;

   public ShadowNodePainter() {
      this.shadowColor = ShadowHelper.DEFAULT_COLOR;
   }

   /**
    * Sloppy mode draws plain rectangles; otherwise all four layers are painted.
    */
   protected void paintNode(CanvasItem item, Graphics2D g, boolean sloppy) {
      if(sloppy) {
         this.paintPlain(item, g);
         if(!CanvasItem.traceFlag) {
            return;
         }
      }

      this.paintLayers(item, g);
   }

   /**
    * Bounds are truncated to int, so the plain rectangle can be up to one unit off the rounded
    * shape.
    */
   private void paintPlain(CanvasItem item, Graphics2D g) {
      Rectangle2D.Double bounds = item.getBoundsRect();
      if(this.shouldPaintFill(item, g)) {
         g.fillRect((int)bounds.getX(), (int)bounds.getY(), (int)bounds.getWidth(), (int)bounds.getHeight());
      }

      if(this.shouldPaintOutline(item, g)) {
         g.drawRect((int)bounds.getX(), (int)bounds.getY(), (int)bounds.getWidth(), (int)bounds.getHeight());
      }

   }

   /**
    * The order is the stacking order: later layers draw over earlier ones, so the highlight sits
    * on top of the outline.
    */
   private void paintLayers(CanvasItem item, Graphics2D g) {
      this.paintHalo(item, g);
      this.paintFill(item, g);
      this.paintOutline(item, g);
      this.paintHighlight(item, g);
   }

   protected void paintHalo(CanvasItem item, Graphics2D g) {
      if(ShadowHelper.shouldRender(item, g, this.isShadowPainting(item))) {
         // The shadow helper is shared across painters, so colour and radius are set again before
         // every render rather than assumed.
         ShadowHelper shadow = Renderers.getDefault().shadowPainter;
         shadow.setColor(this.getShadowColor(item));
         shadow.setRadius(this.getCornerRadius(item));
         shadow.render(g, item.getX(), item.getY(), item.getWidth(), item.getHeight());
      }

   }

   protected void paintFill(CanvasItem item, Graphics2D g) {
      // Colour is saved and restored so the fill colour does not leak into later layers.
      Color oldColor = g.getColor();
      boolean selected = this.isSelected(item, g);
      Color fillColor = this.getFillColor(item, selected);
      if(fillColor != null) {
         g.setColor(fillColor);
         g.fill(this.createRoundRect(item));
      }

      g.setColor(oldColor);
   }

   protected void paintOutline(CanvasItem item, Graphics2D g) {
      Stroke oldStroke = g.getStroke();
      Color oldColor = g.getColor();
      boolean selected = this.isSelected(item, g);
      Color outlineColor = this.getOutlineColor(item, selected);
      if(outlineColor != null) {
         // With a null stroke, nothing is drawn even when an outline colour exists.
         Stroke outlineStroke = this.getOutlineStroke(item, selected);
         if(outlineStroke != null) {
            g.setColor(outlineColor);
            g.setStroke(outlineStroke);
            g.draw(this.createRoundRect(item));
         }
      }

      g.setStroke(oldStroke);
      g.setColor(oldColor);
   }

   protected void paintHighlight(CanvasItem item, Graphics2D g) {
      // shouldPaintHighlight installs the highlight paint on g as a side effect, so the old paint
      // must be captured before calling it.
      Paint oldPaint = g.getPaint();
      if(this.shouldPaintHighlight(item, g)) {
         float[] sizes = this.computeCornerSizes(item);
         float x = (float)item.getX();
         float y = (float)item.getY();
         float width = sizes[0];
         float height = sizes[1];
         float radius = sizes[2];
         float inset = sizes[3];
         GeneralPath path = new GeneralPath();
         // The path traces the rounded top-left corner, runs along the top, turns the top-right
         // corner, curves in to just past the highlight box's centre, sweeps to the bottom-left
         // corner and closes up the left side, forming a gloss over the upper-left part of the
         // node.
         path.moveTo(x + radius - inset, y + radius);
         path.quadTo(x + radius - inset, y + radius - inset, x + radius, y + radius - inset);
         path.lineTo(x + width - radius, y + radius - inset);
         path.quadTo(x + width - radius + inset, y + radius - inset, x + width - radius + inset, y + radius);
         path.quadTo(x + width - radius + inset, y + radius + inset, x + width * 0.5F + inset, y + height * 0.5F + inset);
         path.quadTo(x + radius + inset, y + height - radius + inset, x + radius, y + height - radius + inset);
         path.quadTo(x + radius - inset, y + height - radius + inset, x + radius - inset, y + height - radius);
         path.closePath();
         g.fill(path);
      }

      g.setPaint(oldPaint);
   }

   /**
    * On true, g already carries the paint to fill with; hidden items and a null paint give false
    * and leave g untouched.
    */
   protected boolean shouldPaintHighlight(CanvasItem item, Graphics2D g) {
      if(!item.isHidden()) {
         Paint paint = this.createHighlightPaint(item, g);
         if(paint != null) {
            g.setPaint(paint);
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Fades from alpha 220 to alpha 32 in the highlight colour, or in white when there is none. The
    * gradient end lies along the normal to the diagonal of the inset highlight box.
    */
   protected Paint createHighlightPaint(CanvasItem item, Graphics2D g) {
      boolean trace = CanvasItem.traceFlag;
      float[] sizes = this.computeCornerSizes(item);
      float inset = sizes[3];
      float innerWidth = sizes[0] - inset - inset;
      float innerHeight = sizes[1] - inset - inset;
      float diagonalSq = innerWidth * innerWidth + innerHeight * innerHeight;
      boolean selected = this.isSelected(item, g);
      Color baseColor = this.getHighlightColor(item, selected);
      Color startColor;
      Color endColor;
      colors:
      {
         if(baseColor != null) {
            startColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 220);
            endColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 32);
            if(!trace) {
               break colors;
            }
         }

         startColor = new Color(255, 255, 255, 220);
         endColor = new Color(255, 255, 255, 32);
      }

      Paint paint;
      if(supportsGradient(g)) {
         float x = (float)item.getX();
         float y = (float)item.getY();
         // Example with a 100×40 node and radius 3: sizes are 65, 32, 3 and 2.25, the inner box is
         // 60.5×27.5 and diagonalSq is 4416.5, so the gradient ends about (11.1, 26.5) from the
         // node's corner.
         paint = new GradientPaint(x, y, startColor, x + innerHeight * innerHeight / diagonalSq * sizes[0], y + innerWidth * innerWidth / diagonalSq * sizes[1], endColor);
         if(!trace) {
            return paint;
         }
      }

      // Without gradient support, the highlight is filled with the faint end colour alone.
      return endColor;
   }

   /**
    * Returns highlight width, height, corner radius and inset. Width is 65% of the node (at least
    * 2r, at most the node width), height 80% (same limits). The radius is capped at half of
    * either, and the inset is min(0.75r, 0.4w, 0.4h). For a 100×40 node with r = 3: 65, 32, 3,
    * 2.25.
    */
   private float[] computeCornerSizes(CanvasItem item) {
      double radius = this.getCornerRadius(item);
      double width = item.getWidth();
      double height = item.getHeight();
      float highlightWidth = (float)Math.min(width, Math.max(width * 0.65D, radius * 2.0D));
      float highlightHeight = (float)Math.min(height, Math.max(height * 0.8D, radius * 2.0D));
      float cornerRadius = (float)Math.min(radius, Math.min((double)highlightWidth * 0.5D, (double)highlightHeight * 0.5D));
      float inset = (float)Math.min((double)cornerRadius * 0.75D, Math.min((double)highlightWidth * 0.4D, (double)highlightHeight * 0.4D));
      return new float[]{highlightWidth, highlightHeight, cornerRadius, inset};
   }

   /**
    * Per-item hook; the base version ignores the item and returns the painter-wide setting.
    */
   protected boolean isShadowPainting(CanvasItem item) {
      return this.isShadowPainting();
   }

   public boolean isShadowPainting() {
      return this.shadowPainting;
   }

   public void setShadowPainting(boolean shadowPainting) {
      this.shadowPainting = shadowPainting;
   }

   protected double getCornerRadius(CanvasItem item) {
      return this.getCornerRadius();
   }

   public double getCornerRadius() {
      return this.cornerRadius;
   }

   public void setCornerRadius(double cornerRadius) {
      this.cornerRadius = cornerRadius;
   }

   protected Color getShadowColor(CanvasItem item) {
      return this.getShadowColor();
   }

   public Color getShadowColor() {
      return this.shadowColor;
   }

   public void setShadowColor(Color color) {
      this.shadowColor = color;
   }

   /**
    * Hit-testing uses the same rounded rectangle as fill and outline, not the halo or the sloppy
    * rectangle.
    */
   public boolean containsPoint(CanvasItem item, double x, double y) {
      return this.createRoundRect(item).contains(x, y);
   }

   private RoundRectangle2D.Double createRoundRect(CanvasItem item) {
      double radius = this.getCornerRadius(item);
      return new RoundRectangle2D.Double(item.getX(), item.getY(), item.getWidth(), item.getHeight(), radius, radius);
   }
}
