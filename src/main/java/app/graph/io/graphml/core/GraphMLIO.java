package app.graph.io.graphml.core;

import app.diagram.Graph;
import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.treeview.GraphModel;
import app.util.MapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes graphs as GraphML through the JDK's DOM. The graph's vertices are written as
 * GraphML nodes and its links as GraphML edges; a group vertex of the graph's hierarchy holds a
 * nested graph element with its children. The registered keys carry the values of the graph's
 * data providers, and the registered handlers add their own data.
 */
public class GraphMLIO {
	
	/**
	 * The GraphML namespace.
	 */
	public static final String NAMESPACE = "http://graphml.graphdrawing.org/xmlns";
	
	private final List keys = new ArrayList();
	private final List handlers = new ArrayList();
	
	/**
	 * Registers a key whose values are read and written.
	 */
	public void addKey(GraphMLKey key) {
		keys.add(key);
	}
	
	/**
	 * Registers a handler for extra data.
	 */
	public void addHandler(GraphMLHandler handler) {
		handlers.add(handler);
	}
	
	/**
	 * Writes the graph as GraphML text in UTF-8.
	 */
	public void write(Graph graph, OutputStream out) throws IOException {
		transform(graph, new StreamResult(out));
	}
	
	/**
	 * Writes the graph as GraphML text.
	 */
	public void write(Graph graph, Writer out) throws IOException {
		transform(graph, new StreamResult(out));
	}
	
