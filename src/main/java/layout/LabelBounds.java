/*
 * Tracks the outline of a group of placed labels and element shapes as four side profiles. Top and
 * bottom are indexed by x and hold a y; right and left are indexed by y and hold an x. Rectangles,
 * boxes and single segments are folded into these profiles, and the extent getters read the outer
 * envelope back from them. Alongside the outline it keeps the label edges and geometry nodes that
 * translate moves with it, two EndpointEntry lists that merge appends or splices, and a label box.
 * Until the first shape arrives the profiles are placeholders and translate does nothing.
 */
package layout;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Profile;
import app.geom.Rect;
import app.layout.ElementLayout;
import app.layout.LayoutGraph;
import app.layout.Margins;
import app.layout.PathLayout;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Outline of a group of placed labels, kept as four side profiles (top, right,
 * bottom and left), together with the elements that belong to the group.
 */
class LabelBounds {
    /**
     * Indexes into rects, also used as the argument to getRect.
     */
    static final int SIDE_TOP = 0;
    static final int SIDE_RIGHT = 1;
    static final int SIDE_BOTTOM = 2;
    static final int SIDE_LEFT = 3;
    /**
     * Tolerance below which a coordinate difference or an up-vector component counts as zero.
     */
    private static final double EPSILON = 1.0E-4D;

    /**
     * Label edges whose layouts translate shifts along with the outline; filled by addLabel.
     */
    private final EdgeList labelEdges = new EdgeList();
    /**
     * Nodes whose path points translate shifts along with the outline; filled by addGeometry.
     */
    private final NodeList geometryNodes = new NodeList();
    /**
     * EndpointEntry items on the label side; getFirstLabel reads the node of the first one.
     */
    private final List labelList = new ArrayList();
    /**
     * EndpointEntry items on the geometry side; getFirstGeometryLabel reads the node of the first
     * one.
     */
    private final List geometryList = new ArrayList();
    private final Profile[] rects;
    /**
     * False while the profiles are placeholders; set by the first setBounds or addQuad, or by
     * merging in an outline that holds shapes, and checked by merge, setBounds, addQuad and
     * translate.
     */
    private boolean offsetApplied;
    private double offsetX = 0.0D;
    private double offsetY = 0.0D;
    /**
     * Union of the label areas; stays null until addLabel or merge supplies one.
     */
    private BoundingBox labelBox;
    private boolean flagged;

    /**
     * Seeds the label list with the node's start point and the geometry list with its end point,
     * both as entries for the same node.
     */
    public LabelBounds(LayoutGraph graph, Node node) {
        this();
        this.labelList.add(new EndpointEntry(node, graph.getStartPoint(node)));
        this.geometryList.add(new EndpointEntry(node, graph.getEndPoint(node)));
    }

    /**
     * Each placeholder spans the range 0 to 1, with top and left at 0 and bottom and right at 1,
     * describing the unit square.
     */
    public LabelBounds() {
        this.rects = new Profile[4];
        this.rects[SIDE_TOP] = new Profile(0.0D, 1.0D, 0.0D);
        this.rects[SIDE_BOTTOM] = new Profile(0.0D, 1.0D, 1.0D);
        this.rects[SIDE_RIGHT] = new Profile(0.0D, 1.0D, 1.0D);
        this.rects[SIDE_LEFT] = new Profile(0.0D, 1.0D, 0.0D);
        this.offsetApplied = false;
    }

