package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.diagram.Graph;
import app.graph.io.GraphMLFormat;
import app.lookup.Edge;
import app.lookup.EdgeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphMLZipInputTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Graph read(File file) throws IOException {
        GraphMLZipInput input = new GraphMLZipInput();
        Graph graph = new Graph();
        input.setGraph(graph);
        input.setFileName(file.getPath());
        input.run();
        return graph;
    }

    @Test
    public void readsPlainGzipAndZippedGraphMLIntoTheHandlersGraph() throws Exception {
        Graph graph = new Graph();
        Edge a = graph.createNode();
        graph.createEdge(a, graph.createNode());
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        new GraphMLFormat().writeStream(graph, text);

        File plain = folder.newFile("g.graphml");
        File gzip = folder.newFile("g.graphml.gz");
        File zip = folder.newFile("g.zip");
        try (OutputStream out = new FileOutputStream(plain)) {
            text.writeTo(out);
        }
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(gzip))) {
            text.writeTo(out);
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("g.graphml"));
            text.writeTo(out);
        }
        for (File file : new File[] {plain, gzip, zip}) {
            Graph read = read(file);
            EdgeList vertices = new EdgeList(read.edges());
            assertEquals(2, vertices.size());
            assertEquals(1, vertices.first().outDegree());
        }

        File empty = folder.newFile("empty.zip");
        new ZipOutputStream(new FileOutputStream(empty)).close();
        try {
            read(empty);
            fail();
        } catch (IOException expected) {
        }
    }
}
