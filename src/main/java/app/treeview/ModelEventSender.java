/*
 * Turns GraphChange notifications into Swing TreeModelEvents for the tree model's listeners.
 * Outside a batch each event is sent at once. Between codes 10 and 11 events are queued as
 * PendingEvent entries tagged 1 for insert, 0 for remove and 2 for change. When the outermost
 * batch ends, a single queued event is replayed, while several are replaced by one
 * structure-changed event at the group they share, or at the root once more than 500 are queued.
 * Moves and busy-state changes are reported as a removal followed by an insertion.
 */
package app.treeview;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.NodeGroup;

class ModelEventSender implements GraphChangeListener {

     /**
      * Events queued while batchDepth is above zero.
      */
     private List items;
     
     /**
      * Count of open batches: code 10 adds one, code 11 takes one off, and only the step back to
      * zero flushes items.
      */
     private int batchDepth;
     
     private final TreeModel treeModel;
     
     ModelEventSender(TreeModel owner) {
         treeModel = owner;
         items = new ArrayList();
     }
     
    public void handleEvent(GraphChange chg) {
        switch (chg.getType()) {
            case 0: {
                // node created
                Edge created = (Edge)chg.getSubject();
                Object[] path = treeModel.pathMapper.toPath(created);
                TreeModelEvent evt = new TreeModelEvent(this, path, 
                        new int[] { treeModel.indexOf(created) },
                        new Object[] { created });
                // Outside a batch the insertion goes straight to listeners; inside one it waits in
                // items.
                if (batchDepth == 0) {
                    fireNodesInserted(evt);
                    return;
                }
                items.add(new PendingEvent(evt, (byte) 1));
                return;
            }
            case 1: {
                // node deleted
                Edge deleted = (Edge)chg.getSubject();
                Object[] path = treeModel.pathMapper.toPath(deleted);
                TreeModelEvent evt = new TreeModelEvent(this, path, 
                        new int[] { treeModel.removalIndex(deleted) },
                        new Object[] { deleted });
                // The path and removal index are resolved before the edge's entry leaves
                // treeModel.paths.
                treeModel.paths.remove(deleted);
                if (batchDepth == 0) {
                    fireNodesRemoved(evt);
                    return;
                }
                items.add(new PendingEvent(evt, (byte) 0));
                return;
            }
            // Code 4 is dropped unless the model is busy, in which case it takes the same route as
            // a busy code 2.
            case 4:
                // only handled while the model is busy
                if (!treeModel.isBusy) {
                    return;
                }
                // falls through
            case 2: {
                Edge changed = (Edge)chg.getSubject();
                Object[] path = treeModel.pathMapper.toPath(changed);
                TreeModelEvent evt = null;
            	// When the model isn't busy, a change is a plain nodes-changed event at the edge's
            	// changedIndex.
            	if (!treeModel.isBusy) {
	                evt = new TreeModelEvent(this, path, 
                        new int[] { treeModel.changedIndex(changed) },
                        new Object[] { changed });
					if (batchDepth == 0) {
	                	fireNodesChanged(evt);
	                	return;
					}
					items.add(new PendingEvent(evt, (byte) 2));
	                return;
            	}
            	// When busy, the edge is updated and then reported as removed at its removalIndex
            	// and reinserted at its indexOf index, both under the path taken before the
            	// update. refresh follows only an immediate insert.
            	treeModel.updateNode(changed);
                evt = new TreeModelEvent(this, path, 
                		new int[] { treeModel.removalIndex(changed) },
                        new Object[] { changed });
				if (batchDepth == 0) {
                	fireNodesRemoved(evt);
				} else {
					items.add(new PendingEvent(evt, (byte) 0));
				}
                evt = new TreeModelEvent(this, path, 
                        new int[] { treeModel.indexOf(changed) },
                        new Object[] { changed });
				if (batchDepth == 0) {
                	fireNodesInserted(evt);
                	treeModel.refresh();
                	return;
				}
				items.add(new PendingEvent(evt, (byte) 1));
                return;
            }
            case 3:
            case 8: {
                EdgeList moved = (EdgeList)chg.getSubject();
                Object[] path = treeModel.pathMapper.toPath(chg.getPath(), true);
                EdgeCursor cursor = moved.cursor();

                while (cursor.hasNext()) {
                    Edge child = cursor.current();
                    // Each edge is updated before its removalIndex is read.
                    treeModel.updateNode(child);
                    TreeModelEvent evt = new TreeModelEvent(this, path, 
                            new int[] { treeModel.removalIndex(child) },
                            new Object[] { child });
                    if (batchDepth == 0) {
                        fireNodesRemoved(evt);
                    } else {
                        items.add(new PendingEvent(evt, (byte) 0));
                    }
                    cursor.advance();
                }

                // All removals are reported before any insertion. The insertion path comes from
                // the first moved edge, so every edge in the list is reported under that one path.
                path = treeModel.pathMapper.toPath(moved.first());
                cursor = moved.cursor();

                while (cursor.hasNext()) {
                    Edge child = cursor.current();
                    TreeModelEvent evt = new TreeModelEvent(this, path, 
                            new int[] { treeModel.indexOf(child) },
                            new Object[] { child });
                    if (batchDepth == 0) {
                        fireNodesInserted(evt);
                        treeModel.refresh();
                    } else {
                        items.add(new PendingEvent(evt, (byte) 1));
                    }
                    
                    // For an expanded edge, its children are also reported as inserted,
                    // recursively.
                    if (treeModel.pathMapper.isExpanded(child)) {
                    	notifyChildChanges(child);
                    }
                    cursor.advance();
                }
                return;
            }
            case 10:
                // batch started
                batchDepth++;
                return;
            case 11: {
                // batch ended: deliver what was collected
                batchDepth--;
                if (batchDepth != 0) {
                    return;
                }
                // Two or more queued events are not replayed; one structure-changed event replaces
                // them. Example: 600 queued give one event at the root, while three whose last
                // path components lie in groups A, A and B give one event at the path of
                // commonGroup(A, B).
                if (items.size() > 1) {
                    if (items.size() > 500) {
                        fireStructureChanged(new TreeModelEvent(this,
                                new Object[] { treeModel.getRoot() }));
                    } else {
                        // restructure below the group shared by all pending changes
                        NodeGroup common = null;
                        for (int i = 0, size = items.size(); i < size; i++) {
                            Object last = ((PendingEvent) items.get(i)).event
                                    .getTreePath().getLastPathComponent();
                            // A path ending in anything other than an Edge sets the shared group
                            // to the root group and ends the search.
                            if (!(last instanceof Edge)) {
                                common = treeModel.pathMapper.rootGroup();
                                break;
                            }
                            NodeGroup group = ((Edge) last).getGroup();
                            // The first non-null group seeds the search, and edges with a null
                            // group are skipped.
                            if (common == null) {
                                common = group;
                            } else if (group != null) {
                                common = treeModel.pathMapper.commonGroup(common, group);
                            }
                        }
                        // If every edge had a null group, common stays null and the event goes to
                        // the root.
                        if (common != null) {
                            Object[] path = treeModel.pathMapper.toPath(common);
                            fireStructureChanged(new TreeModelEvent(this, new TreePath(path)));
                        } else {
                            fireStructureChanged(new TreeModelEvent(this,
                                    new Object[] { treeModel.getRoot() }));
                        }
                    }
                } else {
                    for (int i = 0, size = items.size(); i < size; i++) {
                        ((PendingEvent) items.get(i)).dispatch(treeModel.listeners);
                    }
                }
                // The queue is emptied and the model refreshed on every outermost flush, even when
                // nothing was queued.
                items.clear();
                treeModel.refresh();
                return;
            }
        }
        
    }