    /**
     * When both outlines hold shapes, the sides are combined outward: top and left keep the
     * smaller values, right and bottom the larger, and the label boxes are united. When only other
     * holds shapes, its profiles and label box are taken over. Other's lists are then either
     * appended to this outline's lists or spliced onto them.
     */
    public void merge(LabelBounds other, boolean unflagged) {
        boolean condition = Flags.enabled;

        combine:
        {
            if (other.offsetApplied) {
                if (this.offsetApplied) {
                    this.rects[SIDE_TOP].mergeMin(other.rects[SIDE_TOP]);
                    this.rects[SIDE_RIGHT].mergeMax(other.rects[SIDE_RIGHT]);
                    this.rects[SIDE_BOTTOM].mergeMax(other.rects[SIDE_BOTTOM]);
                    this.rects[SIDE_LEFT].mergeMin(other.rects[SIDE_LEFT]);
                    if (other.labelBox == null) {
                        break combine;
                    }
                    // An inverted box with minimums at Double.MAX_VALUE and maximums at its
                    // negative, so the include below yields exactly other's box.
                    if (this.labelBox == null) {
                        this.labelBox = new BoundingBox(Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE);
                    }
                    this.labelBox.include(other.labelBox);
                    if (!condition) {
                        break combine;
                    }
                }

                // Reached when this outline had no shapes yet, so other's profiles replace the
                // placeholders instead of being combined with them.
                this.rects[SIDE_TOP] = other.rects[SIDE_TOP].copy(false, false);
                this.rects[SIDE_RIGHT] = other.rects[SIDE_RIGHT].copy(false, false);
                this.rects[SIDE_BOTTOM] = other.rects[SIDE_BOTTOM].copy(false, false);
                this.rects[SIDE_LEFT] = other.rects[SIDE_LEFT].copy(false, false);
                BoundingBox otherLabelBox = other.labelBox;
                if (otherLabelBox != null) {
                    // Arguments go in the order minX, maxX, minY, maxY; a new box is built here
                    // rather than keeping a reference to other's box.
                    this.labelBox = new BoundingBox(otherLabelBox.getMinX(), otherLabelBox.getMaxX(), otherLabelBox.getMinY(), otherLabelBox.getMaxY());
                }

                this.offsetApplied = true;
            }
        }

        // Appending is used when unflagged is true, or when either outline has both of its lists
        // empty.
        if (unflagged || this.labelList.isEmpty() && this.geometryList.isEmpty() || other.labelList.isEmpty() && other.geometryList.isEmpty()) {
            this.labelList.addAll(other.getLabelList());
            this.geometryList.addAll(other.geometryList);
            if (!condition) {
                return;
            }
        }

        // If this outline's first label entry starts at the edge where other's first geometry
        // entry ends, this outline takes other's label list. When they do not meet this way,
        // other's geometry list replaces this outline's geometry list below.
        if (this.getFirstLabel() == other.getFirstGeometryLabel()) {
            this.labelList.clear();
            this.labelList.addAll(other.getLabelList());
            if (!condition) {
                return;
            }
        }

        this.geometryList.clear();
        this.geometryList.addAll(other.getGeometryList());
    }

