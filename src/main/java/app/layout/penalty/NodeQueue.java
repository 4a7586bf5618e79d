/*
 * Keeps Segments in a heap ordered by cost. Each queued Segment holds its heap handle in
 * queueHandle, and a null handle means it is not queued. Every insert and key update stamps its
 * entry with the next counter value.
 */
package app.layout.penalty;

import java.util.Iterator;
import java.util.List;

class NodeQueue
{
  private static final double EPSILON = 1e-06D;
  private static final int INITIAL_CAPACITY = 4096;
  private Heap heap;
  private int counter;
  
  public NodeQueue()
  {
    heap = new Heap(INITIAL_CAPACITY, new CostComparator(this));
  }
  
  public void add(Segment p_node, double p_cost) {
    p_node.queueHandle = heap.insert(new QueueEntry(p_cost, counter++, null), p_node);
  }
  
  public boolean isEmpty() {
    return heap.isEmpty();
  }
  
  public boolean isQueued(Segment p_node) {
    return p_node.queueHandle != null;
  }
  
  public void remove(Segment p_node) {
    heap.remove(p_node.queueHandle);
    p_node.queueHandle = null;
  }
  
  /**
   * Clears the handle of the removed segment so that isQueued reports false afterwards.
   */
  public Segment poll() {
    Handle h = heap.peek();
    heap.remove(h);
    Segment node = (Segment)h.segment;
    node.queueHandle = null;
    return node;
  }
  
  public Segment peek() {
    Handle h = heap.peek();
    return (Segment)h.segment;
  }
  
  /**
   * Replaces the entry with a fresh one carrying a new counter value. The segment must be queued,
   * because its handle is used directly.
   */
  public void decreaseKey(Segment p_node, double p_cost) {
    heap.update(p_node.queueHandle, 
      new QueueEntry(p_cost, counter++, null));
  }
  
  public void clear() {
    // Runs before heap.clear so that every queued segment loses its handle and its queued flag.
    // Clearing first would leave the list empty and the handles stale.
    for (Iterator i = asList().iterator(); i.hasNext();) {
      Segment node = (Segment)i.next();
      node.queueHandle = null;
      node.setQueued(false);
    }
    heap.clear();
  }
  
  /**
   * Only valid while the segment is queued, since it dereferences the handle.
   */
  public double getCost(Segment p_node) {
    QueueEntry entry = (QueueEntry)p_node.queueHandle.entry;
    return entry.cost;
  }
  
  public void reset() {
    clear();
  }
  
  public List asList() {
    return heap.asList();
  }
}
