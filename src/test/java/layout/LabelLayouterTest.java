/*
 * Tests the label placement that stacks link labels around their end vertices and reports the
 * covered area. Labels are looked up per link under LabelKeys.NODE_LABELS and per vertex under
 * LabelKeys.EDGE_LABELS. LabelLayouter.placeLabels handles the whole graph,
 * DefaultLabelPlacerFactory builds the bounds of one vertex, and LabelPlacer places labels for a
 * given queue of end points. The number given to LabelLayouter or LabelingContext is the gap kept
 * between stacked shapes. Each test shares one fresh graph and one label map, which must be
 * registered as a data provider before placement.
 */
package layout;

import static org.junit.Assert.assertEquals;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Rect;
import app.layout.LabelKeys;
import app.layout.LabelLayout;
import app.layout.LayoutGraph;
import app.layout.Margins;
import app.layout.PlacementHints;
import app.lookup.DataMap;
import app.lookup.Edge;
import app.lookup.Node;
import app.util.MapFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LabelLayouterTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final DataMap linkLabels = MapFactory.createMap();

    private Edge vertex(double x, double y, double width, double height) {
        Edge vertex = graph.createNode();
        graph.setLocation(vertex, x, y);
        graph.setSize(vertex, width, height);
        return vertex;
    }

    /**
     * Builds an unplaced label of the given size; the hints take position, side, reference and
     * distance in that order, with 0 as the last argument.
     */
    private static LabelLayout label(double width, double height, int position, int side, int reference, double distance) {
        return new LabelLayout(new OrientedBox(0, height, width, height), new PlacementHints(position, side, reference, distance, 0));
    }

    /**
     * A label at the centre of the link, on the link itself, with absolute reference and no
     * distance.
     */
    private static LabelLayout centreLabel(double width, double height) {
        return label(width, height, PlacementHints.AT_CENTER, PlacementHints.ON_EDGE, PlacementHints.ABSOLUTE, 0);
    }

    private static void assertAt(double x, double y, LabelLayout label) {
        assertEquals(x, label.getX(), 1e-9);
        assertEquals(y, label.getY(), 1e-9);
    }

    private static void assertRect(double x, double y, double width, double height, Rect rect) {
        assertEquals(x, rect.getX(), 1e-9);
        assertEquals(y, rect.getY(), 1e-9);
        assertEquals(width, rect.getWidth(), 1e-9);
        assertEquals(height, rect.getHeight(), 1e-9);
    }

    @Test
    public void stacksStartLabelsAboveAndEndLabelsBelowTheirVertices() {
        Edge source = vertex(100, 100, 40, 20);
        Edge left = vertex(40, 200, 30, 30);
        Edge right = vertex(160, 200, 30, 30);
        LabelLayout onLink = label(20, 10, PlacementHints.AT_START, PlacementHints.ON_EDGE, PlacementHints.ABSOLUTE, 0);
        LabelLayout leftOfLink = label(30, 8, PlacementHints.AT_START, PlacementHints.LEFT_SIDE, PlacementHints.RELATIVE, 3);
        LabelLayout end = label(16, 6, PlacementHints.AT_END, PlacementHints.RIGHT_SIDE, PlacementHints.RELATIVE, 2);
        LabelLayout centre = centreLabel(10, 4);
        // The first link carries a start label on the link and an end label to its right; the
        // second carries a start label left of the link and a centre label.
        linkLabels.set(graph.createEdge(source, left), new LabelLayout[]{onLink, end});
        linkLabels.set(graph.createEdge(source, right), new LabelLayout[]{leftOfLink, centre});
        graph.addDataProvider(LabelKeys.NODE_LABELS, linkLabels);

        Rect all = new LabelLayouter(5).placeLabels(graph);

        // Anchors are the vertex centres (120, 110), (55, 215) and (175, 215); 5 is left between
        // stacked shapes and the second start label clears the first where they overlap.
        assertAt(10, -15, onLink);
        assertAt(-13, -28, leftOfLink);
        assertAt(17, 35, end);
        assertAt(10, 35, centre);
        // The covered area runs from x 40, the left edge of left, to x 190, the right edge of
        // right at 160 + 30, and from y 72 down to 241.
        assertRect(40, 72, 150, 169, all);
    }

    @Test
    public void standInCarriesCentreLabelsAndLabelDataCanBeOverridden() {
        Edge source = vertex(0, 0, 20, 20);
        // A zero-size vertex at (50, 100) stands in for the middle of the original link, which is
        // removed and replaced by two links through it.
        Edge standIn = vertex(50, 100, 0, 0);
        Edge target = vertex(0, 200, 20, 20);
        Node original = graph.createEdge(source, target);
        graph.removeEdge(original);
        graph.createEdge(source, standIn);
        Node last = graph.createEdge(standIn, target);
        LabelLayout first = centreLabel(20, 10);
        LabelLayout second = centreLabel(10, 6);
        LabelLayout lastCentre = centreLabel(10, 6);
        linkLabels.set(original, new LabelLayout[]{first, second});
        linkLabels.set(last, new LabelLayout[]{lastCentre});
        graph.addDataProvider(LabelKeys.NODE_LABELS, linkLabels);
        DataMap data = MapFactory.createMap();
        data.set(standIn, new EdgeLink(original));
        data.set(last, new LabelSide(true));
        graph.addDataProvider(LabelLayouter.LABEL_DATA_KEY, data);
        LabelLayouter layouter = new LabelLayouter(4);

        Rect all = layouter.placeLabels(graph);
        // Stacked 4 apart and centred on (50, 100); the stack's span starts at the stand-in's
        // bottom, so it lands 2 (half the spacing) below the centre.
        assertAt(-10, -8, first);
        assertAt(-5, 6, second);
        assertAt(0, 0, lastCentre);
        // The area spans x 0..60 and y 0..220, where 220 is the bottom of target at 200 + 20.
        assertRect(0, 0, 60, 220, all);

        // An override replaces the registered label data for one link; a null override leaves the
        // label at (0, 0), where LabelSide(true) placed it.
        layouter.setOverride(last, null);
        layouter.placeLabels(graph);
        assertAt(0, 0, lastCentre);
        // LabelSide(false) moves the same label to (5, 24).
        layouter.setOverride(last, new LabelSide(false));
        layouter.placeLabels(graph);
        assertAt(5, 24, lastCentre);
    }

    @Test
    public void ownLabelsAndMarginsComeBeforeTheStack() {
        Edge source = vertex(100, 100, 40, 20);
        Edge target = vertex(100, 300, 40, 20);
        LabelLayout start = label(10, 5, PlacementHints.AT_START, PlacementHints.ON_EDGE, PlacementHints.ABSOLUTE, 0);
        linkLabels.set(graph.createEdge(source, target), new LabelLayout[]{start});
        graph.addDataProvider(LabelKeys.NODE_LABELS, linkLabels);
        DataMap margins = MapFactory.createMap();
        // On the 40 by 20 box at (100, 100), Margins(3, 2, 5, 4) push the left edge to 98, the
        // bottom to 125 and the right to 144. So the second value is the left margin, the third
        // the bottom and the fourth the right.
        margins.set(source, new Margins(3, 2, 5, 4));
        graph.addDataProvider(Margins.DATA_KEY, margins);
        DataMap vertexLabels = MapFactory.createMap();
        // its box from (-10, -25) to (10, -15) around the centre (120, 110)
        vertexLabels.set(source, new LabelLayout[]{new LabelLayout(new OrientedBox(-10, -15, 20, 10), null)});
        graph.addDataProvider(LabelKeys.EDGE_LABELS, vertexLabels);
        // The callback given to the context does nothing here, and 1 is the gap between stacked
        // shapes.
        LabelingContext context = new LabelingContext((g, label, direction) -> {
        }, 1, null, null, null);

        LabelBounds bounds = new DefaultLabelPlacerFactory(MapFactory.createMap()).create(source, context);

        assertEquals(98, bounds.getMinX(), 1e-9);
        assertEquals(125, bounds.getMaxY(), 1e-9);
        assertEquals(144, bounds.getMaxX(), 1e-9);
        // above the own label's top at 85, 1 apart
        assertAt(15, -21, start);
        // The start label, 5 high, sits at y 79..84, 1 above the own label's top at 85, so it sets
        // the top of the bounds instead of the margin edge at 97.
        assertEquals(79, bounds.getMinY(), 1e-9);
    }

    @Test
    public void bundledVertexAnchorsLabelsAtQueuePointsOutsideItsBox() {
        Edge source = vertex(100, 100, 40, 20);
        Node toLeft = graph.createEdge(source, vertex(0, 200, 20, 20));
        Node toRight = graph.createEdge(source, vertex(200, 200, 20, 20));
        LabelLayout first = label(10, 5, PlacementHints.AT_START, PlacementHints.ON_EDGE, PlacementHints.ABSOLUTE, 0);
        LabelLayout second = label(10, 5, PlacementHints.AT_START, PlacementHints.ON_EDGE, PlacementHints.ABSOLUTE, 0);
        linkLabels.set(toLeft, new LabelLayout[]{first});
        linkLabels.set(toRight, new LabelLayout[]{second});
        graph.addDataProvider(LabelKeys.NODE_LABELS, linkLabels);
        DataMap bundled = MapFactory.createMap();
        // Marks source as bundled, so each link's labels are anchored at its own queue point
        // instead of the shared start point.
        bundled.setBool(source, true);
        DataMap gaps = MapFactory.createMap();
        // A gap of 5 applies only to the anchor of toLeft.
        gaps.set(toLeft, new Gaps(5, 0));
        // queue points right and left of the link's start point (120, 110)
        List queue = Arrays.asList(new EndpointEntry(toLeft, new Point(130, 90)), new EndpointEntry(toRight, new Point(110, 90)));
        LabelBounds bounds = new LabelBounds();
        bounds.addRect(graph.getBounds(source));

        new LabelPlacer(source, graph, MapFactory.createMap(), MapFactory.createMap()).placeLabels(bounds,
                new LabelingContext((g, label, direction) -> {
                }, 2, MapFactory.createEdgeValues(), bundled, gaps), queue, null);

        // anchored at x 145 (box right 140 + gap 5) and x 100 (box left, no gap)
        assertAt(40, -7, first);
        assertAt(-5, -7, second);
    }
}
