package app.graph.io;

import app.diagram.Graph;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeList;
import app.util.GraphSnapshot;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Abstract base class for exporters reading and writing graphs from and to streams,
 * files and URLs in a particular file format.
 */
public abstract class GraphExporter {
	public static boolean cancelled;
	/**
	 * Reads data from an InputStream.
	 */
	public abstract void readStream(Graph graph, InputStream in) throws IOException;
	
	/**
	 * Serializes a graph to a given OutputStream.
	 */
	public abstract void writeStream(Graph graph, OutputStream out) throws IOException;
	
	/**
	 * Writes a graph, but first hides the elements rejected by the filter
	 * and restores them afterwards.
	 */
	public void writeWithProperties(Graph graph, DataProvider filter, OutputStream out) throws IOException {
		GraphSnapshot snapshot = new GraphSnapshot(graph);
		copyFiltered(snapshot, filter);
		try {
			writeStream(graph, out);
		} finally {
			snapshot.restore();
		}
	}
	
	/**
	 * Serializes a graph to a given file.
	 */
	public void writeFile(Graph graph, String fileName) throws IOException {
		OutputStream out = new FileOutputStream(fileName);
		try {
			writeStream(graph, out);
		} finally {
			try {
				if(out != null) {
					out.flush();
					out.close();
				} 
			} catch(IOException ex) {
				throw ex;
			}
		}
	}
	
	/**
	 * Writes a graph to a file, but first hides the elements rejected by the filter
	 * and restores them afterwards.
	 */
	public void writeFileWithProperties(Graph graph, DataProvider filter, String fileName) 
		throws IOException {
		GraphSnapshot snapshot = new GraphSnapshot(graph);
		copyFiltered(snapshot, filter);
		try {
			writeFile(graph, fileName);
		} finally {
			snapshot.restore();
		}
	}
		
	/**
	 * Unserializes a graph from a given file.
	 */
	public void readFile(Graph graph, String fileName) throws IOException {
		InputStream in = new FileInputStream(fileName);
		URL oldURL = graph.getURL();
		graph.setURL(new File(fileName).toURL());
		try {
			readStream(graph, in);
		} catch(IOException ex) {
			graph.setURL(oldURL);
			throw ex;
		} finally {
			in.close();
		}
	}
	
	/**
	 * Unserializes a graph from a given URL.
	 */
	public void readUrl(Graph graph, URL url) throws IOException {
		InputStream in = url.openStream();
		URL oldURL = graph.getURL();
		graph.setURL(url);
		try {
			readStream(graph, in);
		} catch(IOException ex) {
			graph.setURL(oldURL);
			throw ex;
		} finally {
			in.close();
		}
	}
	
	/**
	 * Convenience method to open an object input stream on a given file without having
	 * to worry about suitable streams.
	 */
	public static ObjectInputStream openInput(String fileName) throws IOException {
		FileInputStream fs = new FileInputStream(fileName);
		BufferedInputStream bs = new BufferedInputStream(fs);
		try {
			return new CompatibleObjectInputStream(bs);
		} catch(IOException ex) {
			fs.close();
			throw ex;
		}
	}

	/**
	 * Convenience method to open an object output stream on a given file without having
	 * to worry about suitable streams.
	 */
	public static ObjectOutputStream openOutput(String fileName) throws IOException {
		FileOutputStream fs = new FileOutputStream(fileName);
		return new ObjectOutputStream(fs);
	}
	
	/**
	 * Returns a human-readable description String for this exporter instance.
	 */
	public abstract String getDescription();

	/**
	 * Returns a file extension suited for this exporter.
	 */
	public abstract String getExtension();
	
	/**
	 * Returns if nodes are supported by this exporter.
	 * Returns true by default.
	 */
	public boolean supportsNodes() {
		return true;
	}
	
	/**
	 * Returns if edges are supported by this exporter.
	 * Returns true by default.
	 */
	public boolean supportsEdges() {
		return true;
	}
	
	/**
	 * Returns if labels are supported by this exporter.
	 * Returns true by default.
	 */
	public boolean supportsLabels() {
		return true;
	}
	
	/**
	 * Hides the elements of the snapshot's graph that are rejected by the filter.
	 */
	protected void copyFiltered(GraphSnapshot snapshot, DataProvider filter) {
		boolean cancel = cancelled;
		NodeList removedNodes = new NodeList();
		EdgeList removed = new EdgeList();
		NodeCursor nc = snapshot.getGraph().nodes();
		while(nc.ok()) {
			Node currentNode = nc.node();
			if(!acceptsNode(currentNode, filter)) removedNodes.add(currentNode);
			nc.next();
			if(cancel) break;
		}
		EdgeCursor ec = snapshot.getGraph().edges();
		while(ec.ok()) {
			Edge currentEdge = ec.edge();
			if(cancel) return;
			if(!acceptsEdge(currentEdge, filter)) removed.add(currentEdge);
			ec.next();
			if(cancel) break;
		}
		snapshot.hideNodes(removedNodes); 
		snapshot.hideEdges(removed);
	}
	
	/**
	 * Returns whether the edge is accepted: either the filter accepts it directly,
	 * or at least one of its nodes is accepted.
	 */ 
	protected boolean acceptsEdge(Edge edge, DataProvider filter) {
		boolean cancel = cancelled;
		if(filter != null && !filter.getBool(edge)) {
			NodeCursor nc = edge.nodes();
			for(; nc.ok(); nc.next()) {
				boolean accept = acceptsNode(nc.node(), filter);
				if(cancel) return accept;
				if(accept) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Returns whether a node is accepted: there is no filter, the filter accepts the
	 * node itself, or the filter accepts both its source and its target.
	 */
	protected boolean acceptsNode(Node node, DataProvider filter) {
		return filter == null || filter.getBool(node)
				|| filter.getBool(node.source()) && filter.getBool(node.target());
	}
}
