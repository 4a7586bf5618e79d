/*
 * Checks the NodeGroup container, where createNode returns Edge objects and createEdge returns
 * Node objects. The tests cover the order in which both cursor styles visit elements, degrees and
 * first links, and how removing and reinserting a link or vertex renumbers indices. They also
 * check the events a registered listener receives during a batched update.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NodeGroupTest {

    @Test
    public void cursorsVisitEveryVertexAndLinkOnce() {
        NodeGroup graph = new NodeGroup();
        Edge a = graph.createNode();
        Edge b = graph.createNode();
        Edge c = graph.createNode();
        Node ab = graph.createEdge(a, b);
        Node bc = graph.createEdge(b, c);

        List seen = new ArrayList();
        for (EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next()) {
            seen.add(cursor.current());
        }
        assertEquals(List.of(a, b, c), seen);

        seen.clear();
        // After this second cursor runs out, current returns null.
        NodeCursor links = graph.nodes();
        while (links.hasNext()) {
            seen.add(links.node());
            links.advance();
        }
        assertEquals(List.of(ab, bc), seen);
        assertNull(links.current());
    }

    @Test
    public void degreesAndInOutLinks() {
        NodeGroup graph = new NodeGroup();
        Edge a = graph.createNode();
        Edge b = graph.createNode();
        Node ab = graph.createEdge(a, b);
        Node ba = graph.createEdge(b, a);
        // The self-loop aa counts once as outgoing and once as incoming, so three links give a a
        // degree of 4 and 2 each way. The outgoing cursor lists ab and then aa.
        Node aa = graph.createEdge(a, a);

        assertEquals(4, a.degree());
        assertEquals(2, a.outDegree());
        assertEquals(2, a.inDegree());
        assertSame(ab, a.firstOut());
        assertSame(ba, a.firstIn());
        assertSame(ab, a.firstAdjacent());
        NodeCursor out = a.outgoing();
        out.next();
        assertSame(aa, out.current());
        assertEquals(4, walk(a.nodes()));
        assertSame(b, ab.target());
        assertSame(a, ab.start());
        assertSame(ba, b.firstOut());
        assertNull(graph.createNode().firstAdjacent());
    }

    private static int walk(NodeCursor cursor) {
        int count = 0;
        for (; cursor.valid(); cursor.advance()) {
            count++;
        }
        return count;
    }

    @Test
    public void removedLinkCanBeInsertedAgain() {
        NodeGroup graph = new NodeGroup();
        Edge a = graph.createNode();
        Edge b = graph.createNode();
        Edge c = graph.createNode();
        Node ab = graph.createEdge(a, b);
        Node bc = graph.createEdge(b, c);

        // Removing ab drops bc's index from 1 to 0. Reinserting ab appends it at index 1 and
        // restores it as b's first incoming link.
        graph.removeEdge(ab);
        assertFalse(graph.containsEdge(ab));
        assertEquals(0, a.degree());
        assertEquals(1, b.degree());
        assertEquals(0, bc.getIndex());

        graph.reInsertEdge(ab);
        assertTrue(graph.containsEdge(ab));
        assertSame(ab, b.firstIn());
        assertSame(a, ab.source());
        assertEquals(1, ab.getIndex());
    }

    @Test
    public void removingVertexDropsItsLinksAndTellsListeners() {
        NodeGroup graph = new NodeGroup();
        final List types = new ArrayList();
        // Each event is recorded as its numeric type and its subject, so the expected list below
        // can be compared as plain strings.
        graph.addGraphListener(event -> types.add(event.getType() + ":" + event.getSubject()));
        graph.beginUpdate();
        Edge a = graph.createNode();
        Edge b = graph.createNode();
        Node ab = graph.createEdge(a, b);
        graph.removeNode(a);
        graph.endUpdate();

        assertFalse(graph.containsNode(a));
        assertFalse(graph.containsEdge(ab));
        assertEquals(0, b.degree());
        assertEquals(0, b.getIndex());
        assertFalse(graph.edges().current() == a);
        // The recorded sequence starts with type 12 and ends with type 13, both with a null
        // subject, around the changes made between beginUpdate and endUpdate.
        assertEquals(List.of("12:null", "0:" + a, "0:" + b, "2:" + a, "3:" + a, "13:null"), types);

        graph.reInsertNode(a);
        assertSame(graph, a.getGraph());
        // The reinserted vertex goes behind b at index 1, and the last event listeners receive has
        // type 6 with a as its subject.
        assertEquals(1, a.getIndex());
        assertEquals("6:" + a, types.get(types.size() - 1));
    }
}
