package app.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.lookup.Edge;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ViewTest {

    static CanvasItem item(double x, double y, double w, double h) {
        CanvasItem item = new CanvasItem();
        item.setFrame(new Rectangle2D.Double(x, y, w, h));
        return item;
    }

    static BufferedImage image(int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    static BufferedImage paint(ActionContext view) {
        Dimension size = view.getViewSize();
        BufferedImage img = image(size.width, size.height);
        Graphics2D g = img.createGraphics();
        view.paint(g);
        g.dispose();
        return img;
    }

    static int rgb(Color c) {
        return c.getRGB();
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
        view.setCenter(20, 10);
        ViewBackground background = new ViewBackground(view);
        background.setColor(Color.GREEN);
        view.setBackground(background);
        Drawable mark = new Drawable() {
            public void paint(Graphics2D g) {
                g.setColor(Color.BLUE);
                g.fill(new Rectangle2D.Double(-4, 24, 3, 3));
            }
        };
        view.addDrawable(mark);
        BufferedImage img = paint(view);
        assertEquals(-5.0, view.toWorldX(0), 0);
        assertEquals(rgb(Color.GREEN), img.getRGB(1, 1));
        assertEquals(rgb(new Color(255, 204, 0)), img.getRGB(80, 54));
        assertEquals(rgb(Color.BLUE), img.getRGB(3, 69));
        view.removeDrawable(mark);
        assertEquals(rgb(Color.GREEN), paint(view).getRGB(3, 69));
    }

    @Test
    public void shadowPainterRoundsCornersUnlessSloppy() {
        ShadowNodePainter painter = new ShadowNodePainter();
        painter.setCornerRadius(30);
        CanvasItem item = item(0, 0, 40, 40);
        BufferedImage img = image(50, 50);
        painter.paintNode(item, img.createGraphics(), false);
        assertEquals(rgb(Color.WHITE), img.getRGB(1, 1));
        assertEquals(rgb(new Color(255, 204, 0)), img.getRGB(35, 20));
        assertTrue(img.getRGB(43, 20) != rgb(Color.WHITE));
        painter.paintNode(item, img.createGraphics(), true);
        assertEquals(rgb(new Color(255, 204, 0)), img.getRGB(1, 1));
        assertFalse(painter.containsPoint(item, 1, 1));
        assertTrue(painter.containsPoint(item, 20, 20));
    }

    @Test
    public void shapePainterScalesUnitPathToItem() {
        GeneralPath triangle = new GeneralPath();
        triangle.moveTo(0.5f, 0f);
        triangle.lineTo(1f, 1f);
        triangle.lineTo(0f, 1f);
        triangle.closePath();
        ShapeNodePainter painter = new ShapeNodePainter(triangle);
        CanvasItem item = item(10, 10, 40, 40);
        BufferedImage img = image(60, 60);
        painter.paintNode(item, img.createGraphics(), false);
        assertEquals(rgb(Color.WHITE), img.getRGB(12, 12));
        assertEquals(rgb(new Color(255, 204, 0)), img.getRGB(30, 45));
        assertFalse(painter.containsPoint(item, 12, 12));
        assertTrue(painter.containsPoint(item, 30, 45));
    }

    @Test
    public void graphPainterForwardsStateAndCompositePaintsForegroundOverLayer() {
        CompositeCanvas canvas = new CompositeCanvas();
        CanvasItem node = item(10, 10, 20, 20);
        ShadowNodePainter round = new ShadowNodePainter();
        round.setCornerRadius(30);
        node.setPainter(round);
        Edge vertex = canvas.createNode(node);
        canvas.setLayer("back", new Paintable() {
            public void paint(Graphics2D g) {
                g.setColor(Color.BLUE);
                g.fillRect(0, 0, 40, 40);
            }

            public Rectangle getBounds() {
                return new Rectangle(0, 0, 40, 40);
            }
        });
        canvas.setBackgroundLayerId("back");
        canvas.setForegroundLayerId(vertex);
        BufferedImage img = image(40, 40);
        canvas.paint(img.createGraphics());
        assertEquals(rgb(Color.BLUE), img.getRGB(2, 2));
        assertEquals(rgb(Color.BLUE), img.getRGB(11, 11));
        assertEquals(rgb(new Color(255, 204, 0)), img.getRGB(27, 20));
        new GraphPainter().paint(img.createGraphics(), canvas, GraphPainter.SLOPPY);
        assertEquals(rgb(new Color(255, 204, 0)), img.getRGB(11, 11));
    }
}
