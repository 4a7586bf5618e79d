/*
 * Positions the labels of the links around one feature and records their shapes in a LabelBounds.
 * placeLabels first handles center labels of a node linked through the extension map, then the
 * outgoing and incoming sides. Each side gathers its visible labels together with an anchor point
 * for each label. applyLabelOffsets sets each label's x from its anchor and side, stacks the
 * labels vertically away from the outline, adds their shapes to the bounds, and rewrites their
 * locations relative to the feature's layout origin. collectLabelRects and addLabelBounds add the
 * feature's own label rectangles and its margin box.
 */
package layout;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Profile;
import app.geom.Rect;
import app.layout.Direction;
import app.layout.ElementLayout;
import app.layout.LabelKeys;
import app.layout.LabelLayout;
import app.layout.LayoutGraph;
import app.layout.Margins;
import app.layout.PlacementHints;
import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeValues;
import app.lookup.Node;
import app.lookup.NodeCursor;
import layout.hierarchic.sequence.ConstraintPathBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Places the labels that belong to one element and adds their shapes to a
 * {@link LabelBounds}.
 */
class LabelPlacer {
    /**
     * Horizontal results of getLabelPosition; applyLabelOffsets treats only LEFT and RIGHT
     * specially and centers the label on its anchor for the rest.
     */
    private static final int POSITION_ABOVE = 0;
    private static final int POSITION_BELOW = 1;
    private static final int POSITION_RIGHT = 2;
    private static final int POSITION_LEFT = 3;
    private static final int POSITION_CENTER = 4;

    /**
     * START stacks upward from the outline's top, END and SINGLE stack downward from its bottom,
     * and only SINGLE is re-centered on the feature afterwards.
     */
    private static final int MODE_END = 1;
    private static final int MODE_SINGLE = 2;
    private static final int MODE_START = 3;

    private final Edge feature;
    private final LayoutGraph graph;
    /**
     * Maps the feature to an EdgeLink when a linked node's center labels belong to it.
     */
    private final DataProvider extensionMap;
    /**
     * Maps link nodes to a LabelSide, which decides whether incoming center labels are taken.
     */
    private final DataMap defaultMap;


    LabelPlacer(Edge feature, LayoutGraph graph, DataProvider extensionMap, DataMap defaultMap) {
        this.feature = feature;
        this.graph = graph;
        this.extensionMap = extensionMap;
        this.defaultMap = defaultMap;
    }

    /**
     * Does nothing when the graph has no NODE_LABELS provider or the feature has no links. primary
     * holds the queues for the outgoing side and secondary those for the incoming side; either may
     * be null.
     */
    void placeLabels(LabelBounds bounds, LabelingContext context, List primary, List secondary) {
        DataProvider provider = graph.getDataProvider(LabelKeys.NODE_LABELS);
        if (provider == null || feature.degree() == 0) {
            return;
        }

        if (hasExtendedData()) {
            placeSingleLabels(bounds, provider, context);
            if (!Flags.enabled) {
                return;
            }
        }

        if (feature.outDegree() > 0) {
            placeLabelGroup(bounds, provider, primary, secondary, context, true);
        }

        if (feature.inDegree() > 0) {
            placeLabelGroup(bounds, provider, primary, secondary, context, false);
        }
    }

    /**
     * True only for an EdgeLink value; a missing value or any other value means no single labels.
     */
    private boolean hasExtendedData() {
        return extensionMap.get(feature) instanceof EdgeLink;
    }

