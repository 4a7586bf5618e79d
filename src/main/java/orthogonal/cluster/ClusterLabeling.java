package orthogonal.cluster;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.Margins;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeMap;
import graphlib.base.RectList;
import graphlib.layout.orthogonal.support.ObstacleProvider;
import graphlib.layout.splitting.EdgeSplitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Places the labels of links that run along the border of a cluster: runs a
 * {@link ClusterLayouter} over an {@link EdgeSplitter} of the graph and serves as its context.
 * A link runs along the side its direction names: right along the top, down the right side,
 * left along the bottom and up the left side. The obstacles of a vertex are its box grown by its
 * {@link Margins}.
 */
public class ClusterLabeling implements LayoutContext, ObstacleProvider
{
   private final LayoutGraph graph;
   private EdgeSplitter splitter;
   /** The parts of every link split for its labels. */
   private final Map splits = new LinkedHashMap();
   private int placed;

   public ClusterLabeling( LayoutGraph graph )
   {
      this.graph = graph;
   }

   /**
    * Places the labels that the provider gives per link ({@code EdgeLabel[]}), with the given
    * spacing between the room reserved along a link, and puts the links back as they were.
    * Bends per link, when given, hold the room along it; each part of a split link gets its own.
    * Returns the number of labels placed.
    */
   public int run( DataProvider labels, int spacing, NodeMap bends )
   {
      splitter = new EdgeSplitter( graph );
      splits.clear();
      placed = 0;
      ClusterLayouter layouter = new ClusterLayouter();
      layouter.initialize( splitter, labels, spacing );
      layouter.setNodeBounds( bends );
      layouter.setContext( this );
      layouter.updateNodeSizes();
      spreadDummies();
      layouter.applyRoutes();
      layouter.arrangeNodes( this );
      for( Iterator i = new ArrayList( splits.keySet() ).iterator(); i.hasNext(); ) {
         splitter.merge( (Node)i.next() );
      }
      layouter.dispose();
      return placed;
   }

   /** Centres the label vertices of every split link at even steps from its source to its target. */
   private void spreadDummies()
   {
      for( Iterator i = splits.entrySet().iterator(); i.hasNext(); ) {
         Map.Entry entry = (Map.Entry)i.next();
         Node link = (Node)entry.getKey();
         Node[] parts = (Node[])entry.getValue();
         Point s = graph.getSourcePoint( link );
         Point t = graph.getTargetPoint( link );
         for( int k = 0; k < parts.length - 1; k++ ) {
            Edge v = parts[k].target();
            double f = ( k + 1.0 ) / parts.length;
            graph.setLocation( v, s.x + ( t.x - s.x ) * f - graph.getWidth( v ) / 2,
                  s.y + ( t.y - s.y ) * f - graph.getHeight( v ) / 2 );
         }
      }
   }

   public void splitEdge( Node link, int dummies )
   {
      splits.put( link, splitter.split( link, dummies ) );
   }

   public ClusterSide getClusterSide( Node link )
   {
      String mark = getDirectionMark( link );
      return mark.equals( ">" ) ? ClusterSide.UPPER_LEFT
            : mark.equals( "_" ) ? ClusterSide.UPPER_RIGHT
            : mark.equals( "<" ) ? ClusterSide.LOWER_RIGHT : ClusterSide.LOWER_LEFT;
   }

   public boolean isDummy( Node link )
   {
      return splitter.getOriginal( link ) != null;
   }

   /** The direction from the source to the target of the link it was split from; ">" for none. */
   public String getDirectionMark( Node link )
   {
      Node original = getOriginal( link );
      Point s = graph.getSourcePoint( original );
      Point t = graph.getTargetPoint( original );
      double dx = t.x - s.x;
      double dy = t.y - s.y;
      if( dx == 0 && dy == 0 ) {
         return ">";
      }
      if( Math.abs( dx ) >= Math.abs( dy ) ) {
         return dx > 0 ? ">" : "<";
      }
      return dy > 0 ? "_" : "^";
   }

   public void labelPlaced( Edge vertex )
   {
      placed++;
   }

   /** The link that was split, following parts of parts; a link that is no part is its own. */
   public Node getOriginal( Node dummy )
   {
      Node link = dummy;
      while( splitter.getOriginal( link ) != null ) {
         link = splitter.getOriginal( link );
      }
      return link;
   }

   public RectList getObstacles( LayoutGraph g, Edge vertex )
   {
      RectList obstacles = new RectList();
      obstacles.add( Margins.boundsWithMargins( g, vertex ) );
      return obstacles;
   }
}
