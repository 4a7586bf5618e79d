package app.diagram;

import app.treeview.GraphModel;
import app.lookup.Edge;

class FolderNode extends HierarchyItem {

	private final Edge node;
	
	FolderNode(Graph g, GraphModel m, int type) {
		super(g, m, type);
		// This depends on hierarchy and graph already being set by the superclass constructor.
		this.node = hierarchy.nodeOf(graph);
	}
	
	/*default*/ void attachHandler() {
		listeners.add(new FolderListener(this, null));
	}
	
	/*default*/ static Edge getNode(FolderNode n) {
		return n.node;
	}

}
