/*
 * Provides an untyped Comparator that casts both arguments to PathEntry, so sorting a collection
 * that holds other element types fails with a ClassCastException.
 */
package app.layout.penalty;

import app.util.Comparisons;

import java.util.Comparator;

/**
 * Orders PathEntry objects by their value's position, using Comparisons.compareDoubles.
 */
class ByCoordinateComparator implements Comparator
{
  private final Owner owner;
  
  ByCoordinateComparator(Owner p_owner) {
    owner = p_owner;
  }
  
  public int compare(Object p_o1, Object p_o2) {
    PathEntry entry1 = (PathEntry)p_o1;
    PathEntry entry2 = (PathEntry)p_o2;
    
    // The position is read from each entry's value, not from the entry itself.
    double pos1 = entry1.getValue().getPosition();
    double pos2 = entry2.getValue().getPosition();
    return Comparisons.compareDoubles(pos1, pos2);
  }
}
