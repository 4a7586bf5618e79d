package orthogonal.cluster;

import graphlib.layout.EdgeLabel;
import graphlib.layout.LabelDescriptor;

import java.util.Comparator;

/**
 * Orders the labels of a link along it: labels at the source first, then labels at the centre,
 * then the others, as {@link ClusterLayouter#distributeEdgesNow} hands them out.
 */
public class LabelComparator implements Comparator
{
   public int compare( Object a, Object b )
   {
      return Integer.compare( rank( (EdgeLabel)a ), rank( (EdgeLabel)b ) );
   }

   private static int rank( EdgeLabel label )
   {
      LabelDescriptor descriptor = label.getDescriptor();
      if( descriptor.isAtCenter() ) {
         return 1;
      }
      return descriptor.isAtSource() ? 0 : 2;
   }
}
