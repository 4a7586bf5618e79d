package app.diagram;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The view that actions work in: its graph, zoom, viewport and drawables.
 */
public class ActionContext {

    private Graph graph;
    private double zoom = 1.0;
    private double centerX;
    private double centerY;
    private int viewWidth;
    private int viewHeight;
    private Viewport viewport;
    private Background background;
    private final List drawables = new ArrayList();

    public Graph getGraph() {
        return graph;
    }

    public void setGraph(Graph graph) {
        this.graph = graph;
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

    /** Repaints the view. */
    public void updateView() {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    /** The Swing component the view paints on. */
    public JComponent getCanvasComponent() {
        throw new UnsupportedOperationException("to do: diagram view");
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

    /** Repaints the parts of the view the flags name; for now the whole view. */
    public void updateView(int parts) {
        updateView();
    }
}
