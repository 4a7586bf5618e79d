/*
 * Paints views, node painters and composed paintables into white images and checks single pixel
 * colours. Each probed pixel is chosen by tracing the set-up geometry to a point inside or outside
 * a shape. The helpers build an item from a frame, a white image, and a render of a view at its
 * own view size.
 */
package app.diagram;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.geom.*;
import java.awt.image.*;

import org.junit.Test;

public class ViewTest {

    static final int WHITE = -1;
    static final int FILL = new Color(255, 204, 0).getRGB();

    static CanvasItem item(double x, double y, double w, double h) {
        CanvasItem item = new CanvasItem();
        item.setFrame(new Rectangle2D.Double(x, y, w, h));
        return item;
    }

    static BufferedImage image(int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // The new graphics' default colour for a BufferedImage is white, so unpainted pixels read
        // as WHITE (-1, that is 0xffffffff).
        img.createGraphics().fillRect(0, 0, w, h);
        return img;
    }

    static BufferedImage paint(ActionContext view) {
        BufferedImage img = image(view.getViewSize().width, view.getViewSize().height);
        view.paint(img.createGraphics());
        return img;
    }

    @Test
    public void viewPaintsGraphBackgroundAndDrawablesAtZoomAndCentre() {
        Graph graph = new Graph();
        graph.createNode(item(0, 0, 40, 20));
        ActionContext view = new ActionContext();
        view.setGraph(graph);
        view.getCanvasComponent().setSize(100, 80);
        assertEquals(new Dimension(100, 80), view.getViewSize());
        assertSame(view, graph.getDefaultContext());
        view.setZoom(2);
        // With zoom 2 and centre (20,10) on a 100x80 view, world (x,y) lands at ((x-20)*2+50,
        // (y-10)*2+40). The 40x20 node therefore covers pixels 10..90 by 20..60, so (80,54) is
        // inside it and (1,1) shows only background.
        view.setCenter(20, 10);
        ViewBackground background = new ViewBackground(view);
        background.setColor(Color.GREEN);
        view.setBackground(background);
        // World square (-4,24) of side 3 maps to pixels 2..8 by 68..74, so (3,69) is blue only
        // while the drawable is registered.
        Drawable mark = g -> {
            g.setColor(Color.BLUE);
            g.fill(new Rectangle2D.Double(-4, 24, 3, 3));
        };
        view.addDrawable(mark);
        BufferedImage img = paint(view);
        assertEquals(Color.GREEN.getRGB(), img.getRGB(1, 1));
        assertEquals(FILL, img.getRGB(80, 54));
        assertEquals(Color.BLUE.getRGB(), img.getRGB(3, 69));
        view.removeDrawable(mark);
        assertEquals(Color.GREEN.getRGB(), paint(view).getRGB(3, 69));
    }

    @Test
    public void nodePaintersPaintAndHitTheirShapes() {
        ShadowNodePainter round = new ShadowNodePainter();
        round.setCornerRadius(30);
        // A 40x40 frame with corner radius 30 leaves pixel (1,1) outside the rounded outline,
        // while (35,20) is inside it and x = 41, just past the frame, still gets paint.
        CanvasItem item = item(0, 0, 40, 40);
        BufferedImage img = image(50, 50);
        round.paintNode(item, img.createGraphics(), false);
        assertEquals(WHITE, img.getRGB(1, 1));
        assertEquals(FILL, img.getRGB(35, 20));
        assertTrue(img.getRGB(41, 20) != WHITE);
        // Painting again with the flag set covers the corner pixel as well, yet containsPoint
        // still follows the rounded outline.
        round.paintNode(item, img.createGraphics(), true);
        assertEquals(FILL, img.getRGB(1, 1));
        assertFalse(round.containsPoint(item, 1, 1));
        assertTrue(round.containsPoint(item, 20, 20));
        // The unit ellipse is stretched over the 40x40 frame. (3,3) and (4,4) lie about 24 and
        // 22.6 from its centre (20,20), past radius 20, so both fall outside it.
        ShapeNodePainter shape = new ShapeNodePainter(new GeneralPath(new Ellipse2D.Double(0, 0, 1, 1)));
        assertFalse(shape.containsPoint(item, 3, 3));
        assertTrue(shape.containsPoint(item, 20, 20));
        img = image(50, 50);
        item.paint(img.createGraphics());
        assertTrue(img.getRGB(4, 4) != WHITE);
        item.setPainter(shape);
        img = image(50, 50);
        item.paint(img.createGraphics());
        assertEquals(WHITE, img.getRGB(4, 4));
        assertEquals(FILL, img.getRGB(20, 20));
    }

    @Test
    public void composedPaintsForegroundItemOverBackground() {
        // The background fills 40x40 in blue and reports null bounds. The item is painted after
        // it, so (27,20) shows FILL, and the composed bounds are just the item's frame.
        Paintable composed = GraphPainter.compose(new Paintable() {
            public void paint(Graphics2D g) {
                g.setColor(Color.BLUE);
                g.fillRect(0, 0, 40, 40);
            }

            public Rectangle getBounds() {
                return null;
            }
        }, item(10, 10, 20, 20));
        BufferedImage img = image(40, 40);
        composed.paint(img.createGraphics());
        assertEquals(Color.BLUE.getRGB(), img.getRGB(5, 5));
        assertEquals(FILL, img.getRGB(27, 20));
        assertEquals(new Rectangle(10, 10, 20, 20), composed.getBounds());
    }
}