	/**
	 * Adds the graphml element of the graph to the document, below its document element if it
	 * has one.
	 */
	public void write(Graph graph, Document doc) {
		Element root = doc.createElementNS(NAMESPACE, "graphml");
		if(doc.getDocumentElement() != null) {
			doc.getDocumentElement().appendChild(root);
		} else {
			doc.appendChild(root);
		}
		for(int i = 0; i < keys.size(); i++) {
			GraphMLKey key = (GraphMLKey) keys.get(i);
			Element k = doc.createElementNS(NAMESPACE, "key");
			k.setAttribute("id", "d" + i);
			k.setAttribute("for", key.getDomain());
			k.setAttribute("attr.name", key.getName());
			k.setAttribute("attr.type", key.getType());
			root.appendChild(k);
		}
		Element g = graphElement(doc, "G");
		root.appendChild(g);
		GraphModel model = GraphModel.of(graph);
		Map ids = new LinkedHashMap();
		for(EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
			writeNode(graph, model, ec.edge(), g, ids);
		}
		// the links of the graph, then those of the groups' inner graphs
		Set links = new LinkedHashSet();
		for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
			links.add(nc.node());
		}
		for(Iterator it = ids.keySet().iterator(); it.hasNext();) {
			for(NodeCursor nc = ((Edge) it.next()).outgoing(); nc.ok(); nc.next()) {
				links.add(nc.node());
			}
		}
		int count = 0;
		for(Iterator it = links.iterator(); it.hasNext();) {
			Node link = (Node) it.next();
			if(ids.containsKey(link.source()) && ids.containsKey(link.target())) {
				Element e = doc.createElementNS(NAMESPACE, "edge");
				e.setAttribute("id", "e" + count++);
				e.setAttribute("source", (String) ids.get(link.source()));
				e.setAttribute("target", (String) ids.get(link.target()));
				writeData(graph, link, e, GraphMLKey.FOR_EDGE);
				g.appendChild(e);
			}
		}
	}
	
	/**
	 * Writes the vertex as a node element; a group vertex holds a graph element with its children.
	 */
	private void writeNode(Graph graph, GraphModel model, Edge vertex, Element parent, Map ids) {
		Document doc = parent.getOwnerDocument();
		String id = "n" + ids.size();
		ids.put(vertex, id);
		Element n = doc.createElementNS(NAMESPACE, "node");
		n.setAttribute("id", id);
		writeData(graph, vertex, n, GraphMLKey.FOR_NODE);
		parent.appendChild(n);
		if(model != null && model.isGroupNode(vertex)) {
			Element inner = graphElement(doc, id + ":");
			n.appendChild(inner);
			for(EdgeCursor ec = model.childrenOf(vertex); ec.ok(); ec.next()) {
				writeNode(graph, model, ec.edge(), inner, ids);
			}
		}
	}
	
	private static Element graphElement(Document doc, String id) {
		Element g = doc.createElementNS(NAMESPACE, "graph");
		g.setAttribute("id", id);
		g.setAttribute("edgedefault", "directed");
		return g;
	}
	
	/**
	 * Adds the nodes and edges of the first graph element in the stream to the graph; a node with a
	 * nested graph element becomes a group vertex of the graph's hierarchy. Values of
	 * registered keys go to the graph's data providers of the same name; a provider that cannot
	 * be written is replaced by a new map.
	 */
	public void read(Graph graph, InputStream in) throws IOException {
		Document doc;
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// report faults only through the exception, not on the console
			builder.setErrorHandler(new DefaultHandler());
			doc = builder.parse(in);
		} catch(ParserConfigurationException ex) {
			throw new IOException(ex);
		} catch(SAXException ex) {
			throw new IOException(ex);
		}
		Map keyById = new HashMap();
		NodeList keyElements = doc.getElementsByTagName("key");
		for(int i = 0; i < keyElements.getLength(); i++) {
			Element k = (Element) keyElements.item(i);
			GraphMLKey key = findKey(k.getAttribute("attr.name"), k.getAttribute("for"));
			if(key != null) {
				keyById.put(k.getAttribute("id"), key);
			}
		}
		NodeList graphs = doc.getElementsByTagName("graph");
		if(graphs.getLength() == 0) {
			throw new IOException("No graph element found");
		}
		Element g = (Element) graphs.item(0);
		Map vertexById = new HashMap();
		List groups = new ArrayList();
		readNodes(graph, g, null, vertexById, keyById, groups);
		NodeList edges = g.getElementsByTagName("edge");
		for(int i = 0; i < edges.getLength(); i++) {
			Element e = (Element) edges.item(i);
			Edge source = (Edge) vertexById.get(e.getAttribute("source"));
			Edge target = (Edge) vertexById.get(e.getAttribute("target"));
			if(source == null || target == null) {
				throw new IOException("Edge " + e.getAttribute("id") + " refers to an unknown node");
			}
			Node link = graph.createEdge(source, target);
			readData(graph, link, e, keyById);
		}
		// outer groups first, so each group takes its children once it is in place
		for(int i = 0; i < groups.size(); i += 2) {
			GraphModel.of(graph).setParentNode((EdgeList) groups.get(i + 1), (Edge) groups.get(i));
		}
	}
	
	/**
	 * Creates a vertex for each node element of the graph element, adding it to the list of its
	 * group's children when there is one. A node element with a graph element of its own becomes a
	 * group vertex, and its children are read after it; groups gets the group and its children.
	 */
	private void readNodes(Graph graph, Element g, EdgeList children, Map vertexById, Map keyById, List groups)
		throws IOException {
		for(org.w3c.dom.Node child = g.getFirstChild(); child != null; child = child.getNextSibling()) {
			if(child instanceof Element && "node".equals(((Element) child).getTagName())) {
				Element n = (Element) child;
				Element inner = null;
				for(org.w3c.dom.Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
					if(inner == null && c instanceof Element && "graph".equals(((Element) c).getTagName())) {
						inner = (Element) c;
					}
				}
				Edge vertex;
				if(inner == null) {
					vertex = graph.createNode();
				} else {
					if(GraphModel.of(graph) == null) {
						new GraphModel(graph);
					}
					vertex = GraphModel.of(graph).createGroupNode(GraphModel.of(graph).rootOf(graph));
				}
				if(children != null) {
					children.add(vertex);
				}
				vertexById.put(n.getAttribute("id"), vertex);
				readData(graph, vertex, n, keyById);
				if(inner != null) {
					EdgeList members = new EdgeList();
					groups.add(vertex);
					groups.add(members);
					readNodes(graph, inner, members, vertexById, keyById, groups);
				}
			}
		}
	}
	
	private void transform(Graph graph, Result result) throws IOException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			write(graph, doc);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), result);
		} catch(ParserConfigurationException ex) {
			throw new IOException(ex);
		} catch(TransformerException ex) {
			throw new IOException(ex);
		}
	}
	
	private GraphMLKey findKey(String name, String domain) {
		for(int i = 0; i < keys.size(); i++) {
			GraphMLKey key = (GraphMLKey) keys.get(i);
			if(key.getName().equals(name) && key.appliesTo(domain)) {
				return key;
			}
		}
		return null;
	}
	
	private void writeData(Graph graph, Object item, Element element, String domain) {
		Document doc = element.getOwnerDocument();
		for(int i = 0; i < keys.size(); i++) {
			GraphMLKey key = (GraphMLKey) keys.get(i);
			DataProvider provider = key.appliesTo(domain) ? graph.getDataProvider(key.getName()) : null;
			Object value = provider != null ? provider.get(item) : null;
			if(value != null) {
				Element data = doc.createElementNS(NAMESPACE, "data");
				data.setAttribute("key", "d" + i);
				data.setTextContent(String.valueOf(value));
				element.appendChild(data);
			}
		}
		for(int i = 0; i < handlers.size(); i++) {
			((GraphMLHandler) handlers.get(i)).writeData(graph, item, element);
		}
	}
	
	private void readData(Graph graph, Object item, Element element, Map keyById) throws IOException {
		for(org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if(child instanceof Element && "data".equals(((Element) child).getTagName())) {
				Element data = (Element) child;
				GraphMLKey key = (GraphMLKey) keyById.get(data.getAttribute("key"));
				if(key != null) {
					try {
						dataMap(graph, key.getName()).set(item, key.toValue(data.getTextContent()));
					} catch(NumberFormatException ex) {
						throw new IOException("Bad value for key " + key.getName() + ": " + data.getTextContent(), ex);
					}
				}
			}
		}
		for(int i = 0; i < handlers.size(); i++) {
			((GraphMLHandler) handlers.get(i)).readData(graph, item, element);
		}
	}
	
	private static DataMap dataMap(Graph graph, String name) {
		DataProvider provider = graph.getDataProvider(name);
		if(provider instanceof DataMap) {
			return (DataMap) provider;
		}
		DataMap map = MapFactory.createMap();
		graph.addDataProvider(name, map);
		return map;
	}
}
