/*
 * Builds a small graph of four vertices that carry a name and, on their links, a weight, then puts
 * two of them into a group. It writes the graph to GraphML and to a PNG, then reads the GraphML
 * into a fresh graph. Finally it prints each vertex with its parent group and each link with its
 * weight. The same format object, with the keys added to it, serves for both the write and the
 * read.
 */
import app.diagram.CanvasItem;
import app.diagram.Graph;
import app.graph.io.GraphMLFormat;
import app.graph.io.ImageIOSupport;
import app.graph.io.ImageIOWriter;
import app.graph.io.graphml.core.GraphMLKey;
import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.treeview.GraphModel;
import app.util.MapFactory;

import java.io.File;
import java.util.Arrays;

/**
 * The library's example: builds a small graph with a group, writes it as GraphML and as a PNG,
 * reads the GraphML back and prints what it read. Run after the build with
 * <code>java -Djava.awt.headless=true -cp target/classes examples/Example.java</code>.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        File folder = new File("target/example");
        folder.mkdirs();

        Graph graph = new Graph();
        DataMap names = MapFactory.createMap();
        DataMap weights = MapFactory.createMap();
        graph.addDataProvider("name", names);
        graph.addDataProvider("weight", weights);
        Edge[] vertices = new Edge[4];
        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = graph.createNode(new CanvasItem());
            // The two-column grid gives v0 (0,0), v1 (120,0), v2 (0,90) and v3 (120,90).
            graph.setLocation(vertices[i], 120 * (i % 2), 90 * (i / 2));
            graph.setSize(vertices[i], 60, 40);
            names.set(vertices[i], "v" + i);
        }
        // v2 and v3 go into a group drawn around them
        GraphModel model = new GraphModel(graph);
        Edge group = model.createGroupNode(null);
        // The group box runs from x -20 to 200 and y 70 to 150, so it encloses v2 (0..60, 90..130)
        // and v3 (120..180, 90..130).
        graph.setLocation(group, -20, 70);
        graph.setSize(group, 220, 80);
        names.set(group, "group");
        model.setParentNode(new EdgeList(Arrays.asList(vertices[2], vertices[3])), group);
        weights.set(graph.createEdge(vertices[0], vertices[1]), Double.valueOf(1.5));
        weights.set(graph.createEdge(vertices[1], vertices[3]), Double.valueOf(2));
        weights.set(graph.createEdge(vertices[3], vertices[2]), Double.valueOf(0.5));
        weights.set(graph.createEdge(vertices[0], vertices[2]), Double.valueOf(1));

        GraphMLFormat format = new GraphMLFormat();
        // These key ids are the same strings as the provider names registered above, "name" for
        // vertices and "weight" for links.
        format.addKey(new GraphMLKey("name", GraphMLKey.FOR_NODE, "string"));
        format.addKey(new GraphMLKey("weight", GraphMLKey.FOR_EDGE, "double"));
        File file = new File(folder, "example.graphml");
        format.writeFile(graph, file.getPath());
        File png = new File(folder, "example.png");
        new ImageIOWriter(ImageIOSupport.getImageWriter("png")).writeFile(graph, png.getPath());
        System.out.println("wrote " + file + " and " + png);

        // Reading into a new graph means everything printed below comes from the file, not from
        // the graph built above.
        Graph read = new Graph();
        format.readFile(read, file.getPath());
        GraphModel readModel = GraphModel.of(read);
        DataProvider readNames = read.getDataProvider("name");
        DataProvider readWeights = read.getDataProvider("weight");
        System.out.println("read " + read.getURL());
        // Prints "group" or "node", the name, and " in " with the parent's name when the vertex
        // has a parent.
        readModel.visit(null, vertex -> System.out.println((readModel.isGroupNode(vertex) ? "group " : "node ")
                + readNames.get(vertex) + (readModel.getParentNode(vertex) == null ? ""
                        : " in " + readNames.get(readModel.getParentNode(vertex)))));
        // Each link the cursor yields is printed by the names of its two ends and its weight.
        for (NodeCursor c = read.nodes(); c.ok(); c.next()) {
            Node link = c.current();
            System.out.println("link " + readNames.get(link.source()) + " -> " + readNames.get(link.target())
                    + " weight " + readWeights.get(link));
        }
    }
}
