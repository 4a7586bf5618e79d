/*
 * Turns graph events into changes on the GraphModel's tree and into GraphChange notifications for
 * its listeners. Appended nodes are copied and re-attached under a tree node, chosen by whether
 * the target and source roots can merge. Removals and deletions update the node map, the tree
 * model and group contents. Creations build and link a new tree node, and the pre and post events
 * open and close a batch. Each case reads its subject and group from the event and casts the
 * subject to the type that case expects; other event types are ignored.
 */
package app.treeview;

import app.lookup.Edge;
import app.lookup.EdgeList;
import app.lookup.EdgeCursor;
import app.lookup.GraphEvent;
import app.lookup.GraphListener;
import app.lookup.Node;
import app.lookup.NodeGroup;

class GraphEventHandler implements GraphListener {

	  private final GraphModel graphModel;
	
	  GraphEventHandler(GraphModel graph) {
	      graphModel = graph;
	  }
	  
	  public void onGraphEvent(GraphEvent e) {
		switch (e.getType()) {

			case GraphEvent.NODES_APPENDED: {
				// nodes appended
				EdgeList newNodes = (EdgeList)e.getSubject();
				// An empty list does nothing: first() is read only when a node exists, and no
				// change is fired.
				if (newNodes.size() > 0) {
					NodeGroup source = newNodes.first().getGroup();
					NodeGroup target = e.getGroup();
                    Edge sourceRoot = graphModel.rootOf(source);
                    Edge targetRoot = graphModel.rootOf(target);
					// When the roots can merge, the copies hang under the source root's tree node
					// and keep their own expanded flag. Otherwise they hang under the tree node of
					// the target root's parent, and the flag is also set for group nodes.
					if (graphModel.canMerge(targetRoot, sourceRoot)) {
						Edge root = GraphModel.nodeOf(graphModel, sourceRoot);
						EdgeList copied = GraphModel.copyOf(graphModel, newNodes);
						EdgeCursor cursor = copied.cursor();
						while (cursor.hasNext()) {
							Edge created = cursor.current();
							Edge treeNode = GraphModel.nodeOf(graphModel, created);
							Node link = treeNode.getNode();
							GraphModel.attach(graphModel, treeNode, root, link,
											 graphModel.isExpanded(created));
							cursor.advance();
						}
						// The group reported is the one holding the merge root's content, not the
						// event's group.
						NodeGroup result = GraphModel.toGroup(
								graphModel,
								GraphModel.contentOf(graphModel, root));
						// Code 3 carries the copied list as its subject, which ModelEventSender
						// reads as an EdgeList of moved edges.
						graphModel.fireChange(
								new GraphChange(
										graphModel, 
										(byte) 3,
										result, 
										copied));
					} else {
						Edge result = GraphModel.nodeOf(
								graphModel, 
								graphModel.parentOf(targetRoot));
						EdgeList copied = GraphModel.copyOf(graphModel, newNodes);
						EdgeCursor cursor = copied.cursor();
						while (cursor.hasNext()) {
							Edge created = cursor.current();
							Edge treeNode = GraphModel.nodeOf(graphModel, created);
							Node link = treeNode.getNode();
							GraphModel.attach(graphModel, treeNode, result, link,
											  graphModel.isExpanded(created) || 
											  graphModel.isGroupNode(created));
							cursor.advance();
						}
						graphModel.fireChange(new GraphChange(
									graphModel,
									(byte) 3, 
									target, 
									copied));
					}
				}
				break;
			}
			
			case GraphEvent.NODE_REMOVED: {
				// node removed from the lookup
				Edge removed = (Edge)e.getSubject();
				// The tree node is read from the map before the entry is removed; removing the
				// entry first would lose it.
				Edge treeNode = (Edge)graphModel.getNodeMap().get(removed);
				graphModel.getTreeModel().removeChild(treeNode);
				graphModel.getNodeMap().remove(removed);
				break;
			}
			
			case GraphEvent.NODE_DELETED: {
				// node deleted
				Edge deleted = (Edge)e.getSubject();
				// A deleted group node first hands a copy of its children to storeChildren and is
				// then emptied.
				if (graphModel.isGroupNode(deleted)) {
					graphModel.storeChildren(new EdgeList(graphModel.childrenOf(deleted)));
					graphModel.clearGroup(deleted);
				}
				{
					Edge parent = graphModel.parentOf(deleted);
					// If the parent is a group node, the deleted edge is added to the group rooted
					// at the event group's root.
					if (graphModel.isGroupNode(parent)) {
						graphModel.addToGroup(new EdgeList(deleted),
												graphModel.rootOf(e.getGroup()));
					}
				}
				// The subject leaves the collection located for the event's group only after these
				// steps, and then code 1 is fired.
				GraphModel
					.locate(graphModel, e.getGroup())
					.remove((Edge)e.getSubject());
				graphModel.fireChange(new GraphChange(graphModel, 
						(byte) 1,
						e.getGroup(),
						e.getSubject()));
				break;
			}
			
			case GraphEvent.NODE_CREATED:
			case GraphEvent.NODE_REINSERTED: {
				// node created
				Edge created = (Edge)e.getSubject();
				NodeGroup group = e.getGroup();
				// The parent tree node is looked up in the group map by the event's group.
				Edge parentNode = (Edge)graphModel.getGroupMap().get(group);
				Edge treeNode = graphModel.getTreeModel().createNode();
				// This map entry is what a later NODE_REMOVED uses to find the tree node.
				graphModel.getNodeMap().put(created, treeNode);
				graphModel.getRelations().link(treeNode, created);
				graphModel.getTreeModel().setParent(treeNode, parentNode);
				graphModel.fireChange(new GraphChange(graphModel,
						(byte) 0,
						e.getGroup(),
						e.getSubject()));
				break;
			}
			
			// Code 11 closes a batch that code 10 from PRE_EVENT opened; ModelEventSender delivers
			// queued changes only when its count of open batches returns to zero.
			case GraphEvent.POST_EVENT: {
				// batch processing ended
				graphModel.fireChange(new GraphChange(
						graphModel,
						(byte) 11,
						null,
						null));
				break;
			}
			case GraphEvent.PRE_EVENT: {
				// batch processing started
				graphModel.fireChange(new GraphChange(
						graphModel, 
						(byte) 10,
						null,
						null));
				break;
			}
		}
	}
}