    /**
     * Keeps only labels with the atCenter hint and a positive width and height, anchors each at
     * the feature's center, and stacks them in SINGLE mode.
     */
    private void placeSingleLabels(LabelBounds bounds, DataProvider provider, LabelingContext context) {
        boolean condition = Flags.enabled;

        Node node = ((EdgeLink) extensionMap.get(feature)).getNode();
        Map labelOffsets = new HashMap();
        List labels = new ArrayList();
        LabelLayout[] labelArray = (LabelLayout[]) provider.get(node);

        boolean centered = false;
        boolean aborted = false;
        if (labelArray != null) {
            for (int i = 0; i < labelArray.length; i++) {
                LabelLayout label = labelArray[i];
                OrientedBox labelShape = label.getShape();
                // Each label is refreshed for the DOWN direction before its hints are read.
                context.getLabelPlacer().updateLabel(graph, label, Direction.DOWN);
                centered = label.getHints().atCenter();
                if (condition) {
                    aborted = true;
                    break;
                }
                if (centered && labelShape.getWidth() > 0.0D && labelShape.getHeight() > 0.0D) {
                    labels.add(label);
                    labelOffsets.put(label, graph.getCenter(feature));
                }
            }
        }

        boolean noLabels = aborted ? centered : labels.isEmpty();
        if (!noLabels) {
            applyLabelOffsets(bounds, labels, labelOffsets, MODE_SINGLE, context);
        }
    }

    /**
     * outgoing selects the outgoing side: start points, the atStart hint and the primary queues.
     * The queue path runs only when the feature is bundled, queues are given and this side has
     * more than one edge. Otherwise each label is anchored at its node's own start or end point.
     */
    private void placeLabelGroup(LabelBounds bounds, DataProvider provider, List primary, List secondary, LabelingContext context, boolean outgoing) {
        boolean condition = Flags.enabled;

        Map labelOffsetMap = new HashMap();
        List labels = new ArrayList();

        List queues = outgoing ? primary : secondary;
        // Link count on the chosen side; a count of 1 or less uses the per-link anchors even when
        // queues exist.
        double degree = outgoing ? feature.outDegree() : feature.inDegree();

        collect:
        {
            // When the queue path is taken, break collect skips the per-link path below.
            if (context.isBundled(feature) && queues != null && degree > 1.0D) {
                EdgeValues edgeValues = context.getLinks();
                Iterator it = queues.iterator();
                entries:
                while (true) {
                    boolean flag = it.hasNext();
                    while (flag) {
                        EndpointEntry entry = (EndpointEntry) it.next();
                        Node node = entry.getNode();
                        flag = outgoing;
                        lookup:
                        while (true) {
                            // Each queue entry's link is followed one step through the context's
                            // links. If its start or end edge maps to an EdgeLink, that link's
                            // node supplies the labels and the anchor instead.
                            Edge edge = flag ? node.start() : node.end();
                            if (edgeValues.get(edge) instanceof EdgeLink) {
                                node = ((EdgeLink) edgeValues.get(edge)).getNode();
                            }

                            LabelLayout[] labelArray = (LabelLayout[]) provider.get(node);
                            // A link without labels moves on to the next queue entry.
                            if (labelArray == null) {
                                continue entries;
                            }

                            int i = 0;
                            do {
                                if (i >= labelArray.length) {
                                    continue entries;
                                }
                                LabelLayout label = labelArray[i];
                                OrientedBox labelShape = label.getShape();
                                context.getLabelPlacer().updateLabel(graph, label, Direction.DOWN);
                                flag = isLabelVisible(labelShape, label.getHints(), node, outgoing);
                                if (condition) {
                                    continue lookup;
                                }

                                if (flag) {
                                    labels.add(label);
                                    Point anchor = getAnchor(node, outgoing);
                                    Point queuePoint = entry.getPoint();
                                    Gaps gaps = context.getGaps(node);
                                    double gap = outgoing ? gaps.getStartGap() : gaps.getEndGap();
                                    ElementLayout layout = graph.getLayout(feature);
                                    // The label stays at the queue point unless the link's own
                                    // anchor lies on the other side; in that case it is pushed at
                                    // least gap beyond the feature's near edge. Take a feature at
                                    // x 100 with width 40 and gap 5. Anchor 120 with queue x 98
                                    // gives min(95, 98) = 95, and anchor 80 with queue x 130 gives
                                    // max(145, 130) = 145.
                                    if (anchor.getX() > queuePoint.getX()) {
                                        Point adjusted = new Point(Math.min(layout.getX() - gap, queuePoint.getX()), queuePoint.getY());
                                        labelOffsetMap.put(label, adjusted);
                                    } else if (anchor.getX() < queuePoint.getX()) {
                                        Point adjusted = new Point(Math.max(layout.getX() + layout.getWidth() + gap, queuePoint.getX()), queuePoint.getY());
                                        labelOffsetMap.put(label, adjusted);
                                    } else {
                                        labelOffsetMap.put(label, queuePoint);
                                    }
                                }
                                i++;
                            } while (!condition);
                            break entries;
                        }
                    }
                    // Reached once the queue iterator is exhausted.
                    break collect;
                }
            }

            // Without the queue path, each link on this side anchors its labels at its own start
            // or end point.
            NodeCursor links = getSideLinks(outgoing);
            nodes:
            while (true) {
                boolean flag = links.hasCurrent();
                nodeLabels:
                while (flag) {
                    Node node = links.current();
                    LabelLayout[] labelArray = (LabelLayout[]) provider.get(node);
                    if (condition) {
                        return;
                    }

                    if (labelArray != null) {
                        int i = 0;
                        do {
                            if (i >= labelArray.length) {
                                break;
                            }
                            LabelLayout label = labelArray[i];
                            OrientedBox labelShape = label.getShape();
                            context.getLabelPlacer().updateLabel(graph, label, Direction.DOWN);
                            flag = isLabelVisible(labelShape, label.getHints(), node, outgoing);
                            if (condition) {
                                continue nodeLabels;
                            }

                            if (flag) {
                                labels.add(label);
                                labelOffsetMap.put(label, getAnchor(node, outgoing));
                            }
                            i++;
                        } while (!condition);
                    }

                    links.advance();
                    if (condition) {
                        break;
                    }
                    continue nodes;
                }
                break;
            }
        }

        // Outgoing labels stack upward in START mode and incoming ones downward in END mode.
        if (!labels.isEmpty()) {
            int mode = outgoing ? MODE_START : MODE_END;
            applyLabelOffsets(bounds, labels, labelOffsetMap, mode, context);
        }
    }

