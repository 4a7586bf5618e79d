package app.layout;

import app.geom.Point;
import app.geom.Size;
import app.geom.Rect;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeValues;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeGroup;
import app.lookup.NodeMap;
import app.util.MapFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A graph with geometry for layout: a box per vertex and end points per link.
 */
public class LayoutGraph extends NodeGroup {

    private final Map boxes = new HashMap();
    private final Map paths = new HashMap();
    private final Map labelLayouts = new HashMap();

    private double[] box(Edge vertex) {
        double[] box = (double[]) boxes.get(vertex);
        if (box == null) {
            box = new double[4];
            boxes.put(vertex, box);
        }
        return box;
    }

    /**
     * Keeps the box of the vertex in the given array (x, y, width and height), so whoever else
     * holds the array sees every change made here and the other way round; null forgets the box.
     */
    protected void shareBox(Edge vertex, double[] box) {
        if (box == null) {
            boxes.remove(vertex);
        } else {
            boxes.put(vertex, box);
        }
    }

    public double getX(Edge vertex) {
        return box(vertex)[0];
    }

    public double getY(Edge vertex) {
        return box(vertex)[1];
    }

    public double getWidth(Edge vertex) {
        return box(vertex)[2];
    }

    public double getHeight(Edge vertex) {
        return box(vertex)[3];
    }

    /** Moves the upper left corner of the vertex's box. */
    public void setLocation(Edge vertex, double x, double y) {
        double[] box = box(vertex);
        box[0] = x;
        box[1] = y;
    }

    public void setLocation(Edge vertex, Point location) {
        setLocation(vertex, location.getX(), location.getY());
    }

    public void setSize(Edge vertex, double width, double height) {
        double[] box = box(vertex);
        box[2] = width;
        box[3] = height;
    }

    /** Sets the size from a pair whose x is the width and y the height. */
    public void setSize(Edge vertex, Size size) {
        setSize(vertex, size.getX(), size.getY());
    }

    public Point getCenter(Edge vertex) {
        double[] box = box(vertex);
        return new Point(box[0] + box[2] / 2, box[1] + box[3] / 2);
    }

    public double getCenterY(Edge vertex) {
        double[] box = box(vertex);
        return box[1] + box[3] / 2;
    }

    public Rect getBounds(Edge vertex) {
        double[] box = box(vertex);
        return new Rect(box[0], box[1], box[2], box[3]);
    }

    /** Where the link leaves its source: the centre of the source vertex. */
    public Point getSourcePoint(Node link) {
        return getCenter(link.source());
    }

    /** Where the link enters its target: the centre of the target vertex. */
    public Point getTargetPoint(Node link) {
        return getCenter(link.target());
    }

    public Point getStartPoint(Node link) {
        return getSourcePoint(link);
    }

    public Point getEndPoint(Node link) {
        return getTargetPoint(link);
    }

    public Node[] getNodeArray() {
        ArrayList result = new ArrayList();
        for (NodeCursor links = nodes(); links.ok(); links.next()) {
            result.add(links.current());
        }
        return (Node[]) result.toArray(new Node[result.size()]);
    }

    public NodeMap createNodeMap() {
        return MapFactory.newMap();
    }

    public EdgeValues createEdgeMap() {
        return MapFactory.createEdgeValues();
    }

    /** Nothing to release: the maps are garbage collected. */
    public void disposeNodeMap(NodeMap map) {
    }

    public void disposeEdgeMap(EdgeValues map) {
    }

    public DataProvider getData(Object key) {
        return getDataProvider(key);
    }

    public void setData(Object key, DataProvider provider) {
        addDataProvider(key, provider);
    }

    public void removeData(Object key) {
        removeDataProvider(key);
    }

    /** The box of the vertex, read from and written to this graph. */
    public ElementLayout getLayout(Edge vertex) {
        return new ElementLayout(this, vertex);
    }

    /** The bend points of the link, empty until some are added. */
    public PathLayout getPath(Node link) {
        PathLayout path = (PathLayout) paths.get(link);
        if (path == null) {
            path = new PathLayout();
            paths.put(link, path);
        }
        return path;
    }

    /**
     * Frees both ends of the link from fixed ports, so they lie at the centres of its vertices.
     * This graph keeps no other end points, so the ends already lie there.
     */
    public void unhook(Node link) {
    }

    /** The label layouts of the link, or null when it has none. */
    public EdgeLabelLayout[] getLabelLayouts(Node link) {
        return (EdgeLabelLayout[]) labelLayouts.get(link);
    }

    public void setLabelLayouts(Node link, EdgeLabelLayout[] layouts) {
        labelLayouts.put(link, layouts);
    }
}