    /**
     * Same as setBounds with the rectangle's origin and size.
     */
    public void addRect(Rect rect) {
        this.setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Ignores rectangles whose width or height is zero or negative. Once the outline holds shapes,
     * each side is pushed outward over the rectangle's span.
     */
    public void setBounds(double originX, double originY, double width, double height) {
        boolean condition = Flags.enabled;

        if (width > 0.0D) {
            if (height > 0.0D) {
                if (this.offsetApplied) {
                    this.getRect(SIDE_TOP).extendMin(originX, originX + width, originY);
                    this.getRect(SIDE_BOTTOM).extendMax(originX, originX + width, originY + height);
                    this.getRect(SIDE_RIGHT).extendMax(originY, originY + height, originX + width);
                    this.getRect(SIDE_LEFT).extendMin(originY, originY + height, originX);

                    if (!condition) {
                        return;
                    }
                }

                // The four profiles are rebuilt from this rectangle alone. For origin (10, 20) and
                // size 30 by 40, top covers x 10..40 at y 20, bottom x 10..40 at y 60, right y
                // 20..60 at x 40, and left y 20..60 at x 10.
                this.rects[SIDE_TOP] = new Profile(originX, originX + width, originY);
                this.rects[SIDE_BOTTOM] = new Profile(originX, originX + width, originY + height);
                this.rects[SIDE_RIGHT] = new Profile(originY, originY + height, originX + width);
                this.rects[SIDE_LEFT] = new Profile(originY, originY + height, originX);
                this.offsetApplied = true;
            }
        }
    }

    /**
     * Boxes whose up vector lies on an axis are added as their bounding rectangle; other boxes are
     * added through addQuad, one segment between consecutive corners at a time.
     */
    void addShape(OrientedBox shape) {
        boolean condition = Flags.enabled;
        if (isAxisAligned(shape)) {
            Rect bounds = shape.getBounds();
            this.setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
            if (!condition) {
                return;
            }
        }

        // a rotated shape is added edge by edge
        Point[] corners = OrientedBox.corners(shape);
        int i = 0;

        while (i < corners.length) {
            Point corner1 = corners[i];
            // The modulo pairs the last corner with the first, closing the outline.
            Point corner2 = corners[(i + 1) % corners.length];
            this.addQuad(corner1.x, corner1.y, corner2.x, corner2.y);
            ++i;

            if (condition) {
                break;
            }
        }

    }

    /**
     * True when either up-vector component is within EPSILON of zero; an up vector of (0, -1)
     * passes, while (0.6, -0.8) does not.
     */
    private static boolean isAxisAligned(OrientedBox shape) {
        return Math.abs(shape.getUpX()) < EPSILON || Math.abs(shape.getUpY()) < EPSILON;
    }

    /**
     * Folds the segment from (left, bottom) to (right, top) into the profiles; the parameter names
     * imply no order. A slanted segment enters as sloped profiles, while a segment that is flat in
     * one direction is widened by 0.5 on each side along that direction so its span is not empty.
     */
    public void addQuad(double left, double bottom, double right, double top) {
        boolean condition = Flags.enabled;

        // Endpoints are sorted by x and by y, each kept with the other coordinate at that end. For
        // (10, 5) to (4, 9): minLeft 4, maxRight 10, leftBottom 9, rightTop 5, bottomLeft 5,
        // topRight 9, bottomLeftX 10, topRightX 4.
        double minLeft = left < right ? left : right;
        double maxRight = left < right ? right : left;
        double leftBottom = left < right ? bottom : top;
        double rightTop = left < right ? top : bottom;
        double bottomLeft = bottom < top ? bottom : top;
        double topRight = bottom < top ? top : bottom;
        double bottomLeftX = bottom < top ? left : right;
        double topRightX = bottom < top ? right : left;
        // Starting values sit at the far end of each side: top and left at Double.MAX_VALUE, right
        // and bottom at its negative. The first merge or extend therefore sets them.
        if (!this.offsetApplied) {
            // The first shape replaces the unit placeholders: profiles without a value of their own.
            this.rects[SIDE_TOP] = new Profile(minLeft, maxRight, Double.MAX_VALUE);
            this.rects[SIDE_RIGHT] = new Profile(bottomLeft, topRight, -Double.MAX_VALUE);
            this.rects[SIDE_BOTTOM] = new Profile(minLeft, maxRight, -Double.MAX_VALUE);
            this.rects[SIDE_LEFT] = new Profile(bottomLeft, topRight, Double.MAX_VALUE);
            this.offsetApplied = true;
        }
        // When both spans exceed EPSILON, the segment is slanted. Each side then takes a sloped
        // profile that runs from the value at one end to the value at the other.
        if (Math.abs(left - right) > EPSILON) {
            if (Math.abs(bottom - top) > EPSILON) {
                this.rects[SIDE_TOP].mergeMin(new Profile(minLeft, maxRight, leftBottom, rightTop));
                this.rects[SIDE_RIGHT].mergeMax(new Profile(bottomLeft, topRight, bottomLeftX, topRightX));
                this.rects[SIDE_BOTTOM].mergeMax(new Profile(minLeft, maxRight, leftBottom, rightTop));
                this.rects[SIDE_LEFT].mergeMin(new Profile(bottomLeft, topRight, bottomLeftX, topRightX));
                if (!condition) {
                    return;
                }
            }

            // For a segment flat in y, top and bottom cover its x span at its y, and right and
            // left get its y widened into a range 1 unit wide.
            this.rects[SIDE_TOP].extendMin(minLeft, maxRight, bottomLeft);
            this.rects[SIDE_RIGHT].extendMax(bottomLeft - 0.5D, topRight + 0.5D, maxRight);
            this.rects[SIDE_BOTTOM].extendMax(minLeft, maxRight, topRight);
            this.rects[SIDE_LEFT].extendMin(bottomLeft - 0.5D, topRight + 0.5D, minLeft);
            if (!condition) {
                return;
            }
        }

        if (Math.abs(bottom - top) > EPSILON) {
            // For a segment flat in x, the x span is widened by 0.5 each way. A segment at x 7
            // from y 2 to 8 puts top over x 6.5..7.5 at y 2.
            this.rects[SIDE_TOP].extendMin(minLeft - 0.5D, maxRight + 0.5D, bottomLeft);
            this.rects[SIDE_RIGHT].extendMax(bottomLeft, topRight, maxRight);
            this.rects[SIDE_BOTTOM].extendMax(minLeft - 0.5D, maxRight + 0.5D, topRight);
            this.rects[SIDE_LEFT].extendMin(bottomLeft, topRight, minLeft);
            if (!condition) {
                return;
            }
        }

        // For a point-like segment, both spans are widened.
        this.rects[SIDE_TOP].extendMin(minLeft - 0.5D, maxRight + 0.5D, bottomLeft);
        this.rects[SIDE_RIGHT].extendMax(bottomLeft - 0.5D, topRight + 0.5D, maxRight);
        this.rects[SIDE_BOTTOM].extendMax(minLeft - 0.5D, maxRight + 0.5D, topRight);
        this.rects[SIDE_LEFT].extendMin(bottomLeft - 0.5D, topRight + 0.5D, minLeft);
    }

    /**
     * Each extent combines the range ends of the two sides perpendicular to it with the value of
     * the side facing that way, so sloped or partial profiles still count.
     */
    public double getMinX() {
        return Math.min(this.rects[SIDE_TOP].getRangeMin(), Math.min(this.rects[SIDE_BOTTOM].getRangeMin(), this.rects[SIDE_LEFT].getMinValue()));
    }

    public double getMinY() {
        return Math.min(this.rects[SIDE_TOP].getMinValue(), Math.min(this.rects[SIDE_RIGHT].getRangeMin(), this.rects[SIDE_LEFT].getRangeMin()));
    }

    public double getMaxX() {
        return Math.max(this.rects[SIDE_TOP].getRangeMax(), Math.max(this.rects[SIDE_BOTTOM].getRangeMax(), this.rects[SIDE_RIGHT].getMaxValue()));
    }

    public double getMaxY() {
        return Math.max(this.rects[SIDE_RIGHT].getRangeMax(), Math.max(this.rects[SIDE_BOTTOM].getMaxValue(), this.rects[SIDE_LEFT].getRangeMax()));
    }

    public double getOffsetX() {
        return this.offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public EdgeCursor getLabelIterator() {
        return this.labelEdges.cursor();
    }

    /**
     * The first label sets the label box from its layout without margins; later labels grow it by
     * their bounds including margins.
     */
    public void addLabel(Edge edge, LayoutGraph graph) {
        this.labelEdges.add(edge);
        if (this.labelBox == null) {
            this.labelBox = new BoundingBox(graph.getLayout(edge));
            if (!Flags.enabled) {
                return;
            }
        }

        Rect labelBounds = Margins.boundsWithMargins(graph, edge);
        this.labelBox.extend(labelBounds.getX(), labelBounds.getX() + labelBounds.getWidth(), labelBounds.getY(), labelBounds.getY() + labelBounds.getHeight());
    }

    public NodeCursor getGeometryIterator() {
        return this.geometryNodes.cursor();
    }

    public void addGeometry(Node node) {
        this.geometryNodes.add(node);
    }

    public List getLabelList() {
        return this.labelList;
    }

    public List getGeometryList() {
        return this.geometryList;
    }

    /**
     * index must be one of the SIDE constants; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public Profile getRect(int index) {
        return this.rects[index];
    }

    public double getLeft() {
        return this.getMinX();
    }

    public double getTop() {
        return this.getMinY();
    }

    public boolean isOffsetApplied() {
        return this.offsetApplied;
    }

    /**
     * Does nothing until the outline holds shapes, so labels and geometry of an empty outline stay
     * put. Otherwise top and bottom shift their range by deltaX and their value by deltaY, and
     * right and left shift with the two swapped. The label layouts, path points, endpoint entries
     * and label box move by the same amount.
     */
    public void translate(double deltaX, double deltaY) {
        boolean condition = Flags.enabled;

        if (this.offsetApplied) {
            this.rects[SIDE_TOP].shiftRange(deltaX);
            this.rects[SIDE_TOP].shiftValue(deltaY);
            this.rects[SIDE_RIGHT].shiftRange(deltaY);
            this.rects[SIDE_RIGHT].shiftValue(deltaX);
            this.rects[SIDE_BOTTOM].shiftRange(deltaX);
            this.rects[SIDE_BOTTOM].shiftValue(deltaY);
            this.rects[SIDE_LEFT].shiftRange(deltaY);
            this.rects[SIDE_LEFT].shiftValue(deltaX);

            EdgeCursor labelIterator = this.getLabelIterator();
            while (labelIterator.hasCurrent()) {
                Edge edge = labelIterator.current();
                // The graph is taken from each edge itself.
                ElementLayout layout = ((LayoutGraph) edge.getGraph()).getLayout(edge);
                layout.setLocation(layout.getX() + deltaX, layout.getY() + deltaY);
                labelIterator.advance();
                if (condition) {
                    return;
                }
            }

            NodeCursor geometryIterator;
            for (geometryIterator = this.getGeometryIterator(); geometryIterator.hasCurrent(); geometryIterator.advance()) {
                Node node = geometryIterator.current();
                PathLayout path = ((LayoutGraph) node.getGraph()).getPath(node);
                if (condition) {
                    return;
                }

                for (int i = 0; i < path.pointCount(); ++i) {
                    Point position = path.getPoint(i);
                    path.setPoint(i, position.getX() + deltaX, position.getY() + deltaY);
                    if (condition) {
                        break;
                    }
                }

                if (condition) {
                    break;
                }
            }

            // One iterator walks the label list and is then switched to the geometry list, which
            // the following loop finishes.
            Iterator it = this.labelList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    it = this.geometryList.iterator();
                    break;
                }
                EndpointEntry entry = (EndpointEntry) it.next();
                entry.setX(entry.getX() + deltaX);
                entry.setY(entry.getY() + deltaY);
                if (condition) {
                    break;
                }
            }

            while (it.hasNext()) {
                EndpointEntry entry = (EndpointEntry) it.next();
                entry.setX(entry.getX() + deltaX);
                entry.setY(entry.getY() + deltaY);
                if (condition) {
                    return;
                }
            }

            // The label box is null when no label was added or merged in.
            if (this.labelBox != null) {
                this.labelBox.translate(deltaX, deltaY);
            }
        }
    }

    /**
     * Start edge of the node in the first label entry, or null when the list is empty; merge
     * compares it with the other outline's getFirstGeometryLabel.
     */
    public Edge getFirstLabel() {
        return !this.labelList.isEmpty() ? ((EndpointEntry) this.labelList.get(0)).getNode().start() : null;
    }

    /**
     * End edge of the node in the first geometry entry, or null when the list is empty.
     */
    public Edge getFirstGeometryLabel() {
        return !this.geometryList.isEmpty() ? ((EndpointEntry) this.geometryList.get(0)).getNode().end() : null;
    }

    /**
     * Midpoint of the x extents; with x from 10 to 40, the center is 25.
     */
    public double getCenterX() {
        return (this.getMinX() + this.getMaxX()) * 0.5D;
    }

    public double getCenterY() {
        return (this.getMinY() + this.getMaxY()) * 0.5D;
    }

    public BoundingBox getLabelBox() {
        return this.labelBox;
    }

    public double getWidth() {
        return this.getMaxX() - this.getMinX();
    }

    public double getHeight() {
        return this.getMaxY() - this.getMinY();
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
