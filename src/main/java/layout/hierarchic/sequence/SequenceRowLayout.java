package layout.hierarchic.sequence;

import app.lookup.Edge;
import app.lookup.Node;
import app.geom.Point;
import graph.layout.ItemBox;
import graph.layout.ItemHandler;
import graph.layout.ItemPlacement;
import app.layout.LayoutGraph;
import graph.layout.Side;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Fits a row of items into a free horizontal gap between from and to. The gap must avoid the given
 * intersection coordinates and leave a margin on each side.
 */
class SequenceRowLayout {
    private final ArrayList nodes;
    private final LayoutGraph hierarchy;
    private final Edge graph;
    private final HashMap boxes;
    private final GapSize gap;
    private final double from;
    private final double to;
    private double pos;
    private double offset;
    private double spacing;
    private boolean changed;
    private double margin;

    SequenceRowLayout(Edge graph, SequenceHelper sequenceHelper, Point irPoint, Point irSuccessor, boolean forwardSequence, LayoutSupport spawner) {
        this.hierarchy = (LayoutGraph) graph.getGraph();
        // Margin and spacing default to 10 when no spawner is given.
        this.margin = spawner == null ? 10.0d : spawner.getMargin();
        this.spacing = spawner == null ? 10.0d : spawner.getSpacing();
        this.graph = graph;
        this.boxes = new HashMap();
        this.nodes = LayoutSupport.getItems(graph);
        boolean reverse = isReversed(graph, sequenceHelper);
        // nodes must already be filled here, because measure iterates it and fills boxes.
        this.gap = measure(reverse, irPoint.x < irSuccessor.x);
        double minWidth = this.gap.getWidth() + 2.0d * this.margin;
        // The mask is 2 when reverse equals forwardSequence and 1 otherwise. allowsDirection tests
        // it against the combined direction class of the items.
        byte directionMask = reverse == forwardSequence ? (byte) 2 : (byte) 1;
        // Blocked only if the span strictly exceeds gap width plus two margins, the direction is
        // allowed, no item is fixed and the gap has positive size. For example, width 30 and
        // margin 10 need a span above 50.
        this.changed = Math.abs(irPoint.x - irSuccessor.x) > minWidth && allowsDirection(directionMask) && !hasFixedNodes() && this.gap.getHeight() > 0.0d && this.gap.getWidth() > 0.0d;
        // from and to follow forwardSequence, not x order, so from may be greater than to. findGap
        // then searches leftwards.
        this.from = forwardSequence ? irPoint.x : irSuccessor.x;
        this.to = forwardSequence ? irSuccessor.x : irPoint.x;
    }

    void unblock() {
        this.changed = false;
    }

    public boolean isBlocked() {
        return this.changed;
    }

    public Edge getNode() {
        return this.graph;
    }

