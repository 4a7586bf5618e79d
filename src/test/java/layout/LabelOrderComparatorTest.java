/*
 * Tests LabelOrderComparator, which orders a vertex's outgoing links by their SideConstraint and
 * end point. Links fixed to side 8 come first, by rising y, and links fixed to side 4 come last,
 * by falling y. Every other link, whether free, flexible or on another side, sits between them by
 * rising x.
 */
package layout;

import static org.junit.Assert.assertEquals;

import app.layout.LayoutGraph;
import app.layout.SideConstraint;
import app.lookup.DataMap;
import app.lookup.Edge;
import app.lookup.Node;
import app.util.MapFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class LabelOrderComparatorTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final Edge source = graph.createNode();
    private final DataMap constraints = MapFactory.createMap();

    /** A link whose end point, the centre of its target, is (x, y). */
    private Node link(double x, double y, SideConstraint constraint) {
        Edge target = graph.createNode();
        graph.setLocation(target, x, y);
        Node link = graph.createEdge(source, target);
        constraints.set(link, constraint);
        return link;
    }

    @Test
    public void side8FirstThenTheRestByXThenSide4() {
        graph.addDataProvider(SideConstraint.DATA_KEY, constraints);
        Node free = link(50, 0, null);
        Node low8 = link(70, 10, new SideConstraint(8, false));
        Node high8 = link(70, 5, new SideConstraint(8, false));
        Node high4 = link(10, 5, new SideConstraint(4, false));
        Node low4 = link(10, 20, new SideConstraint(4, false));
        Node flexible = link(30, 0, new SideConstraint(8, true));
        Node otherSide = link(40, 0, new SideConstraint(2, false));
        List links = new ArrayList(Arrays.asList(free, low8, high8, high4, low4, flexible, otherSide));

        // Expected order: high8 (y 5) before low8 (y 10), then flexible at x 30, otherSide at 40
        // and free at 50, then low4 (y 20) before high4 (y 5).
        Collections.sort(links, new LabelOrderComparator());

        assertEquals(Arrays.asList(high8, low8, flexible, otherSide, free, low4, high4), links);
        // two links without a constraint keep their x order against a flexible one between them
        Node free10 = link(10, 0, null);
        Node free30 = link(30, 0, null);
        Node flexible20 = link(20, 0, new SideConstraint(8, true));
        // Starting out of order shows that the comparator, not the list order, puts the flexible
        // link between the free ones.
        links = new ArrayList(Arrays.asList(free30, free10, flexible20));
        Collections.sort(links, new LabelOrderComparator());
        assertEquals(Arrays.asList(free10, flexible20, free30), links);
    }
}