    /**
     * Labels with zero or negative width or height are never visible. Outgoing labels need the
     * atStart hint. Incoming labels need atEnd, or atCenter unless the node's LabelSide reports
     * left, so center labels fall to the incoming side by default.
     */
    private boolean isLabelVisible(OrientedBox labelShape, PlacementHints info, Node node, boolean outgoing) {
        boolean visible = labelShape.getWidth() > 0.0D && labelShape.getHeight() > 0.0D;
        if (!visible) {
            return false;
        } else if (outgoing) {
            return info.atStart();
        } else {
            Object side = defaultMap.get(node);
            boolean isLeft = side instanceof LabelSide && ((LabelSide) side).isLeft();
            return info.atEnd() || !isLeft && info.atCenter();
        }
    }

    private NodeCursor getSideLinks(boolean outgoing) {
        return outgoing ? feature.outgoing() : feature.incoming();
    }

    private Point getAnchor(Node node, boolean outgoing) {
        return outgoing ? graph.getStartPoint(node) : graph.getEndPoint(node);
    }

    /**
     * Sorts the labels, then places them one after another against a running profile. extentMin
     * and extentMax record the vertical span the labels cover, which SINGLE mode uses to center
     * the stack on the feature.
     */
    private void applyLabelOffsets(LabelBounds bounds, List labels, Map labelOffsetMap, int mode, LabelingContext context) {
        boolean condition = Flags.enabled;

        ElementLayout layout = graph.getLayout(feature);
        Direction position = Direction.DOWN;
        Collections.sort(labels, new LabelSorter(null));

        boolean downward = mode == MODE_END || mode == MODE_SINGLE;
        double extentMin = Double.MAX_VALUE;
        double extentMax = -Double.MAX_VALUE;
        Profile extent;
        init:
        {
            // Downward stacking starts from a flat profile at the outline's maximum y, upward
            // stacking from one at its minimum y.
            if (downward) {
                extent = new Profile(-Double.MAX_VALUE, Double.MAX_VALUE, bounds.getMaxY());
                extentMin = bounds.getMaxY();
                if (!condition) {
                    break init;
                }
            }
            extent = new Profile(-Double.MAX_VALUE, Double.MAX_VALUE, bounds.getMinY());
            extentMax = bounds.getMinY();
        }

        double spacing = context.getLabelSpacing();
        PlacementHints previousInfo = null;

        boolean aborted = false;
        Iterator it = labels.iterator();
        while (it.hasNext()) {
            LabelLayout label = (LabelLayout) it.next();
            double anchorX = ((Point) labelOffsetMap.get(label)).getX();
            PlacementHints info = label.getHints();
            if (condition) {
                aborted = true;
                break;
            }

            // a new group of labels starts again from a flat profile
            if (previousInfo != null && previousInfo.getGroup() != info.getGroup()) {
                // The reset keeps the furthest value reached so far, so a new group starts past
                // every earlier label.
                if (downward) {
                    extent.reset(-Double.MAX_VALUE, Double.MAX_VALUE, extent.getMaxValue());
                } else {
                    extent.reset(-Double.MAX_VALUE, Double.MAX_VALUE, extent.getMinValue());
                }
            }

            // Negative distances count as zero.
            double distance = Math.max(0.0D, info.getDistance());
            // position is always DOWN here, so only LEFT, RIGHT or CENTER can come back.
            int pos = getLabelPosition(label, position);
            // With anchor 50, width 20 and distance 3, LEFT puts x at 27, RIGHT at 53 and center
            // at 40.
            double width = label.getWidth();
            if (pos == POSITION_LEFT) {
                label.setLocation(anchorX - width - distance, label.getY());
            } else if (pos == POSITION_RIGHT) {
                label.setLocation(anchorX + distance, label.getY());
            } else {
                label.setLocation(anchorX - width * 0.5D, label.getY());
            }

            OrientedBox labelShape = label.getShape();
            double delta;
            // The vertical shift makes the label clear the running profile by the label spacing,
            // below it when downward and above it when upward.
            if (downward) {
                delta = -extent.distanceTo(ConstraintPathBuilder.buildLinearPath(labelShape)) + spacing;
            } else {
                delta = ConstraintPathBuilder.buildTopPath(labelShape).distanceTo(extent) - spacing;
            }

            label.setLocation(label.getX(), label.getY() + delta);

            // The label's far side is folded into the profile so the next label stacks past it.
            if (downward) {
                extent.mergeMax(ConstraintPathBuilder.buildTopPath(labelShape));
                extentMax = extent.getMaxValue();
            } else {
                extent.mergeMin(ConstraintPathBuilder.buildLinearPath(labelShape));
                extentMin = extent.getMinValue();
            }
            previousInfo = info;
        }

        // Only SINGLE mode re-centers, moving the stack's midpoint to the feature's center y; a
        // span from 200 to 260 with center 150 gives a shift of 150 - 230 = -80.
        double shiftDelta = !aborted && mode == MODE_SINGLE ? graph.getCenterY(feature) - (extentMax + extentMin) * 0.5D : 0.0D;

        for (Object item : labels) {
            LabelLayout label = (LabelLayout) item;
            label.setLocation(label.getX(), label.getY() + shiftDelta);
            // The shape enters the bounds in absolute coordinates before the label is made
            // relative to the feature's layout origin; in the other order the bounds would receive
            // the offset shape.
            bounds.addShape(label.getShape());
            label.setLocation(label.getX() - layout.getX(), label.getY() - layout.getY());
            if (condition) {
                break;
            }
        }
    }

