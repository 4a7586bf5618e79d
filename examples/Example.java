import app.diagram.Graph;
import app.graph.io.GraphMLFormat;
import app.graph.io.graphml.core.GraphMLKey;
import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.util.MapFactory;

import java.io.File;

/**
 * The library's example: builds a small graph, writes it as GraphML, reads the file back and
 * prints what it read. Run after the build with
 * <code>java -cp target/classes examples/Example.java [output folder]</code>.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "target/example");
        folder.mkdirs();

        Graph graph = new Graph();
        DataMap names = MapFactory.createMap();
        DataMap weights = MapFactory.createMap();
        graph.addDataProvider("name", names);
        graph.addDataProvider("weight", weights);
        Edge[] vertices = new Edge[4];
        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = graph.createNode();
            graph.setLocation(vertices[i], 100 * (i % 2), 80 * (i / 2));
            graph.setSize(vertices[i], 60, 40);
            names.set(vertices[i], "v" + i);
        }
        weights.set(graph.createEdge(vertices[0], vertices[1]), Double.valueOf(1.5));
        weights.set(graph.createEdge(vertices[1], vertices[2]), Double.valueOf(2));
        weights.set(graph.createEdge(vertices[2], vertices[3]), Double.valueOf(0.5));
        weights.set(graph.createEdge(vertices[3], vertices[0]), Double.valueOf(1));

        GraphMLFormat format = new GraphMLFormat();
        format.addKey(new GraphMLKey("name", GraphMLKey.FOR_NODE, "string"));
        format.addKey(new GraphMLKey("weight", GraphMLKey.FOR_EDGE, "double"));
        File file = new File(folder, "example.graphml");
        format.writeFile(graph, file.getPath());

        Graph read = new Graph();
        format.readFile(read, file.getPath());
        DataProvider readNames = read.getDataProvider("name");
        DataProvider readWeights = read.getDataProvider("weight");
        System.out.println("read " + read.getURL());
        for (EdgeCursor c = read.edges(); c.ok(); c.next()) {
            System.out.println("node " + readNames.get(c.current()));
        }
        for (NodeCursor c = read.nodes(); c.ok(); c.next()) {
            Node link = c.current();
            System.out.println("link " + readNames.get(link.source()) + " -> " + readNames.get(link.target())
                    + " weight " + readWeights.get(link));
        }
    }
}
