/*
 * Finds, for the edge at a given index in an EdgeTable, the indices of neighbouring edges that
 * share a node with it and lie below or above that index. Each node on the edge's cursor links two
 * edges. The one that is not the queried edge is looked up in the table's index map and kept when
 * it falls on the requested side.
 */
package app.layout.penalty;

import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ChannelLookup
{
  private final EdgeTable owner;
  
  ChannelLookup(EdgeTable p_owner)
  {
    owner = p_owner;
  }
  
  public int normalize(int p_index) {
    return p_index;
  }
  
  public int denormalize(int p_index) {
    return p_index;
  }
  
  public List getLower(int p_offset) {
    return findSlots(p_offset, true);
  }
  
  public List getHigher(int p_offset) {
    return findSlots(p_offset, false);
  }
  
  /**
   * The list is created lazily with room for 5. With no match the shared immutable EMPTY_LIST is
   * returned. Example: edge 3 whose nodes reach edges 1 and 7 gives [1] for getLower and [7] for
   * getHigher.
   */
  private List findSlots(int p_offset, boolean p_lookLow) {
    List result = null;
    int offset = normalize(p_offset);
    Edge edge = EdgeTable.getEdges(owner)[offset];
    for (NodeCursor nc = edge.getCursor(); nc.hasNext();) {
      Node node = (Node)nc.nextItem();
      Edge other;

      // A node whose two ends are both this edge yields the edge itself, which fails the strict
      // comparison.
      if (node.getEdgeA() != edge) {
        other = node.getEdgeA();
      } else {
        other = node.getEdgeB();
      }
      int otherOffset = EdgeTable.getIndexMap(owner).getInt(other);
      int denormalizedOtherOffset = denormalize(otherOffset);
      
      if (((p_lookLow) && (denormalizedOtherOffset < p_offset)) || ((!p_lookLow) && (denormalizedOtherOffset > p_offset)))
      {

        if (result == null) {
          result = new ArrayList(5);
        }
        result.add(new Integer(otherOffset));
      }
      
      nc.advance();
    }
    
    if (result == null) {
      return Collections.EMPTY_LIST;
    }
    return Collections.unmodifiableList(result);
  }
}