    /**
     * intersections must be sorted ascending for binarySearch. For example, from 0, to 100, width
     * 30, margin 10 and intersections {20, 90}: 20 is under 50, 70 fits, so pos is 30.
     */
    public boolean findGap(double[] intersections) {
        boolean alternate = LayoutFlags.alternateFlow;
        double requiredWidth = this.gap.getWidth() + 2.0d * this.margin;
        int fromIdx = Arrays.binarySearch(intersections, this.from);
        // binarySearch returns -(insertion point) - 1 for a missing value. This turns it back into
        // the insertion point.
        if (fromIdx < 0) {
            fromIdx = (-fromIdx) - 1;
        }
        double lastX = this.from;
        if (this.from < this.to) {
            // walk the sorted intersections towards "to" until a free interval is wide enough
            int i = fromIdx;
            int cmp;
            while (true) {
                if (i < intersections.length) {
                    cmp = intersections[i] < this.to ? -1 : intersections[i] == this.to ? 0 : 1;
                    if (alternate) {
                        break;
                    }
                    if (cmp < 0) {
                        if (intersections[i] - lastX >= requiredWidth) {
                            this.pos = lastX + this.margin;
                            return true;
                        }
                        lastX = intersections[i];
                        i++;
                        continue;
                    }
                }
                // The tail between the last free point and to is checked last. A tail exactly as
                // wide as required still fits.
                double rest = this.to - lastX;
                cmp = rest > requiredWidth ? 1 : rest == requiredWidth ? 0 : -1;
                break;
            }
            if (cmp >= 0) {
                this.pos = lastX + this.margin;
                return true;
            }
            return false;
        }
        if (this.from > this.to) {
            int i = fromIdx - 1; // the last intersection below from
            int cmp;
            while (true) {
                if (i >= 0) {
                    cmp = intersections[i] > this.to ? 1 : intersections[i] == this.to ? 0 : -1;
                    if (alternate) {
                        break;
                    }
                    if (cmp > 0) {
                        if (lastX - intersections[i] >= requiredWidth) {
                            // Searching leftwards right-aligns the gap, so pos is lastX minus gap
                            // width minus margin.
                            this.pos = (lastX - this.gap.getWidth()) - this.margin;
                            return true;
                        }
                        lastX = intersections[i];
                        i--;
                        continue;
                    }
                }
                double rest = lastX - this.to;
                cmp = rest > requiredWidth ? 1 : rest == requiredWidth ? 0 : -1;
                break;
            }
            if (cmp >= 0) {
                this.pos = (lastX - this.gap.getWidth()) - this.margin;
                return true;
            }
            return false;
        }
        return false;
    }

    private static boolean isReversed(Edge edge, SequenceHelper sequenceHelper) {
        Node next = sequenceHelper.getEdgeData(edge).getNode();
        return next != null && sequenceHelper.getNodeData(next).isMirrored();
    }

    private boolean allowsDirection(byte directionMask) {
        return (classifyDirection() & directionMask) != 0;
    }

    public double getWidth() {
        return this.gap.getWidth();
    }

    public double getLeftMargin() {
        return this.gap.getLeftMargin();
    }

    public double getRightMargin() {
        return this.gap.getRightMargin();
    }

    public void setPosition(double y) {
        // Box offsets from measure are relative to pos horizontally and to offset vertically.
        this.offset = y - this.gap.getLeftMargin();
        applyPositions();
    }

    private void applyPositions() {
        boolean alternate = LayoutFlags.alternateFlow;
        ItemHandler handler = LayoutSupport.getItemHandler(this.hierarchy);
        Iterator it = this.nodes.iterator();
        while (it.hasNext()) {
            ItemBox node = (ItemBox) it.next();
            Point box = (Point) this.boxes.get(node);
            node.setLocation(this.pos + box.getX(), this.offset + box.getY());
            if (handler != null) {
                handler.afterPlacement(this.hierarchy, node);
                if (alternate) {
                    return;
                }
            }
        }
    }

