package app.graph.io;

import app.diagram.Graph;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Interface defining read and write operations for additional data
 * belonging to an app.diagram.Graph.
 */
public interface GraphSerializer {

	public void writeData(Graph graph, Object data, ObjectOutputStream out) throws IOException;

	public void readData(Graph graph, Object data, ObjectInputStream in) throws IOException;
}
