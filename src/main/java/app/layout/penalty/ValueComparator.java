/*
 * Orders Measurement objects ascending by getValue. A NaN value compares as equal to everything,
 * since both comparisons fail.
 */
package app.layout.penalty;

import app.layout.measure.Measurement;

import java.util.Comparator;

class ValueComparator implements Comparator
{
  private final Host host;
  
  ValueComparator(Host p_host) {
    host = p_host;
  }
  
  public int compare(Object p_o1, Object p_o2) {
    double v1 = ((Measurement)p_o1).getValue();
    double v2 = ((Measurement)p_o2).getValue();
    if (v1 < v2)
      return -1;
    if (v1 > v2) {
      return 1;
    }
    return 0;
  }
}