    /**
     * The first pass finds the tallest extent on each side of the anchor line. The second lays
     * items left to right: first-side items end at anchorBottom and the others start there. For
     * example, heights 20 with distance 5 give anchorBottom 25.
     */
    private GapSize measure(boolean invertDirection, boolean atFixedNode) {
        boolean alternate = LayoutFlags.alternateFlow;
        // FIRST when invertDirection equals atFixedNode, otherwise SECOND.
        Side guide = invertDirection == atFixedNode ? Side.FIRST : Side.SECOND;
        ItemHandler handler = LayoutSupport.getItemHandler(this.hierarchy);
        double anchorBottom = 0.0d;
        double anchorTop = 0.0d;
        Iterator it = this.nodes.iterator();
        while (it.hasNext()) {
            ItemBox node = (ItemBox) it.next();
            if (handler != null) {
                handler.beforePlacement(this.hierarchy, node, guide);
            }
            ItemPlacement constraint = node.getPlacement();
            // Centered items count half their height on both sides of the anchor line.
            if (constraint.isCentered()) {
                double height = node.getHeight() / 2.0d;
                anchorBottom = Math.max(anchorBottom, height);
                anchorTop = Math.max(anchorTop, height);
                if (!alternate) {
                    continue;
                }
            }
            // This XOR puts an item on the anchorBottom side when its first-side flag differs from
            // whether the guide is FIRST.
            if (constraint.isFirstSide() ^ Side.FIRST.equals(guide)) {
                anchorBottom = Math.max(anchorBottom, node.getHeight() + distanceOf(node));
                if (!alternate) {
                    continue;
                }
            }
            anchorTop = Math.max(anchorTop, node.getHeight() + distanceOf(node));
            if (alternate) {
                break;
            }
        }
        double w1 = 0.0d;
        double w2 = 0.0d;
        ArrayList deferred = new ArrayList(this.nodes.size());
        Iterator it2 = this.nodes.iterator();
        while (it2.hasNext()) {
            ItemBox node2 = (ItemBox) it2.next();
            ItemPlacement constraint2 = node2.getPlacement();
            if (constraint2.isCentered()) {
                deferred.add(node2);
                if (!alternate) {
                    continue;
                }
            }
            if (constraint2.isFirstSide() ^ Side.FIRST.equals(guide)) {
                // Spacing goes only between items, never before the first one.
                if (w1 > 0.0d) {
                    w1 += this.spacing;
                }
                this.boxes.put(node2, new Point(w1, (anchorBottom - node2.getHeight()) - distanceOf(node2)));
                w1 += node2.getWidth();
                if (!alternate) {
                    continue;
                }
            }
            if (w2 > 0.0d) {
                w2 += this.spacing;
            }
            this.boxes.put(node2, new Point(w2, anchorBottom + distanceOf(node2)));
            w2 += node2.getWidth();
            if (alternate) {
                break;
            }
        }
        // centered items are placed after the items of both sides
        double maxW = Math.max(w1, w2);
        int i = 0;
        while (i < deferred.size()) {
            if (maxW > 0.0d) {
                maxW += this.spacing;
            }
            ItemBox node3 = (ItemBox) deferred.get(i);
            // Centered items straddle the anchor line at their half height.
            this.boxes.put(node3, new Point(maxW, anchorBottom - (node3.getHeight() / 2.0d)));
            maxW += node3.getWidth();
            i++;
            if (alternate) {
                break;
            }
        }
        return new GapSize(maxW, anchorTop, anchorBottom, null);
    }

    private static double distanceOf(ItemBox node) {
        ItemPlacement constraint = node.getPlacement();
        // Only side-bound placements add a distance, and negative distances count as 0.
        return (constraint.isFirstSide() || constraint.isSecondSide()) ? Math.max(0.0d, constraint.getDistance()) : 0.0d;
    }

    /**
     * True as soon as any item has a fixed placement.
     */
    private boolean hasFixedNodes() {
        boolean alternate = LayoutFlags.alternateFlow;
        Iterator it = this.nodes.iterator();
        while (it.hasNext()) {
            ItemBox node = (ItemBox) it.next();
            boolean fixed = node.getPlacement().isFixed();
            while (fixed) {
                if (!alternate) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns 3 when every item allows both bit 1 and bit 2, 1 or 2 when only one is allowed, and
     * 4 when neither. An empty row yields 3. The value 4 never matches mask 1 or 2.
     */
    private byte classifyDirection() {
        boolean alternate = LayoutFlags.alternateFlow;
        byte result;
        boolean leftClass = true;
        boolean rightClass = true;
        Iterator it = this.nodes.iterator();
        while (it.hasNext()) {
            if (alternate || (!leftClass && !rightClass)) {
                break;
            }
            byte mask = ((ItemBox) it.next()).getPlacement().getDirectionMask();
            if ((mask & 1) == 0) {
                leftClass = false;
            }
            if ((mask & 2) == 0) {
                rightClass = false;
            }
        }
        if (leftClass && rightClass) {
            result = (byte) 3;
        } else if (leftClass) {
            result = (byte) 1;
        } else if (rightClass) {
            result = (byte) 2;
        } else {
            result = (byte) 4;
        }
        return result;
    }
}
