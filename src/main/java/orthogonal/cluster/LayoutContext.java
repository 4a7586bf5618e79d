package orthogonal.cluster;

import app.lookup.Edge;
import app.lookup.Node;

/**
 * The state of a cluster routing that {@link ClusterLayouter} works in: it splits links, tells
 * along which part of a cluster's border a link runs and in which direction, which links are
 * dummies of a split, and is told when a label is placed.
 */
public interface LayoutContext
{
   /** Splits the link through the given number of dummy vertices; the splitter tells its listeners. */
   void splitEdge( Node link, int dummies );

   /** The part of the cluster's border that the link runs along. */
   ClusterSide getClusterSide( Node link );

   /** Whether the link is a part made by a split. */
   boolean isDummy( Node link );

   /** The direction the link runs in: ">" right, "<" left, "_" down or "^" up. */
   String getDirectionMark( Node link );

   /** The label bound to the vertex has been placed. */
   void labelPlaced( Edge vertex );

   /** The link that a dummy link was split from. */
   Node getOriginal( Node dummy );
}