    /**
     * With DOWN, an absolute right side or a relative or mirrored left side gives LEFT, and the
     * opposite sides give RIGHT. ABOVE and BELOW need LEFT or RIGHT as the direction. On-edge
     * labels and hints that match no rule give CENTER.
     */
    private int getLabelPosition(LabelLayout label, Direction position) {
        PlacementHints info = label.getHints();
        if (info.isOnEdge()) {
            return POSITION_CENTER;
        } else {
            boolean isHorizontalDir = position == Direction.LEFT || position == Direction.RIGHT;
            boolean isVerticalDir = position == Direction.UP || position == Direction.DOWN;
            if (info.isAbsoluteSide() && position == Direction.UP && info.isLeftSide() || info.isAbsoluteSide() && position == Direction.DOWN && info.isRightSide() || info.isRelativeSide() && isVerticalDir && info.isLeftSide() || info.isMirroredSide() && isVerticalDir && info.isLeftSide()) {
                return POSITION_LEFT;
            } else if (info.isAbsoluteSide() && position == Direction.UP && info.isRightSide() || info.isAbsoluteSide() && position == Direction.DOWN && info.isLeftSide() || info.isRelativeSide() && isVerticalDir && info.isRightSide() || info.isMirroredSide() && isVerticalDir && info.isRightSide()) {
                return POSITION_RIGHT;
            } else if (info.isAbsoluteSide() && position == Direction.LEFT && info.isRightSide() || info.isAbsoluteSide() && position == Direction.RIGHT && info.isLeftSide() || info.isRelativeSide() && isHorizontalDir && info.isLeftSide() || info.isMirroredSide() && isHorizontalDir && info.isRightSide()) {
                return POSITION_ABOVE;
            } else {
                return info.isAbsoluteSide() && position == Direction.LEFT && info.isLeftSide() || info.isAbsoluteSide() && position == Direction.RIGHT && info.isRightSide() || info.isRelativeSide() && isHorizontalDir && info.isRightSide() || info.isMirroredSide() && isHorizontalDir && info.isLeftSide() ? POSITION_BELOW : POSITION_CENTER;
            }
        }
    }

