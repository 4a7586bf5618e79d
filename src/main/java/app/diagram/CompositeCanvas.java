/*
 * Graph that paints itself as one item: its background layer first, then its foreground item on
 * top, and reports its content bounds as its bounds.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class CompositeCanvas extends Graph implements Paintable {
   public void paint(Graphics2D g) {
      this.getLayer(this.getBackgroundLayerId()).paint(g);
      this.getItem(this.getForegroundLayerId()).paint(g);
   }

   public Rectangle getBounds() {
      return this.getContentBounds();
   }
}
