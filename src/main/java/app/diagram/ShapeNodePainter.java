/*
 * Paints a node as a shared path given in unit coordinates, stretched to the node's bounds, with
 * the fill and outline each optional. Hit-testing maps the point back into the unit space of the
 * path.
 */
package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

public class ShapeNodePainter extends NodePainter implements NodePainterInterface {
   private final GeneralPath path;

   public ShapeNodePainter(GeneralPath path) {
      this.path = path;
   }

   protected void paintNode(CanvasItem item, Graphics2D g, boolean sloppy) {
      AffineTransform transform = new AffineTransform();
      transform.translate(item.getX(), item.getY());
      transform.scale(item.getWidth(), item.getHeight());
      Shape shape;
      // The one path object is shared by every node this painter draws, so reading it is
      // serialised on the path.
      synchronized(this.path) {
         shape = this.path.createTransformedShape(transform);
      }

      if(this.shouldPaintFill(item, g)) {
         g.fill(shape);
      }

      if(this.shouldPaintOutline(item, g)) {
         g.draw(shape);
      }

   }

   /**
    * Passes false, so selected nodes get the same fill colour as unselected ones.
    */
   protected Color getFillColor(CanvasItem item, boolean selected) {
      return super.getFillColor(item, false);
   }

   /**
    * Example: a node at (100, 50) sized 20×10 maps the point (110, 55) to (0.5, 0.5) in path
    * space.
    */
   public boolean containsPoint(CanvasItem item, double x, double y) {
      return this.path.contains((x - item.getX()) / item.getWidth(), (y - item.getY()) / item.getHeight());
   }
}