    /**
     * The feature's label shapes are taken relative to its center, so each bounding box is moved
     * by that center: a box at (-10, -5) around center (120, 60) goes in at (110, 55). Nothing is
     * added without an EDGE_LABELS provider or a label array, and setBounds drops empty boxes.
     */
    void collectLabelRects(LabelBounds bounds) {
        boolean condition = Flags.enabled;

        ElementLayout layout = graph.getLayout(feature);
        DataProvider provider = graph.getDataProvider(LabelKeys.EDGE_LABELS);
        if (provider == null) {
            return;
        }

        LabelLayout[] labels = (LabelLayout[]) provider.get(feature);
        if (labels == null) {
            return;
        }

        double centerX = layout.getX() + layout.getWidth() / 2.0D;
        double centerY = layout.getY() + layout.getHeight() / 2.0D;

        for (int i = 0; i < labels.length; i++) {
            Rect box = labels[i].getShape().getBounds();
            bounds.setBounds(box.x + centerX, box.y + centerY, box.width, box.height);
            if (condition) {
                return;
            }
        }
    }

    /**
     * Adds the feature's box grown by its margins, or nothing when the feature has no margins; a
     * box at (0, 0) of size 50 by 20 with margins of 2 on each side becomes (-2, -2) of size 54 by
     * 24.
     */
    void addLabelBounds(LabelBounds bounds) {
        Margins margins = Margins.of(graph, feature);
        if (margins == null) {
            return;
        }

        Rect box = graph.getBounds(feature);
        bounds.setBounds(box.getX() - margins.left, box.getY() - margins.top, box.getWidth() + margins.left + margins.right, box.getHeight() + margins.top + margins.bottom);
    }
}
