package app.diagram;

import app.lookup.Edge;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

/**
 * What a diagram draws for a vertex: its box, state and text.
 */
public class CanvasItem implements NodeItem {

    public static boolean flowFlag;
    public static boolean traceFlag;
    public static boolean ready;

    Graph graph;
    Edge node;
    /**
     * The box: x, y, width and height. Once the item is drawn for a vertex, its graph keeps the
     * vertex's box in this same array, so a move seen through either is seen through both.
     */
    double[] box = new double[4];
    private String text;
    private boolean hidden;
    private byte state;
    private NodePainter painter;
    private Color fillColor = new Color(255, 204, 0);
    private Color lineColor = Color.BLACK;

    /** The graph of the vertex this item is drawn for, or null. */
    public Graph getGraph() {
        return graph;
    }

    /** The vertex this item is drawn for, or null. */
    public Edge getNode() {
        return node;
    }

    public double getX() {
        return box[0];
    }

    public double getY() {
        return box[1];
    }

    public double getWidth() {
        return box[2];
    }

    public double getHeight() {
        return box[3];
    }

    public double getCenterX() {
        return box[0] + box[2] * 0.5;
    }

    public double getCenterY() {
        return box[1] + box[3] * 0.5;
    }

    public void setFrame(Rectangle2D frame) {
        box[0] = frame.getX();
        box[1] = frame.getY();
        box[2] = frame.getWidth();
        box[3] = frame.getHeight();
    }

    public Rectangle2D.Double getBoundsRect() {
        return new Rectangle2D.Double(box[0], box[1], box[2], box[3]);
    }

    /** Makes this item the one drawn for the vertex of the graph; subclasses bind their parts. */
    void bind(Graph graph, Edge node) {
        this.graph = graph;
        this.node = node;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** The vertex this item is drawn for, or null; the same as {@link #getNode()}. */
    public Edge getTarget() {
        return getNode();
    }

    /** A new item like this one, made by {@link #createCopy(CanvasItem)}. */
    public CanvasItem copy() {
        return createCopy(this);
    }

    /**
     * Makes a new item with the box, text and hidden state of the given one, not yet drawn for a
     * vertex. Subclasses make their own kind.
     */
    public CanvasItem createCopy(CanvasItem item) {
        CanvasItem copy = new CanvasItem();
        copy.copyParts(item);
        return copy;
    }

    /** Takes the box, text, hidden state, painter and colours of the given item. */
    protected void copyParts(CanvasItem item) {
        setFrame(item.getBoundsRect());
        setText(item.getText());
        setHidden(item.isHidden());
        setPainter(item.painter);
        setFillColor(item.fillColor);
        setLineColor(item.lineColor);
    }

    /** The insets and content box of this item, or null when it has none. */
    public app.treeview.Sizable getSizable() {
        return this instanceof app.treeview.Sizable ? (app.treeview.Sizable) this : null;
    }

    /** The size limits of this item, or null when it has none. */
    public Boundable getBoundable() {
        return this instanceof Boundable ? (Boundable) this : null;
    }

    /** The box that this item takes in the view. */
    public Rectangle2D getBoundingBox() {
        return getBoundsRect();
    }

    /** The group part of this item, or null when it holds no other items. */
    public app.diagram.treeview.BoundsFeature getBoundsFeature() {
        return this instanceof app.diagram.treeview.BoundsFeature
                ? (app.diagram.treeview.BoundsFeature) this : null;
    }

    /** The state code of this item, such as the mark of a pending deletion. */
    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    /** Moves the box so that its centre is (x, y). */
    public void setCenter(double x, double y) {
        box[0] = x - box[2] * 0.5;
        box[1] = y - box[3] * 0.5;
    }

    /** Whether the point lies in the box of this item. */
    public boolean containsPoint(double x, double y) {
        return x >= box[0] && x <= box[0] + box[2] && y >= box[1] && y <= box[1] + box[3];
    }

    /** Paints the item through its painter, then its text. */
    public void paint(java.awt.Graphics2D g) {
        getPainter().paintNode(this, g, false);
        GraphPainter.paintText(g, this);
    }

    /** The painter of this item; a shared {@link ShadowNodePainter} when none was set. */
    public NodePainter getPainter() {
        return painter != null ? painter : GraphPainter.DEFAULT_NODE_PAINTER;
    }

    public void setPainter(NodePainter painter) {
        this.painter = painter;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }
}
