/*
 * Keyboard navigation for the overview component, acting on the view it is attached to. The
 * numeric-keypad minus and plus keys zoom out and in by a factor of 1.25. The arrow keys scroll
 * the view by half of the canvas size, converted to world units.
 */
package app.diagram;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyListener implements KeyListener {
   private final OverviewComponent overview;


   OverviewKeyListener(OverviewComponent overview) {
      this.overview = overview;
   }

   public void keyTyped(KeyEvent event) {
   }

   public void keyReleased(KeyEvent event) {
   }

   public void keyPressed(KeyEvent event) {
      boolean trace = CanvasItem.traceFlag;
      // Navigation runs only when the client property holds Boolean.TRUE; a missing or any other
      // value ignores every key.
      boolean allowed = Boolean.TRUE.equals(this.overview.getClientProperty("Overview.AllowKeyboardNavigation"));
      if(allowed) {
         Point2D center;
         switch(event.getKeyCode()) {
         case KeyEvent.VK_SUBTRACT:
            // Dividing by 1.25 zooms out; for example, zoom 2.0 becomes 1.6, and the plus key
            // reverses that.
            this.overview.view.setZoom(this.overview.view.getZoom() / 1.25D);
            this.overview.view.updateView();
            if(!trace) {
               break;
            }
         case KeyEvent.VK_ADD:
            this.overview.view.setZoom(this.overview.view.getZoom() * 1.25D);
            this.overview.view.updateView();
            if(!trace) {
               break;
            }
         case KeyEvent.VK_LEFT:
            center = this.overview.view.getCenter();
            // Half the canvas width divided by the zoom is the step in world units: an 800-pixel
            // canvas at zoom 2 moves the centre by 200.
            this.overview.scrollTo(center.getX() - this.overview.view.getCanvasComponent().getWidth() * 0.5D / this.overview.view.getZoom(), center.getY(), 0.5D);
            if(!trace) {
               break;
            }
         case KeyEvent.VK_RIGHT:
            center = this.overview.view.getCenter();
            this.overview.scrollTo(center.getX() + this.overview.view.getCanvasComponent().getWidth() * 0.5D / this.overview.view.getZoom(), center.getY(), 0.5D);
            if(!trace) {
               break;
            }
         case KeyEvent.VK_UP:
            center = this.overview.view.getCenter();
            this.overview.scrollTo(center.getX(), center.getY() - this.overview.view.getCanvasComponent().getHeight() * 0.5D / this.overview.view.getZoom(), 0.5D);
            if(!trace) {
               break;
            }
         case KeyEvent.VK_DOWN:
            center = this.overview.view.getCenter();
            this.overview.scrollTo(center.getX(), center.getY() + this.overview.view.getCanvasComponent().getHeight() * 0.5D / this.overview.view.getZoom(), 0.5D);
         }

      }
   }
}
