package app.layout.penalty;

import app.layout.PortSide;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Groups CompositeNodes under one owning Endpoint. hashCode is the identity hash recorded at
 * setMerged or merge time, and it is 0 before either call.
 */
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
   * Needs at least one member, and every member needs a non-null range. Level and side come from
   * the first member only. The kind is copied only if all members share it.
   */
  void merge() {
    CompositeNode i = (CompositeNode)members.get(0);
    int level = i.getLevel();
    PortSide side = i.getSide();
    byte kind = i.getKind();
    boolean sameKind = true;
    double minB1 = Double.MAX_VALUE;
    // This literal is -Double.MAX_VALUE, so any real range value replaces it.
    double maxB1 = -1.7976931348623157E+308D;
    double minB2 = Double.MAX_VALUE;
    double maxB2 = -1.7976931348623157E+308D;
    for (Iterator mi = members.iterator(); mi.hasNext();)
    {
      CompositeNode member = (CompositeNode)mi.next();
      sameKind &= kind == member.getKind();
      
      Endpoint e1 = member.getFlexRange();
      // The flex range is optional, and members without one are skipped.
      if ((e1 != null) && (minB1 > e1.getMin()))
        minB1 = e1.getMin();
      if ((e1 != null) && (maxB1 < e1.getMax()))
        maxB1 = e1.getMax();
      e1 = member.getRange();
      if (minB2 > e1.getMin())
        minB2 = e1.getMin();
      if (maxB2 < e1.getMax()) {
        maxB2 = e1.getMax();
      }
    }
    
    // If no member has a flex range, or the union has zero width, the merged flex range is null.
    // Example: flex ranges [2,5] and [4,9] merge to [2,9].
    merged = new CompositeNode(null, level, side, owner, minB1 < maxB1 ? new Endpoint(minB1, maxB1) : null, new Endpoint(minB2, maxB2), 
      Collections.EMPTY_LIST);
    merged.setParentNode(this);
    if (sameKind) {
      merged.setKind(kind);
    }
    hash = super.hashCode();
  }
  

  public int hashCode()
  {
    return hash;
  }
}
