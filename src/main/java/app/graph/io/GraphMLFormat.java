package app.graph.io;

import app.graph.io.graphml.core.GraphMLHandler;
import app.graph.io.graphml.core.GraphMLIO;
import app.graph.io.graphml.core.GraphMLKey;
import app.diagram.Graph;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

import org.w3c.dom.Document;

/**
 * GraphExporter instance for GraphML files.
 */
public class GraphMLFormat extends GraphExporter {
	
	GraphMLIO writer;
		
	/**
	 * Returns the GraphMLIO instance used for writing/reading data.
	 */
	public GraphMLIO getWriter() {
		if(writer == null)
			writer = createWriter();
		return writer;
	}
	
	/**
	 * Instantiates a new GraphMLIO instance.
	 */
	protected GraphMLIO createWriter() {
		return new GraphMLIO();
	}
	
	/**
	 * Writes the data of the specified graph to the specified output stream.
	 */
	public void writeStream(Graph graph, OutputStream out) throws IOException {
		getWriter().write(graph, out);
	}
	
	/**
	 * Writes data of graph to specified character stream.
	 */
	public void writeText(Graph graph, Writer out) throws IOException {
		getWriter().write(graph, out);
	}
	
	/**
	 * Reads data from the specified stream and assigns it to the specified graph.
	 */
	public void readStream(Graph graph, InputStream in) throws IOException {
		graph.beginUpdate();
		try {
			getWriter().read(graph, in);
		} finally {
			graph.endUpdate();
		}
	}
	
	/**
	 * Returns a human-readable description of this file format.
	 */
	public String getDescription() {
		return "GraphML file";
	}
	
	/**
	 * Returns an extension normally associated with GraphML files, which is the string "graphml".
	 */
	public String getExtension() {
		return "graphml";
	}
	
	/**
	 * Adds a new GraphML key mapping to this facility.
	 * @see app.graph.io.graphml.core.GraphMLIO#addKey
	 */
	public void addKey(GraphMLKey key) {
		getWriter().addKey(key);
	}
	
	/**
	 * Registers a new GraphMLHandler instance with this exporter.
	 */
	public void addHandler(GraphMLHandler handler) {
		getWriter().addHandler(handler);
	}
	
	/**
	 * Passes the graph and the DOM document to the GraphMLIO instance while the graph is
	 * between beginUpdate and endUpdate.
	 */
	public void writeDocument(Graph graph, Document doc) throws IOException {
		graph.beginUpdate();
		try {
			getWriter().write(graph, doc);
		} finally {
			graph.endUpdate();
		}
	}
}
