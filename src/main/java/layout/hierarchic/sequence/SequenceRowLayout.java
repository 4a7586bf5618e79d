/*
 * Places a row of item boxes belonging to one Edge into a free horizontal gap between two x
 * coordinates. The constructor runs measure, which stores each item's offset and returns the row's
 * GapSize, and it computes the blocked flag. findGap then searches sorted intersection x values
 * for a wide enough interval and stores the x position in pos. setPosition takes the y position
 * and moves each item to pos and offset plus its stored offset. setPosition depends on the values
 * that measure and findGap set, so the calls must come in that order.
 */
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

class SequenceRowLayout {
    private final ArrayList items;
    private final LayoutGraph graph;
    private final Edge node;
    /**
     * Offset of each item from the row's corner, filled by measure and read by applyPositions.
     */
    private final HashMap itemOffsets;
    private final GapSize gap;
    /**
     * from and to are the two endpoints ordered by forwardSequence, so from may exceed to, in
     * which case findGap searches downward.
     */
    private final double from;
    private final double to;
    /**
     * pos is the x found by findGap and offset the y set by setPosition; both start at 0.
     */
    private double pos;
    private double offset;
    private double spacing;
    private boolean blocked;
    private double margin;

    SequenceRowLayout(Edge node, SequenceHelper sequenceHelper, Point fromPoint, Point toPoint, boolean forwardSequence, LayoutSupport support) {
        this.graph = (LayoutGraph) node.getGraph();
        // Margin and spacing default to 10 when no support is given.
        this.margin = support == null ? 10.0d : support.getMargin();
        this.spacing = support == null ? 10.0d : support.getSpacing();
        this.node = node;
        this.itemOffsets = new HashMap();
        this.items = LayoutSupport.getItems(node);
        boolean reverse = isReversed(node, sequenceHelper);
        // items must already be filled here, because measure iterates it and fills itemOffsets.
        this.gap = measure(reverse, fromPoint.x < toPoint.x);
        // The row needs its width plus a margin on each side, e.g. width 30 and margin 10 need the
        // endpoints more than 50 apart.
        double minWidth = this.gap.getWidth() + 2.0d * this.margin;
        // Mask 2 when reverse equals forwardSequence, otherwise 1; it must overlap the class
        // returned by classifyDirection.
        byte directionMask = reverse == forwardSequence ? (byte) 2 : (byte) 1;
        // Set only if the endpoints are farther apart than minWidth, the direction is allowed, no
        // item is fixed and the gap has positive height and width. An empty row measures 0 wide,
        // so blocked stays false.
        this.blocked = Math.abs(fromPoint.x - toPoint.x) > minWidth && allowsDirection(directionMask) && !hasFixedItems() && this.gap.getHeight() > 0.0d && this.gap.getWidth() > 0.0d;
        this.from = forwardSequence ? fromPoint.x : toPoint.x;
        this.to = forwardSequence ? toPoint.x : fromPoint.x;
    }

