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
     * Indices into rects. The top and bottom profiles range over x and hold y values; the right
     * and left profiles range over y and hold x values.
     */
    static final int SIDE_TOP = 0;
    static final int SIDE_RIGHT = 1;
    static final int SIDE_BOTTOM = 2;
    static final int SIDE_LEFT = 3;
    private static final double EPSILON = 1.0E-4D;

    private final EdgeList labelEdges = new EdgeList();
    private final NodeList geometryNodes = new NodeList();
    private final List labelList = new ArrayList();
    private final List geometryList = new ArrayList();
    private final Profile[] rects;
    /**
     * Stays false until the first shape with a positive size arrives. Until then the profiles are
     * unit placeholders that get replaced, not merged.
     */
    private boolean offsetApplied;
    private double offsetX = 0.0D;
    private double offsetY = 0.0D;
    private BoundingBox labelBox;
    private boolean flagged;

    /**
     * The node's start point goes into the label list and its end point into the geometry list.
     */
    public LabelBounds(LayoutGraph labelSource, Node node) {
        this();
        this.labelList.add(new EndpointEntry(node, labelSource.getStartPoint(node)));
        this.geometryList.add(new EndpointEntry(node, labelSource.getEndPoint(node)));
    }

    /**
     * Placeholder profiles over the unit range; setBounds discards them on the first real shape.
     */
    public LabelBounds() {
        this.rects = new Profile[4];
        this.rects[0] = new Profile(0.0D, 1.0D, 0.0D);
        this.rects[2] = new Profile(0.0D, 1.0D, 1.0D);
        this.rects[1] = new Profile(0.0D, 1.0D, 1.0D);
        this.rects[3] = new Profile(0.0D, 1.0D, 0.0D);
        this.offsetApplied = false;
    }

    /**
     * Profiles combine side by side, with top and left taking the minimum and right and bottom the
     * maximum. When only the other bounds hold shapes, their profiles and label box are copied
     * instead.
     */
    public void merge(LabelBounds other, boolean unflagged) {
        boolean condition = Flags.enabled;

        combine:
        {
            if (other.offsetApplied) {
                if (this.offsetApplied) {
                    this.rects[0].mergeMin(other.rects[0]);
                    this.rects[1].mergeMax(other.rects[1]);
                    this.rects[2].mergeMax(other.rects[2]);
                    this.rects[3].mergeMin(other.rects[3]);
                    if (other.labelBox == null) {
                        break combine;
                    }
                    if (this.labelBox == null) {
                        this.labelBox = new BoundingBox(Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE);
                    }
                    this.labelBox.include(other.labelBox);
                    if (!condition) {
                        break combine;
                    }
                }

                // Copies, so that later growth of these profiles leaves the other bounds
                // unchanged.
                this.rects[0] = other.rects[0].copy(false, false);
                this.rects[1] = other.rects[1].copy(false, false);
                this.rects[2] = other.rects[2].copy(false, false);
                this.rects[3] = other.rects[3].copy(false, false);
                BoundingBox otherLabelBox = other.labelBox;
                if (otherLabelBox != null) {
                    this.labelBox = new BoundingBox(otherLabelBox.getMinX(), otherLabelBox.getMaxX(), otherLabelBox.getMinY(), otherLabelBox.getMaxY());
                }

                this.offsetApplied = true;
            }
        }

        if (unflagged || this.labelList.isEmpty() && this.geometryList.isEmpty() || other.labelList.isEmpty() && other.geometryList.isEmpty()) {
            this.labelList.addAll(other.getLabelList());
            this.geometryList.addAll(other.geometryList);
            if (!condition) {
                return;
            }
        }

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

    public void addRect(Rect rect) {
        this.setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Shapes with zero or negative width or height are ignored. For (10, 20, 30, 5) the top
     * profile spans x 10 to 40 at y 20, the bottom one sits at y 25, the left one at x 10 and the
     * right one at x 40, both spanning y 20 to 25.
     */
    public void setBounds(double originX, double originY, double width, double height) {
        boolean condition = Flags.enabled;

        if (width > 0.0D) {
            if (height > 0.0D) {
                if (this.offsetApplied) {
                    this.getRect(0).extendMin(originX, originX + width, originY);
                    this.getRect(2).extendMax(originX, originX + width, originY + height);
                    this.getRect(1).extendMax(originY, originY + height, originX + width);
                    this.getRect(3).extendMin(originY, originY + height, originX);

                    if (!condition) {
                        return;
                    }
                }

                this.rects[0] = new Profile(originX, originX + width, originY);
                this.rects[2] = new Profile(originX, originX + width, originY + height);
                this.rects[1] = new Profile(originY, originY + height, originX + width);
                this.rects[3] = new Profile(originY, originY + height, originX);
                this.offsetApplied = true;
            }
        }
    }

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
            // Wraps from the last corner to the first, so the outline is closed.
            Point corner2 = corners[(i + 1) % corners.length];
            this.addQuad(corner1.x, corner1.y, corner2.x, corner2.y);
            ++i;

            if (condition) {
                break;
            }
        }

    }

    /**
     * True when the up vector has a near-zero x or y component, which also covers quarter turns.
     */
    private static boolean isAxisAligned(OrientedBox shape) {
        return Math.abs(shape.getUpX()) < 1.0E-4D || Math.abs(shape.getUpY()) < 1.0E-4D;
    }

    /**
     * Adds the segment from (left, bottom) to (right, top). A sloped segment is merged as a sloped
     * profile. A side with no extent in one direction is widened by 0.5 each way: a vertical
     * segment at x 5 gives the top and bottom profiles the range 4.5 to 5.5.
     */
    public void addQuad(double left, double bottom, double right, double top) {
        boolean condition = Flags.enabled;

        double minLeft = left < right ? left : right;
        double maxRight = left < right ? right : left;
        double leftBottom = left < right ? bottom : top;
        double rightTop = left < right ? top : bottom;
        double bottomLeft = bottom < top ? bottom : top;
        double topRight = bottom < top ? top : bottom;
        double bottomLeftX = bottom < top ? left : right;
        double topRightX = bottom < top ? right : left;
        if (!this.offsetApplied) {
            // The first shape replaces the unit placeholders: profiles without a value of their own.
            this.rects[0] = new Profile(minLeft, maxRight, Double.MAX_VALUE);
            this.rects[1] = new Profile(bottomLeft, topRight, -Double.MAX_VALUE);
            this.rects[2] = new Profile(minLeft, maxRight, -Double.MAX_VALUE);
            this.rects[3] = new Profile(bottomLeft, topRight, Double.MAX_VALUE);
            this.offsetApplied = true;
        }
        if (Math.abs(left - right) > 1.0E-4D) {
            if (Math.abs(bottom - top) > 1.0E-4D) {
                this.rects[0].mergeMin(new Profile(minLeft, maxRight, leftBottom, rightTop));
                this.rects[1].mergeMax(new Profile(bottomLeft, topRight, bottomLeftX, topRightX));
                this.rects[2].mergeMax(new Profile(minLeft, maxRight, leftBottom, rightTop));
                this.rects[3].mergeMin(new Profile(bottomLeft, topRight, bottomLeftX, topRightX));
                if (!condition) {
                    return;
                }
            }

            this.rects[0].extendMin(minLeft, maxRight, bottomLeft);
            this.rects[1].extendMax(bottomLeft - 0.5D, topRight + 0.5D, maxRight);
            this.rects[2].extendMax(minLeft, maxRight, topRight);
            this.rects[3].extendMin(bottomLeft - 0.5D, topRight + 0.5D, minLeft);
            if (!condition) {
                return;
            }
        }

        if (Math.abs(bottom - top) > 1.0E-4D) {
            this.rects[0].extendMin(minLeft - 0.5D, maxRight + 0.5D, bottomLeft);
            this.rects[1].extendMax(bottomLeft, topRight, maxRight);
            this.rects[2].extendMax(minLeft - 0.5D, maxRight + 0.5D, topRight);
            this.rects[3].extendMin(bottomLeft, topRight, minLeft);
            if (!condition) {
                return;
            }
        }

        this.rects[0].extendMin(minLeft - 0.5D, maxRight + 0.5D, bottomLeft);
        this.rects[1].extendMax(bottomLeft - 0.5D, topRight + 0.5D, maxRight);
        this.rects[2].extendMax(minLeft - 0.5D, maxRight + 0.5D, topRight);
        this.rects[3].extendMin(bottomLeft - 0.5D, topRight + 0.5D, minLeft);
    }

    /**
     * The extremes combine the range ends of the crossing profiles with the value of the matching
     * side profile.
     */
    public double getMinX() {
        return Math.min(this.rects[0].getRangeMin(), Math.min(this.rects[2].getRangeMin(), this.rects[3].getMinValue()));
    }

    public double getMinY() {
        return Math.min(this.rects[0].getMinValue(), Math.min(this.rects[1].getRangeMin(), this.rects[3].getRangeMin()));
    }

    public double getMaxX() {
        return Math.max(this.rects[0].getRangeMax(), Math.max(this.rects[2].getRangeMax(), this.rects[1].getMaxValue()));
    }

    public double getMaxY() {
        return Math.max(this.rects[1].getRangeMax(), Math.max(this.rects[2].getMaxValue(), this.rects[3].getRangeMax()));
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

    public void addLabel(Edge edge, LayoutGraph source) {
        this.labelEdges.add(edge);
        if (this.labelBox == null) {
            this.labelBox = new BoundingBox(source.getLayout(edge));
            if (!Flags.enabled) {
                return;
            }
        }

        Rect labelBounds = Margins.boundsWithMargins(source, edge);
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
     * Has no effect until a shape has been added. Moves the profiles, the label edges' layouts,
     * the geometry nodes' path points, both endpoint lists and the label box. The range and value
     * shifts swap between horizontal and vertical sides.
     */
    public void translate(double deltaX, double deltaY) {
        boolean condition = Flags.enabled;

        if (this.offsetApplied) {
            this.rects[0].shiftRange(deltaX);
            this.rects[0].shiftValue(deltaY);
            this.rects[1].shiftRange(deltaY);
            this.rects[1].shiftValue(deltaX);
            this.rects[2].shiftRange(deltaX);
            this.rects[2].shiftValue(deltaY);
            this.rects[3].shiftRange(deltaY);
            this.rects[3].shiftValue(deltaX);

            EdgeCursor labelIterator = this.getLabelIterator();
            while (labelIterator.hasCurrent()) {
                Edge edge = labelIterator.current();
                ElementLayout positioning = ((LayoutGraph) edge.getGraph()).getLayout(edge);
                positioning.setLocation(positioning.getX() + deltaX, positioning.getY() + deltaY);
                labelIterator.advance();
                if (condition) {
                    return;
                }
            }

            NodeCursor geometryIterator;
            for (geometryIterator = this.getGeometryIterator(); geometryIterator.hasCurrent(); geometryIterator.advance()) {
                Node node = geometryIterator.current();
                PathLayout attributes = ((LayoutGraph) node.getGraph()).getPath(node);
                if (condition) {
                    return;
                }

                for (int i = 0; i < attributes.pointCount(); ++i) {
                    Point position = attributes.getPoint(i);
                    attributes.setPoint(i, position.getX() + deltaX, position.getY() + deltaY);
                    if (condition) {
                        break;
                    }
                }

                if (condition) {
                    break;
                }
            }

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

            if (this.labelBox != null) {
                this.labelBox.translate(deltaX, deltaY);
            }
        }
    }

    /**
     * Start edge of the first label entry's node, or null when the list is empty.
     */
    public Edge getFirstLabel() {
        return !this.labelList.isEmpty() ? ((EndpointEntry) this.labelList.get(0)).getNode().start() : null;
    }

    public Edge getFirstGeometryLabel() {
        return !this.geometryList.isEmpty() ? ((EndpointEntry) this.geometryList.get(0)).getNode().end() : null;
    }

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
