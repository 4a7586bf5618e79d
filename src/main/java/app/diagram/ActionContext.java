package app.diagram;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The view that actions work in: its graph, zoom, viewport and drawables. It paints the graph
 * into any Graphics2D, and on screen through its canvas component.
 */
public class ActionContext {

    /** Below this zoom the items are painted plain (sloppy). */
    static final double SLOPPY_ZOOM = 0.3;

    private Graph graph;
    private double zoom = 1.0;
    private double centerX;
    private double centerY;
    private int viewWidth;
    private int viewHeight;
    private Viewport viewport;
    private Background background;
    private final List drawables = new ArrayList();
    private final GraphPainter painter = new GraphPainter();
    /** Components repainted with the view, such as its overview. */
    final List companions = new ArrayList();
    private JComponent canvas;
    private double gridSize;

    public Graph getGraph() {
        return graph;
    }

    /** Shows the graph; a view that has its canvas moves from the old graph's views to the new. */
    public void setGraph(Graph graph) {
        if (canvas != null && this.graph != null) {
            this.graph.removeContext(this);
        }
        this.graph = graph;
        if (canvas != null && graph != null) {
            graph.setContext(this);
        }
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /** The world point shown at the centre of the view. */
    public Point2D getCenter() {
        return new Point2D.Double(centerX, centerY);
    }

    public void setCenter(double x, double y) {
        centerX = x;
        centerY = y;
    }

    /** Repaints the view and its companions, once they are on screen. */
    public void updateView() {
        if (canvas != null) {
            canvas.repaint();
        }
        for (int i = 0; i < companions.size(); i++) {
            ((Component) companions.get(i)).repaint();
        }
    }

    /**
     * The Swing component the view paints on, made on first use; from then on the view is one of
     * the views of its graph, and the view size follows the component's size.
     */
    public JComponent getCanvasComponent() {
        if (canvas == null) {
            canvas = new Canvas();
            if (graph != null) {
                graph.setContext(this);
            }
        }
        return canvas;
    }

    /**
     * Paints the background over the view size, then the graph and the drawables as seen from the
     * view's centre at its zoom. Works on any Graphics2D, e.g. that of a BufferedImage.
     */
    public void paint(Graphics2D g) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            if (background != null) {
                background.paint(g2, new Rectangle(0, 0, viewWidth, viewHeight));
            } else {
                g2.setColor(Color.WHITE);
                g2.fillRect(0, 0, viewWidth, viewHeight);
            }
            g2.translate(viewWidth * 0.5, viewHeight * 0.5);
            g2.scale(zoom, zoom);
            g2.translate(-centerX, -centerY);
            if (graph != null) {
                painter.paint(g2, graph, zoom < SLOPPY_ZOOM ? GraphPainter.SLOPPY : GraphPainter.DETAILED);
            }
            for (int i = 0; i < drawables.size(); i++) {
                ((Drawable) drawables.get(i)).paint(g2);
            }
        } finally {
            g2.dispose();
        }
    }

    /** The spacing of the view's grid; 0 when it has none. */
    public double getGridSize() {
        return gridSize;
    }

    public void setGridSize(double gridSize) {
        this.gridSize = gridSize;
    }

    /**
     * Zooms to the zoom and moves the centre to (x, y) over the time in milliseconds: the zoom
     * on a log scale, the centre at constant screen speed, one repaint per frame.
     */
    public void zoomTo(double zoom, double x, double y, long duration) {
        new app.util.TaskQueue().execute(new ZoomAnimation(this, zoom, new app.geom.Point(x, y), duration,
                new ViewUpdater(this)));
    }

    /** The size of the view in pixels. */
    public java.awt.Dimension getViewSize() {
        return new java.awt.Dimension(viewWidth, viewHeight);
    }

    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /** The world point shown at the upper left corner of the view. */
    public java.awt.Point getViewPoint() {
        Point2D center = getCenter();
        return new java.awt.Point((int) Math.round(center.getX() - viewWidth * 0.5 / getZoom()),
                (int) Math.round(center.getY() - viewHeight * 0.5 / getZoom()));
    }

    /** Scrolls the view so that the world point (x, y) shows at its upper left corner. */
    public void setViewPoint(int x, int y) {
        setCenter(x + viewWidth * 0.5 / getZoom(), y + viewHeight * 0.5 / getZoom());
    }

    public Viewport getViewport() {
        return viewport;
    }

    public void setViewport(Viewport viewport) {
        this.viewport = viewport;
    }

    /** What the view paints behind the graph, or null. */
    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    /** The same as {@link #setBackground(Background)}. */
    public void setBackgroundRenderer(Background background) {
        setBackground(background);
    }

    /** The world x shown at the view pixel column x. */
    public double toWorldX(int x) {
        return centerX + (x - viewWidth * 0.5) / zoom;
    }

    /** The world y shown at the view pixel row y. */
    public double toWorldY(int y) {
        return centerY + (y - viewHeight * 0.5) / zoom;
    }

    /** Adds a drawable that the view paints over the graph, after those added before. */
    public void addDrawable(Drawable drawable) {
        drawables.add(drawable);
    }

    public void removeDrawable(Drawable drawable) {
        drawables.remove(drawable);
    }

    /** Repaints the whole view, whichever parts the flags name. */
    public void updateView(int parts) {
        updateView();
    }

    /** The component of a view: paints the view and gives it its size. */
    private final class Canvas extends JComponent {

        Canvas() {
            setOpaque(true);
        }

        public void setBounds(int x, int y, int width, int height) {
            super.setBounds(x, y, width, height);
            ActionContext.this.setSize(width, height);
        }

        protected void paintComponent(Graphics g) {
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            ActionContext.this.paint((Graphics2D) g);
        }
    }
}
