/*
 * Writes a small graph with GraphMLFormat and reads it back through streams, files, URLs, writers
 * and DOM documents, comparing the results as text from describe(). Each test starts from fresh
 * fields: three vertices a, b and c, linked a to b and b to c, since JUnit builds a new instance
 * per test. Further tests cover failed reads, and filtered writes that take rejected elements out
 * and must put them back in their old order, even when the write fails. Groups are written as
 * nested graphs and read back with their members.
 */
package app.graph.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.diagram.Graph;
import app.graph.io.graphml.core.GraphMLKey;
import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.treeview.GraphModel;
import app.util.MapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class GraphMLFormatTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Graph graph = new Graph();
    private Edge a = graph.createNode();
    private Edge b = graph.createNode();
    private Edge c = graph.createNode();
    private Node ab = graph.createEdge(a, b);
    private Node bc = graph.createEdge(b, c);

    /**
     * A new format per call, with the label key on vertices as a string and the weight key on
     * links as a double, so each write and read uses its own instance.
     */
    private GraphMLFormat format() {
        GraphMLFormat format = new GraphMLFormat();
        format.addKey(new GraphMLKey("label", GraphMLKey.FOR_NODE, "string"));
        format.addKey(new GraphMLKey("weight", GraphMLKey.FOR_EDGE, "double"));
        return format;
    }

    /**
     * Registers a new map under the key on the test graph, so its values are written and read back
     * under that key.
     */
    private DataMap map(String key) {
        DataMap map = MapFactory.createMap();
        graph.addDataProvider(key, map);
        return map;
    }

    /** Labels of the vertices and "source>target:weight" of the links, in graph order. */
    private static String describe(Graph g) {
        DataProvider label = g.getDataProvider("label");
        DataProvider weight = g.getDataProvider("weight");
        StringBuilder text = new StringBuilder();
        for (app.lookup.EdgeCursor v = g.edges(); v.ok(); v.next()) {
            text.append(label.get(v.current())).append(' ');
        }
        // A link with no entry in the weight map prints null, as does every link when the graph
        // has no weight provider.
        for (NodeCursor l = g.nodes(); l.ok(); l.next()) {
            text.append(label.get(l.current().source())).append('>').append(label.get(l.current().target()))
                    .append(':').append(weight == null ? null : weight.get(l.current())).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void writesAndReadsVerticesLinksAndKeyDataThroughStreamFileUrlWriterAndDocument() throws Exception {
        DataMap label = map("label");
        label.set(a, "a & <b>");
        label.set(b, "b");
        label.set(c, "c");
        map("weight").set(ab, Double.valueOf(2.5));
        // The first label holds & and <, so the round trip also checks escaping. Only ab has a
        // weight, so bc reads back as null.
        String expected = "a & <b> b c a & <b>>b:2.5 b>c:null";

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        format().writeStream(graph, out);
        Graph read = new Graph();
        format().readStream(read, new ByteArrayInputStream(out.toByteArray()));
        assertEquals(expected, describe(read));

        File file = folder.newFile("g.graphml");
        format().writeFile(graph, file.getPath());
        read = new Graph();
        format().readFile(read, file.getPath());
        assertEquals(expected, describe(read));
        // Reading a file also sets the graph's URL to that file's URL.
        assertEquals(file.toURI().toURL(), read.getURL());
        read = new Graph();
        format().readUrl(read, file.toURI().toURL());
        assertEquals(expected, describe(read));

        StringWriter text = new StringWriter();
        format().writeText(graph, text);
        // The text writer produces exactly the UTF-8 text that the stream writer does.
        assertEquals(out.toString("UTF-8"), text.toString());

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        format().writeDocument(graph, doc);
        // A DOM document gets one node element per vertex and one edge element per link.
        assertEquals(3, doc.getElementsByTagName("node").getLength());
        assertEquals(2, doc.getElementsByTagName("edge").getLength());
    }

    @Test
    public void failedReadsKeepTheOldUrlAndReportTheFault() throws Exception {
        URL old = new URL("file:/old.graphml");
        // In order: an unclosed tag, a document with no graph, a link to the undeclared id y, and
        // the value heavy under a key named weight, which format() declares as double.
        String[] bad = {"<graphml", "<graphml/>",
            "<graphml><graph><node id='x'/><edge source='x' target='y'/></graph></graphml>",
            "<graphml><key id='k' for='edge' attr.name='weight'/><graph><node id='x'/>"
                + "<edge source='x' target='x'><data key='k'>heavy</data></edge></graph></graphml>"};
        for (int i = 0; i < bad.length; i++) {
            File file = folder.newFile("bad" + i + ".graphml");
            Files.writeString(file.toPath(), bad[i]);
            graph.setURL(old);
            try {
                format().readFile(graph, file.getPath());
                fail(bad[i]);
            } catch (IOException expected) {
                // Each failure must surface as IOException and leave the URL that was set before
                // the read.
                assertEquals(old, graph.getURL());
            }
        }
    }

    @Test
    public void filteredWritingLeavesOutRejectedElementsAndRestoresThem() throws Exception {
        DataMap label = map("label");
        label.set(a, "a");
        label.set(b, "b");
        label.set(c, "c");
        // Only a and b are marked as accepted; c and both links are unmarked.
        DataMap filter = MapFactory.createMap();
        filter.setBool(a, true);
        filter.setBool(b, true);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        format().writeWithProperties(graph, filter, out);
        Graph read = new Graph();
        format().readStream(read, new ByteArrayInputStream(out.toByteArray()));
        // Only a, b and ab reach the file, yet afterwards the graph again holds all three vertices
        // and both links.
        assertEquals("a b a>b:null", describe(read));
        assertEquals(3, count(graph.edges()));
        assertTrue(graph.containsEdge(ab) && graph.containsEdge(bc));

        // a link the filter accepts keeps its rejected end
        filter.setBool(a, false);
        filter.setBool(bc, true);
        File file = folder.newFile("f.graphml");
        format().writeFileWithProperties(graph, filter, file.getPath());
        read = new Graph();
        format().readFile(read, file.getPath());
        // c comes along with bc, while the now rejected a is left out of the file and is back in
        // the graph afterwards.
        assertEquals("b c b>c:null", describe(read));
        assertSame(graph, a.getGraph());

        // a write that fails still restores the rejected elements
        try {
            // Writing to a directory path fails, and the count shows that the rejected vertex was
            // put back.
            format().writeFileWithProperties(graph, filter, folder.getRoot().getPath());
            fail();
        } catch (IOException expected) {
            assertEquals(3, count(graph.edges()));
        }
        try {
            // A stream that throws on every byte makes the write fail partway, and the rejected
            // elements must still be restored.
            format().writeWithProperties(graph, filter, new java.io.OutputStream() {
                public void write(int b) throws IOException {
                    throw new IOException("full");
                }
            });
            fail();
        } catch (IOException expected) {
            assertEquals(3, count(graph.edges()));
        }
    }

    @Test
    public void filteredWritingKeepsTheGroupOfARejectedGroupVertex() throws Exception {
        GraphModel model = new GraphModel(graph);
        Edge box = model.createGroupNode(null);
        model.setParentNode(new EdgeList(c), box);
        DataMap filter = MapFactory.createMap();
        filter.setBool(a, true);
        filter.setBool(b, true);
        format().writeWithProperties(graph, filter, new ByteArrayOutputStream());

        // Both c and its group box are rejected above. A full document afterwards still shows four
        // vertices and a nested graph, so the group and its member were restored.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        format().writeDocument(graph, doc);
        assertEquals(4, doc.getElementsByTagName("node").getLength());
        assertEquals(2, doc.getElementsByTagName("graph").getLength());
    }

    @Test
    public void filteredWritingLeavesTheOrderOfVerticesAndLinksAsItFoundIt() throws Exception {
        Graph g = new Graph();
        Edge k = g.createNode();
        Edge l = g.createNode();
        Edge n = g.createNode();
        Edge o = g.createNode();
        Node kn = g.createEdge(k, n);
        Node nk = g.createEdge(n, k);
        Node ln = g.createEdge(l, n);
        ByteArrayOutputStream before = new ByteArrayOutputStream();
        format().writeStream(g, before);
        DataMap filter = MapFactory.createMap();
        filter.setBool(l, true);
        filter.setBool(n, true);
        filter.setBool(o, true);
        format().writeWithProperties(g, filter, new ByteArrayOutputStream());

        // Only k is rejected, and it touches kn and nk. After restoring it, the vertex order, the
        // link order, the order of n's incoming links and the written GraphML must all match what
        // they were before.
        assertEquals(List.of(k, l, n, o), new EdgeList(g.edges()));
        assertEquals(List.of(kn, nk, ln), list(g.nodes()));
        assertEquals(List.of(kn, ln), list(n.incoming()));
        ByteArrayOutputStream after = new ByteArrayOutputStream();
        format().writeStream(g, after);
        assertEquals(before.toString("UTF-8"), after.toString("UTF-8"));
    }

    @Test
    public void groupsAreWrittenAsNestedGraphsAndReadBackWithTheirChildren() throws Exception {
        DataMap label = map("label");
        label.set(a, "a");
        label.set(b, "b");
        label.set(c, "c");
        GraphModel model = new GraphModel(graph);
        Edge outer = model.createGroupNode(null);
        Edge inner = model.createGroupNode(outer);
        label.set(outer, "outer");
        label.set(inner, "inner");
        EdgeList members = new EdgeList();
        members.add(b);
        members.add(c);
        // b and c join outer, then c moves into inner, giving two levels of nesting with a at the
        // top.
        model.setParentNode(members, outer);
        model.setParentNode(new EdgeList(c), inner);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        format().writeStream(graph, out);
        Graph read = new Graph();
        format().readStream(read, new ByteArrayInputStream(out.toByteArray()));
        GraphModel readModel = GraphModel.of(read);
        DataProvider readLabel = read.getDataProvider("label");
        StringBuilder text = new StringBuilder();
        // The visit lists each group followed by its whole subtree (a, outer, inner, c, then b)
        // and marks groups with a plus sign.
        readModel.visit(null, vertex -> text.append(readLabel.get(readModel.getParentNode(vertex))).append('/')
                .append(readLabel.get(vertex)).append(readModel.isGroupNode(vertex) ? "+ " : " "));
        assertEquals("null/a null/outer+ outer/inner+ inner/c outer/b ", text.toString());
        // The top graph iterates only its own vertices, a and outer, yet lists both links, and its
        // label provider still names b and c.
        assertEquals("a outer a>b:null b>c:null", describe(read));
    }

    @Test
    public void readingIntoTheInnerGraphOfAGroupPutsTheFilesGroupsThere() throws Exception {
        DataMap label = map("label");
        label.set(a, "a");
        label.set(b, "b");
        label.set(c, "c");
        GraphModel model = new GraphModel(graph);
        Edge box = model.createGroupNode(null);
        label.set(box, "box");
        model.setParentNode(new EdgeList(c), box);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        format().writeStream(graph, out);

        Graph read = new Graph();
        GraphModel readModel = new GraphModel(read);
        Edge host = readModel.createGroupNode(null);
        Graph inner = (Graph) readModel.getInnerGraph(host);
        DataMap readLabel = MapFactory.createMap();
        // The labels read from the file land in this same map on the inner graph, as the visit
        // output shows.
        inner.addDataProvider("label", readLabel);
        readLabel.set(host, "host");
        format().readStream(inner, new ByteArrayInputStream(out.toByteArray()));
        StringBuilder text = new StringBuilder();
        readModel.visit(null, vertex -> text.append(readLabel.get(readModel.getParentNode(vertex))).append('/')
                .append(readLabel.get(vertex)).append(' '));
        // The file's top-level a, b and box become members of host, and box keeps c.
        assertEquals("null/host host/a host/b host/box box/c ", text.toString());
    }

    @Test
    public void theInnerGraphOfAGroupIsWrittenWithItsVerticesAndTheirLinks() throws Exception {
        GraphModel model = new GraphModel(graph);
        Edge box = model.createGroupNode(null);
        EdgeList members = new EdgeList();
        members.add(a);
        members.add(b);
        model.setParentNode(members, box);

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        format().writeDocument((Graph) model.getInnerGraph(box), doc);
        // a and b, whose parent is the box, and ab between them; bc leaves the box
        assertEquals(2, doc.getElementsByTagName("node").getLength());
        assertEquals(1, doc.getElementsByTagName("edge").getLength());
    }

    /**
     * Collects the remaining links of a cursor in order, so they can be compared with List.of.
     */
    private static List list(NodeCursor cursor) {
        List items = new ArrayList();
        for (; cursor.ok(); cursor.next()) {
            items.add(cursor.current());
        }
        return items;
    }

    /**
     * Counts the items left in the cursor by walking it to the end.
     */
    private static int count(app.lookup.EdgeCursor cursor) {
        int n = 0;
        for (; cursor.ok(); cursor.next()) {
            n++;
        }
        return n;
    }
}
