/*
 * Node factory that builds nodes from two style templates, and new graphs that pick up the
 * context's listeners and settings. Each node gets a copy of both templates inside a SizedNode,
 * with the hover copy active for NodeGroup subjects. The rotated flag decides whether the wrapper
 * itself or just the active copy goes to the graph.
 */
package app.treeview;

import app.diagram.BaseNode;
import app.diagram.CanvasItem;
import app.diagram.EdgeListener;
import app.diagram.EdgeSource;
import app.diagram.Graph;
import app.diagram.NodeFactory;
import app.lookup.Edge;
import app.lookup.GraphListener;
import app.lookup.NodeGroup;

import java.awt.Color;
import java.util.Iterator;

public class StyledNodeFactory extends NodeFactory {
	
	/**
	 * Templates that buildStyle calls copy() on for each node, so neither may be null when a node
	 * is built.
	 */
	private CanvasItem normalStyle;
	private CanvasItem hoverStyle;
	
	private boolean rotated;
	
	public StyledNodeFactory() {
		initStyles();
	}
	
	public NodeGroup createGraph(Object context) {
		Graph child = (Graph)super.createGraph(context);
		// The new graph gets the context's graph listeners if the context is a NodeGroup. If it is
		// a Graph, it also gets the context's edge listeners, edge sources, and layout and style
		// settings.
		copyFrom(child, context);
		return child;
	}
	
	protected void copyFrom(Graph child, Object context) {
		if (context instanceof NodeGroup) {
			Iterator it = ((NodeGroup)context).listenerIterator();
			while (it.hasNext()) {
				child.addGraphListener((GraphListener)it.next());
			}
		}
		if (context instanceof Graph) {
			Graph graph = (Graph)context;
			for (Iterator it = graph.edgeListenerIterator(); it.hasNext();) {
				child.addEdgeListener((EdgeListener)it.next());
			}
			for (Iterator it = graph.edgeSourceIterator(); it.hasNext();) {
				child.addEdgeSource((EdgeSource)it.next());
			}
			child.setLayoutSettings(graph.getLayoutSettings());
			child.setStyleSettings(graph.getStyleSettings());
		}
	}
	
	public Edge createNodeFor(NodeGroup context, Object subject) {
		CanvasItem item = buildStyle(subject);
		// The context must be a Graph; any other NodeGroup fails this cast.
		return ((Graph)context).createNode(item);
	}	
	
	public CanvasItem buildStyle(Object subject) {
		BaseNode wrapper = new SizedNode();
		CanvasItem normal = getNormalStyle().copy();
		wrapper.addItem(normal);
		CanvasItem hover = getHoverStyle().copy();
		wrapper.addItem(hover);
		// Both copies stay in the wrapper; the subject only decides which one is active.
		wrapper.setItem(subject instanceof NodeGroup ? hover : normal);
		return isRotated() ? wrapper : wrapper.getItem();
	}
	
	void initStyles() {
		// The two default templates share size 100 by 60, fill colour and shape. They differ only
		// in selectability, and only the hover template is selectable.
		NodeStyle normal = new NodeStyle();
		normal.setSize(100.0, 60.0);
		normal.setFillColor(new Color(248,236,201));
		normal.setShape((byte)6);
		normal.setSelectable(false);
		normalStyle = normal;
		NodeStyle hover = new NodeStyle();
		hover.setSize(100.0, 60.0);
		hover.setFillColor(new Color(248,236,201));
		hover.setShape((byte)6);
		hover.setSelectable(true);
		hoverStyle = hover;
	}
	
	public void setNormalStyle(CanvasItem normalStyle) {
		this.normalStyle = normalStyle;
	}

	public void setHoverStyle(CanvasItem hoverStyle) {
		this.hoverStyle = hoverStyle;
	}

	public CanvasItem getNormalStyle() {
		return normalStyle;
	}

	public CanvasItem getHoverStyle() {
		return hoverStyle;
	}

	public void setRotated(boolean rotated) {
		this.rotated = rotated;
	}

	public boolean isRotated() {
		return rotated;
	}

}
