package orthogonal.cluster;

/**
 * A run of a link along the border of a cluster, named by the corner it starts from when going
 * clockwise: from the lower left corner up the left side, from the upper left corner along the
 * top, from the upper right corner down the right side and from the lower right corner along
 * the bottom.
 */
public enum ClusterSide
{
   LOWER_LEFT( false ),
   UPPER_LEFT( true ),
   UPPER_RIGHT( false ),
   LOWER_RIGHT( true );

   private final boolean horizontal;

   ClusterSide( boolean horizontal )
   {
      this.horizontal = horizontal;
   }

   /** Whether the given run is this one; null matches none. */
   public boolean matches( ClusterSide side )
   {
      return side == this;
   }

   /** Whether the run goes along the top or the bottom. */
   public boolean isHorizontal()
   {
      return horizontal;
   }
}
