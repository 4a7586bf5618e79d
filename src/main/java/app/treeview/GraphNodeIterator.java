/*
 * Base for lazy, fail-fast iterators that start at a given edge's node. Subclasses implement
 * advance() to set node and hasMore, and this class calls it at most once per returned element.
 * Any change in the model's modification count since construction makes hasNext and next throw
 * ConcurrentModificationException.
 */
package app.treeview;

import app.lookup.Edge;
import app.lookup.Node;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class GraphNodeIterator implements Iterator {

	  final Node root;
	  Node current, next;
	  Edge node;
	  boolean hasMore;
	  private final int expectedModCount;
	  private boolean consumed;;
	  private final GraphModel graphModel;
	  
	  GraphNodeIterator(GraphModel graph, Edge node) {
	      graphModel = graph;
	      this.root = node.getNode();
	      this.current = this.root;
	      expectedModCount = GraphModel.modCountOf(graphModel);
	      // Starting as consumed makes the first hasNext or next call advance to the first
	      // element.
	      consumed = true;
	      hasMore = false;
	  }

	  public boolean hasNext() {
	      checkModification();
	      return hasCurrent();
	  }

	  public Object next() {
	      checkModification();
	      if (hasCurrent()) {
	          consumed = true;
	          return node;
	      }
	      throw new NoSuchElementException();
	  }
	  
	  public void remove() {
	      throw new UnsupportedOperationException();
	  }

	  /**
	   * Repeated hasNext calls don't advance again until next marks the current element consumed.
	   */
	  private boolean hasCurrent() {
	      if (consumed) {
	      	advance();
	      	consumed = false;
	      }
	      return hasMore;
	  }
	  
	  private void checkModification() {
	      if (GraphModel.modCountOf(graphModel) == expectedModCount) return;
	      throw new ConcurrentModificationException();
	  }
	  
	  abstract Node firstOf(Edge node);
	  
	  abstract Node nextOf(Node node);
	  
	  abstract void advance();

}
