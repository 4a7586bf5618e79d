/*
 * Groups CompositeNode members under a shared Endpoint owner and can build one merged
 * CompositeNode that spans all of them. merge reads every member's ranges, creates the merged node
 * with this group as its parent and caches the group's identity hash. setMerged installs a merged
 * node from outside and caches the hash the same way.
 */
package app.layout.penalty;

import app.layout.PortSide;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EdgeGroup
{
  private Endpoint owner;
  private List members;
  private CompositeNode merged;
  private int hash;
  
  public EdgeGroup(Endpoint p_owner, List p_members)
  {
    owner = p_owner;
    members = p_members;
  }
  
  public Endpoint getOwner() {
    return owner;
  }
  
  void setOwner(Endpoint p_owner) {
    owner = p_owner;
  }
  
  public List getMembers() {
    return members;
  }
  
  public CompositeNode getMerged() {
    return merged;
  }
  
  void setMerged(CompositeNode p_merged) {
    merged = p_merged;
    hash = super.hashCode();
  }
  
  /**
   * Needs a non-empty member list in which every member has a non-null range. Level and side come
   * from the first member only, and the kind is copied only when all members share it.
   */
  void merge() {
    CompositeNode first = (CompositeNode)members.get(0);
    int level = first.getLevel();
    PortSide side = first.getSide();
    byte kind = first.getKind();
    boolean sameKind = true;
    double minFlex = Double.MAX_VALUE;
    // Starts at -Double.MAX_VALUE, so any real range value replaces it.
    double maxFlex = -Double.MAX_VALUE;
    double minRange = Double.MAX_VALUE;
    double maxRange = -Double.MAX_VALUE;
    for (Iterator mi = members.iterator(); mi.hasNext();)
    {
      CompositeNode member = (CompositeNode)mi.next();
      sameKind &= kind == member.getKind();
      
      Endpoint range = member.getFlexRange();
      if ((range != null) && (minFlex > range.getMin()))
        minFlex = range.getMin();
      if ((range != null) && (maxFlex < range.getMax()))
        maxFlex = range.getMax();
      range = member.getRange();
      if (minRange > range.getMin())
        minRange = range.getMin();
      if (maxRange < range.getMax()) {
        maxRange = range.getMax();
      }
    }
    
    // Example: flex ranges [2,5] and [4,9] merge to [2,9]. If every flex range is null, or all
    // collapse to one point such as [3,3], minFlex < maxFlex fails and the merged node gets no
    // flex range.
    merged = new CompositeNode(null, level, side, owner, minFlex < maxFlex ? new Endpoint(minFlex, maxFlex) : null, new Endpoint(minRange, maxRange), 
      Collections.EMPTY_LIST);
    merged.setParentNode(this);
    if (sameKind) {
      merged.setKind(kind);
    }
    hash = super.hashCode();
  }
  

  /**
   * Returns 0 until merge or setMerged stores the identity hash, so the value changes once after
   * the first of those calls.
   */
  public int hashCode()
  {
    return hash;
  }
}