 	/**
 	 * Reports each child of an expanded parent as inserted, one event per child at its
 	 * changedIndex under the path of the parent's child group. It descends depth-first into
 	 * children that are themselves expanded, and queues or sends according to batchDepth like the
 	 * other cases.
 	 */
 	private void notifyChildChanges(Edge parent) {
	      // We are expanded, fire off the insertion event.
	      NodeGroup children = treeModel.pathMapper.groupOf(parent);
	      Object[] path = treeModel.pathMapper.toPath(children);
	      int[] newIndexs = new int[1];
	      Object[] newChildren = new Object[1];
	      EdgeCursor cursor = children.cursor();
	      while (cursor.hasNext()) {
	          Edge child = cursor.current();
	          newIndexs[0] = treeModel.changedIndex(child);
	          newChildren[0] = child;
				
	          TreeModelEvent evt = new TreeModelEvent(this, path, newIndexs, newChildren);
	  
	          if (batchDepth == 0) {
		        fireNodesInserted(evt);
	          } else {
	              items.add(new PendingEvent(evt, (byte) 1));
	          }
	
	          if (treeModel.pathMapper.isExpanded(child)) {
	          	notifyChildChanges(child);
	          }
	          cursor.advance();
	      }
	 }
 
    /**
     * The listener list is copied to an array before delivery, so adding or removing a listener
     * during delivery doesn't change who receives this event. A null or empty list sends nothing.
     * The other three fire methods work the same way.
     */
    private void fireNodesInserted(final TreeModelEvent evt) {
        if (treeModel.listeners != null && 
				!treeModel.listeners.isEmpty()) {
            TreeModelListener[] listeners = new TreeModelListener[treeModel.listeners.size()];
            treeModel.listeners.toArray(listeners);
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].treeNodesInserted(evt);
            }
        }
    }
 
    private void fireNodesChanged(final TreeModelEvent evt) {
        if (treeModel.listeners != null && 
				!treeModel.listeners.isEmpty()) {
            TreeModelListener[] listeners = new TreeModelListener[treeModel.listeners.size()];
            treeModel.listeners.toArray(listeners);
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].treeNodesChanged(evt);
            }
        }
    }
 
    /**
     * Batch flushes use this with an event that names only a path, without child indices.
     */
    private void fireStructureChanged(final TreeModelEvent evt) {
        if (treeModel.listeners != null && 
				!treeModel.listeners.isEmpty()) {
            TreeModelListener[] listeners = new TreeModelListener[treeModel.listeners.size()];
            treeModel.listeners.toArray(listeners);
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].treeStructureChanged(evt);
            }
        }
    }
    
    private void fireNodesRemoved(final TreeModelEvent evt) {
        if (treeModel.listeners != null && 
				!treeModel.listeners.isEmpty()) {
            TreeModelListener[] listeners = new TreeModelListener[treeModel.listeners.size()];
            treeModel.listeners.toArray(listeners);
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].treeNodesRemoved(evt);
            }
        }
    }
    
}