    void unblock() {
        this.blocked = false;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    public Edge getNode() {
        return this.node;
    }

    /**
     * Expects intersections sorted ascending, as Arrays.binarySearch requires. Returns true and
     * sets pos when the run between consecutive intersections, or between the last one and to, is
     * wide enough.
     */
    public boolean findGap(double[] intersections) {
        boolean alternate = LayoutFlags.alternateFlow;
        double requiredWidth = this.gap.getWidth() + 2.0d * this.margin;
        int fromIdx = Arrays.binarySearch(intersections, this.from);
        // A miss returns -(insertion point) - 1, which is turned back into the insertion point:
        // the first intersection not below from.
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
                        // With from 0, to 100, intersections {20, 70}, width 20 and margin 5 the
                        // row needs 30. The run 20 - 0 is too small, 70 - 20 = 50 fits, so pos
                        // becomes 25.
                        if (intersections[i] - lastX >= requiredWidth) {
                            this.pos = lastX + this.margin;
                            return true;
                        }
                        lastX = intersections[i];
                        i++;
                        continue;
                    }
                }
                // After the last intersection below to, the remaining run up to to is tested; a
                // run exactly equal to the required width still fits.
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
                            // Downward, the row is placed at the upper end of the run, e.g. lastX
                            // 100, width 20 and margin 5 give pos 75.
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
        // When from equals to there is no interval, so nothing is found.
        return false;
    }

    /**
     * Reversed when the edge's data names a node whose node data is mirrored; a null node means
     * not reversed.
     */
    private static boolean isReversed(Edge node, SequenceHelper sequenceHelper) {
        Node link = sequenceHelper.getEdgeData(node).getNode();
        return link != null && sequenceHelper.getNodeData(link).isMirrored();
    }

    /**
     * classifyDirection gives 1, 2, 3 or 4: class 3 passes either mask and class 4 passes neither.
     */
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
        this.offset = y - this.gap.getLeftMargin();
        applyPositions();
    }

    /**
     * Moves each item to pos plus its x offset and offset plus its y offset, then lets the graph's
     * item handler, if any, react to the placement.
     */
    private void applyPositions() {
        boolean alternate = LayoutFlags.alternateFlow;
        ItemHandler handler = LayoutSupport.getItemHandler(this.graph);
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ItemBox item = (ItemBox) it.next();
            Point itemOffset = (Point) this.itemOffsets.get(item);
            item.setLocation(this.pos + itemOffset.getX(), this.offset + itemOffset.getY());
            if (handler != null) {
                handler.afterPlacement(this.graph, item);
                if (alternate) {
                    return;
                }
            }
        }
    }

    /**
     * The first pass finds how far items reach on each side of the anchor line. The second pass
     * lays out the side items from x 0 with spacing between them, and centered items are appended
     * after the wider side. Returns the total width and the two reaches.
     */
    private GapSize measure(boolean invertDirection, boolean leftToRight) {
        boolean alternate = LayoutFlags.alternateFlow;
        // FIRST when invertDirection equals leftToRight, otherwise SECOND.
        Side guide = invertDirection == leftToRight ? Side.FIRST : Side.SECOND;
        ItemHandler handler = LayoutSupport.getItemHandler(this.graph);
        double anchorBottom = 0.0d;
        double anchorTop = 0.0d;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ItemBox item = (ItemBox) it.next();
            if (handler != null) {
                handler.beforePlacement(this.graph, item, guide);
            }
            ItemPlacement placement = item.getPlacement();
            // A centered item reaches half its height to both sides, e.g. height 12 raises both
            // anchors to at least 6.
            if (placement.isCentered()) {
                double height = item.getHeight() / 2.0d;
                anchorBottom = Math.max(anchorBottom, height);
                anchorTop = Math.max(anchorTop, height);
                if (!alternate) {
                    continue;
                }
            }
            // An item counts toward anchorBottom when exactly one of placement.isFirstSide() and
            // "guide is FIRST" holds, and toward anchorTop otherwise. Its reach is its height plus
            // its distance, which is never negative.
            if (placement.isFirstSide() ^ Side.FIRST.equals(guide)) {
                anchorBottom = Math.max(anchorBottom, item.getHeight() + distanceOf(item));
                if (!alternate) {
                    continue;
                }
            }
            anchorTop = Math.max(anchorTop, item.getHeight() + distanceOf(item));
            if (alternate) {
                break;
            }
        }
        double aboveWidth = 0.0d;
        double belowWidth = 0.0d;
        ArrayList deferred = new ArrayList(this.items.size());
        Iterator it2 = this.items.iterator();
        while (it2.hasNext()) {
            ItemBox item = (ItemBox) it2.next();
            ItemPlacement placement = item.getPlacement();
            if (placement.isCentered()) {
                deferred.add(item);
                if (!alternate) {
                    continue;
                }
            }
            if (placement.isFirstSide() ^ Side.FIRST.equals(guide)) {
                // Spacing is added only between items, so the first item on a side starts at x 0.
                if (aboveWidth > 0.0d) {
                    aboveWidth += this.spacing;
                }
                // Items on this side end at the anchor line, e.g. anchorBottom 20, height 8 and
                // distance 2 give y 10.
                this.itemOffsets.put(item, new Point(aboveWidth, (anchorBottom - item.getHeight()) - distanceOf(item)));
                aboveWidth += item.getWidth();
                if (!alternate) {
                    continue;
                }
            }
            if (belowWidth > 0.0d) {
                belowWidth += this.spacing;
            }
            // Items on the other side start their distance below the anchor line.
            this.itemOffsets.put(item, new Point(belowWidth, anchorBottom + distanceOf(item)));
            belowWidth += item.getWidth();
            if (alternate) {
                break;
            }
        }
        // centered items are placed after the items of both sides
        double maxW = Math.max(aboveWidth, belowWidth);
        int i = 0;
        while (i < deferred.size()) {
            if (maxW > 0.0d) {
                maxW += this.spacing;
            }
            ItemBox item = (ItemBox) deferred.get(i);
            // A centered item's middle sits on the anchor line, e.g. anchorBottom 20 and height 12
            // give y 14.
            this.itemOffsets.put(item, new Point(maxW, anchorBottom - (item.getHeight() / 2.0d)));
            maxW += item.getWidth();
            i++;
            if (alternate) {
                break;
            }
        }
        // The width covers both sides and every centered item, e.g. sides 30 and 50 wide plus one
        // centered item 10 wide, with spacing 10, give 70.
        return new GapSize(maxW, anchorTop, anchorBottom, null);
    }

    /**
     * Only items placed on a side keep a distance, clamped at 0; all other items use 0.
     */
    private static double distanceOf(ItemBox item) {
        ItemPlacement placement = item.getPlacement();
        return (placement.isFirstSide() || placement.isSecondSide()) ? Math.max(0.0d, placement.getDistance()) : 0.0d;
    }

    /**
     * An empty row has no items to test and returns false.
     */
    private boolean hasFixedItems() {
        boolean alternate = LayoutFlags.alternateFlow;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ItemBox item = (ItemBox) it.next();
            boolean fixed = item.getPlacement().isFixed();
            while (fixed) {
                if (!alternate) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts with both classes allowed and clears class 1 or class 2 for each item whose mask
     * lacks that bit. 3 means no item cleared either bit, 1 or 2 means one class remains, and 4
     * means neither remains, e.g. masks 3 and 1 give 1. An empty row gives 3.
     */
    private byte classifyDirection() {
        boolean alternate = LayoutFlags.alternateFlow;
        byte result;
        boolean leftClass = true;
        boolean rightClass = true;
        Iterator it = this.items.iterator();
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
