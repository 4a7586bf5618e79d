package orthogonal.cluster;

import app.lookup.EdgeValues;
import app.util.Comparisons;

import java.util.Comparator;

/**
 * Orders vertices by the number stored for each in the given values, ascending or, when
 * descending is true, descending.
 */
public class EdgeComparator implements Comparator
{
   private final EdgeValues keys;
   private final boolean descending;

   public EdgeComparator( EdgeValues keys, boolean descending )
   {
      this.keys = keys;
      this.descending = descending;
   }

   public int compare( Object a, Object b )
   {
      int result = Comparisons.compareDoubles( keys.getDouble( a ), keys.getDouble( b ) );
      return descending ? -result : result;
   }
}
