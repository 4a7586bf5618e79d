/*
 * Places edge labels in a graph whose nodes get split: each node's labels are bound to dummy edges
 * made during splitting, those dummies are sized and spaced, their rects are slid along one axis
 * until they clear other obstacles, and each label box is then centered beside its node.
 * initialize builds the per-node label lists and the edge-to-label map and subscribes to the
 * splitter. setContext must be called before updateNodeSizes and arrangeNodes. While
 * updateNodeSizes runs, the splitting flag sends distributeEdges to assignBends; otherwise
 * distributeEdgesNow and mergeEdges move label lists between split or merged nodes. applyRoutes
 * must come before dispose, which empties the label list and frees the maps.
 */
package orthogonal.cluster;

import graphlib.layout.LabelOrienter;
import app.layout.EdgeLabelModel;
import app.layout.LayoutGraph;
import graphlib.layout.LabelDescriptor;
import app.layout.EdgeLabelLayout;
import app.layout.Direction;
import graphlib.layout.EdgeLabel;
import app.layout.Margins;
import graphlib.layout.orthogonal.Bend;
import graphlib.layout.orthogonal.keys.HaloKeys;
import graphlib.layout.orthogonal.support.ObstacleProvider;
import graphlib.layout.splitting.SplitSegment;
import graphlib.layout.splitting.EdgeSplitter;
import graphlib.layout.splitting.SplitListener;
import app.lookup.Node;
import app.lookup.NodeMap;
import app.lookup.Edge;
import app.lookup.NodeCursor;
import app.lookup.DataProvider;
import app.lookup.EdgeValues;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import graphlib.base.LabelFlags;
import graphlib.base.RectIterator;
import graphlib.base.RectList;
import graphlib.base.ListCell;
import graphlib.util.Sorting;
import app.util.MapFactory;
import app.geom.Point;
import app.geom.Size;
import app.geom.Rect;
import app.geom.Bounded;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClusterLayouter implements SplitListener
{
   /**
    * Gap kept around rects: expandBounds grows by it, and every pass in arrangeNodes leaves this
    * much room between a moved rect and its nearest obstacle.
    */
   private static final double NODE_MARGIN = 5;

   private static final int SIDE_NONE = 0;
   private static final int SIDE_TOP = 1;
   private static final int SIDE_BOTTOM = 2;
   private static final int SIDE_LEFT = 3;
   private static final int SIDE_RIGHT = 4;
   /**
    * 注册{@link Edge}到{@link EdgeLabel}映射的数据提供者所用的键。
    */
   public static final Object EDGE_LABEL_REF_KEY = "EDGE_LABEL_REF";
   /**
    * Supplies cluster sides, dummy checks, originals, direction marks and the split itself; it is
    * read without a null check in most methods.
    */
   protected LayoutContext context;
   protected EdgeSplitter layoutEngine;
   protected LayoutGraph graph;
   /**
    * Node to ArrayList of EdgeLabel, sorted by LabelComparator in initialize; split and merged
    * nodes get lists from distributeEdgesNow and mergeEdges.
    */
   protected NodeMap nodeEdges;
   /**
    * Edge to its EdgeLabel, published under EDGE_LABEL_REF_KEY; assignBends fills it and labelOf
    * reads it, so only edges bound there count as labelled.
    */
   protected EdgeValues edgeData;
   protected EdgeLabelModel labelSide;
   /**
    * Node to Bend; assignBends reads the bend of the node being split and writes new bends for the
    * nodes it was split into.
    */
   protected NodeMap nodeBounds;
   /**
    * True for labels whose node had no halo value in initialize.
    */
   protected LabelFlags labelFlags;
   /**
    * True only while updateNodeSizes runs; distributeEdges uses it to pick assignBends over
    * distributeEdgesNow.
    */
   protected boolean splitting = false;
   protected int spacing;
   /**
    * Created at the end of initialize; assignBends calls adjust on each label and applyRoutes
    * calls restore.
    */
   protected LabelOrienter orientation;
   /**
    * Every label read in initialize, in the order the provider gave them; only applyRoutes walks
    * it.
    */
   protected List splitEdges = new ArrayList( );
   /**
    * True only when the graph has a NODE_HALO provider holding a non-null value for v.target() or
    * v.source(); initialize flags that node's labels with the opposite.
    */
   private static boolean hasHaloKey( final Node v, final LayoutGraph graph )
   {
      final DataProvider halos = graph.getDataProvider( HaloKeys.NODE_HALO );
      return ( (halos) != null ) && ( ( halos.get(v.target()) != null ) ||
            ( halos.get(v.source()) != null ) );
   }
   /**
    * Must run first: it builds nodeEdges and edgeData, publishes edgeData under EDGE_LABEL_REF_KEY
    * and subscribes to layoutEngine, all of which dispose undoes. labels is read per node and must
    * yield EdgeLabel arrays or null; nodes yielding null get no list, so updateNodeSizes never
    * splits them.
    */
   public void initialize(EdgeSplitter layoutEngine, DataProvider labels, int spacing ) {
      this.layoutEngine = layoutEngine;
      this.spacing = spacing;
      this.graph = (LayoutGraph)layoutEngine.getGraph( );
      final LayoutGraph g = graph;
      nodeEdges = g.createNodeMap( );
      edgeData = g.createEdgeMap( );
      labelSide = null;
      labelFlags = MapFactory.createLabelFlags();
      g.addDataProvider(EDGE_LABEL_REF_KEY, edgeData);
      ArrayList tmp;
      EdgeLabel[] edgeLabels;
      for(NodeCursor nc = g.nodes( ); nc.ok( ); nc.next( ) ) {
         final Node v = nc.node();
         boolean hasHalo = hasHaloKey( v, g );
         edgeLabels = (EdgeLabel[]) labels.get(v);
         if((edgeLabels == null) ) {
            continue ;
         }
         tmp = new ArrayList( edgeLabels.length );
         for(int i = 0; i < edgeLabels.length; i++ ) {
            EdgeLabel l = edgeLabels[i];
            // A label is flagged true only when its node has no halo; the first pass of
            // arrangeNodes leaves labels flagged false in place.
            labelFlags.setBool( l, !hasHalo );
            tmp.add( l );
         }
         // splitEdges takes the labels before tmp is sorted, so it keeps the provider's order
         // while nodeEdges gets the sorted one.
         splitEdges.addAll( tmp );
         Sorting.sort( tmp, new LabelComparator( ) );
         nodeEdges.set( v, tmp );
         // labelSide comes from the first node, in cursor order, that has labels and a non-empty
         // label layout array; later nodes never overwrite it.
         if( labelSide == null  ) {
            final EdgeLabelLayout[] portConstraints = g.getLabelLayouts( v );
            if( portConstraints != null ) {
               if( portConstraints.length > 0 ) {
                  labelSide = portConstraints[0].getModel( );
               }
            }
         }
      }
      layoutEngine.addListener( this );
      orientation = new LabelOrienter( );
   }
   /**
    * nodeBounds may stay null; assignBends then skips the bend spacing and only binds labels.
    */
   public void setNodeBounds( final NodeMap nodeBounds )
   {
      this.nodeBounds = nodeBounds;
   }
   public void setContext( final LayoutContext context )
   {
      this.context = context;
   }
   /**
    * Releases what initialize created: removes the EDGE_LABEL_REF_KEY provider, frees both maps
    * and unsubscribes. Nulling labelFlags makes arrangeNodes skip its flag check, and clearing
    * splitEdges leaves applyRoutes nothing to restore.
    */
   public void dispose(  ) {
      final LayoutGraph g = graph;
      g.removeDataProvider( EDGE_LABEL_REF_KEY );
      g.disposeNodeMap( nodeEdges );
      g.disposeEdgeMap( edgeData );
      labelFlags = null;
      splitEdges.clear( );
      layoutEngine.removeListener(this);
   }
   /**
    * Both split callbacks leave all state unchanged; after initialize, label lists move only in
    * distributeEdges and mergeEdges.
    */
   public void preLayout( Node newNode, SplitSegment[] newEdges, SplitSegment[] moved )
   {
   }
   public void postLayout( Node newNode, SplitSegment[] newEdges, SplitSegment[] moved )
   {
   }
   /**
    * Splits each non-excluded node that has a non-empty label list, asking for one extra part per
    * label; a node with three labels gets context.splitEdge(node, 3). splitting is true for the
    * whole loop so distributeEdges calls made meanwhile go to assignBends, and false afterwards so
    * later calls go to distributeEdgesNow.
    */
   public void updateNodeSizes(  ) {
      splitting = true;
      final LayoutGraph g = graph;
      // The node array is fetched once before any split, so the loop visits the nodes present at
      // that point.
      Node[] links = g.getNodeArray( );
      for(Node link : links){
         if( !layoutEngine.isExcluded( link ) )
            { final ArrayList labels;
               if(( ( labels = (ArrayList)this.nodeEdges.get(link) ) != null ) )
                  { final int size;
                     if(( ( size = labels.size( ) ) != 0 ) )
                     {
                        // One dummy per label, so each non-excluded node gets one part more.
                        context.splitEdge( link,  size );
                     }
                  }
            }

      }
      splitting = false;
   }
   /**
    * Grows r by NODE_MARGIN on every side, then widens it to include p. Example: r (10,10,20,20)
    * and p (50,15) give grown (5,5,30,30) and result (5,5,45,30).
    */
   private static Rect expandBounds( Rect r, Point p )
   {
      Rect grown = new Rect( r.getX( ) - NODE_MARGIN, r.getY( ) - NODE_MARGIN, r.getWidth( ) + 2 * NODE_MARGIN, r.getHeight( ) + 2 * NODE_MARGIN );
      double minX = Math.min( grown.getX( ), p.getX( ) );
      double minY = Math.min( grown.getY( ), p.getY( ) );
      double maxX = Math.max( grown.getX( ) + grown.getWidth( ), p.getX( ) );
      double maxY = Math.max( grown.getY( ) + grown.getHeight( ), p.getY( ) );
      return new Rect( minX, minY, maxX - minX, maxY - minY );
   }
   /**
    * Collects obstacle rects for each edge, adds halo corner rects, runs four passes that slide
    * each labelled edge's rect along one axis toward a reference node until it is NODE_MARGIN from
    * the nearest overlapping rect, then places every label. c must report at least one rect for
    * each labelled edge, since every pass reads that edge's entry in positions. Each axis gets two
    * passes, one per sort order of EdgeComparator on bounds.
    */
   public void arrangeNodes(final ObstacleProvider c )
   {
      EdgeList inDir = new EdgeList(  );
      EdgeList outDir = new EdgeList( );
      EdgeCursor ec;
      RectList subtractedNodes;
      // positions holds, per edge, the list cell of its current rect in subtractedNodes; bounds
      // holds the coordinate the passes sort by.
      final EdgeValues positions = MapFactory.createEdgeValues( );
      final EdgeValues bounds = MapFactory.createEdgeValues( );
      final LayoutGraph g = graph;
      for( ec = g.edges( ), subtractedNodes = new RectList( ); ec.ok( );
              ec.next( ) ) {
         Edge e = ec.edge( );
         // When c reports several rects for e, all join subtractedNodes as obstacles but positions
         // keeps the cell of the last one.
         RectIterator eri = c.getObstacles( g, e ).cursor( );
         for( ; eri.ok( ); eri.next( ) ) {
            Rect pos = (Rect)eri.current( );
            positions.set( e, subtractedNodes.append( pos ) );
         }
         final EdgeLabel label = labelOf( e );
         if(label != null) {
            // Edges whose firstIn node has a non-horizontal cluster side go to inDir keyed by y,
            // the rest to outDir keyed by x; unlabelled edges join neither list and are never
            // moved.
            if(!(context.getClusterSide( e.firstIn( )).isHorizontal()  )) {
               inDir.add( e );
               bounds.setDouble( e, g.getY( e ) );
            } else{
               outDir.add( e );
               bounds.setDouble( e, g.getX( e ) );
            }
         }
      }
      // This provider uses a string key, not the NODE_HALO key hasHaloKey reads; when it is absent
      // no halo rects are added.
      final DataProvider halos = graph.getDataProvider( "y.layout.orthogonal.cluster.NodeSplitter.HALO_KEY" );
      if(( halos != null ) )
      { Node v;
         for(NodeCursor nc = g.nodes( ); nc.ok( ); nc.next( ) ) {
            v = nc.node( );
            if(( !context.isDummy( v )) ) {
               Point sourcePoint = g.getSourcePoint( v );
               Point targetPoint = g.getTargetPoint( v );
               final ClusterSide side = context.getClusterSide(v);
               Margins dInsets = (Margins)halos.get(v);
               if( dInsets != null  ) {
                  Rect rNodeOuter = null;
                  // The corner point lies outward from the source point by the insets toward the
                  // named corner, and cornerBounds spans it with the source and target points.
                  // Example: LOWER_LEFT with source (10,10), target (30,10), left 4 and bottom 6
                  // gives corner (6,16) and rect (6,10,24,6).
                  if( ClusterSide.LOWER_LEFT.matches(side)) {
                     rNodeOuter = cornerBounds( sourcePoint, targetPoint, sourcePoint.x - dInsets.left, sourcePoint.y + dInsets.bottom );
                  } else if( ClusterSide.UPPER_LEFT.matches(side)) {
                     rNodeOuter = cornerBounds( sourcePoint, targetPoint, sourcePoint.x - dInsets.left, sourcePoint.y - dInsets.top );
                  } else if( ClusterSide.UPPER_RIGHT.matches(side)) {
                     rNodeOuter = cornerBounds( sourcePoint, targetPoint, sourcePoint.x + dInsets.right, sourcePoint.y - dInsets.top );
                  } else if( ClusterSide.LOWER_RIGHT.matches(side)) {
                     rNodeOuter = cornerBounds( sourcePoint, targetPoint, sourcePoint.x + dInsets.right, sourcePoint.y + dInsets.bottom );
                  }
                  // Zero-area rects, such as when all three points share a line, are dropped, and
                  // nodes whose side matches none of the four corners add nothing.
                  if( rNodeOuter != null && rNodeOuter.getHeight() > 0 && rNodeOuter.getWidth() > 0 ) {
                     subtractedNodes.add( rNodeOuter );
                  }
               }
            }
         }
      }
      // First pass, x axis: ps 1 with mark ">" takes the right edge of tgt.source() as reference,
      // ps 2 with mark "<" the right edge of src.target(). The rect moves toward smaller x to
      // NODE_MARGIN past the rightmost overlapping rect, never toward larger x. Example: r.x 100,
      // reference 40 and a hit ending at 60 give min(65, 100) = 65.
      final EdgeComparator outDirComp = new EdgeComparator( bounds, false );
      outDir.sort( outDirComp );
      EdgeCursor outDirPos;
      for( outDirPos = outDir.edges( ); outDirPos.ok( ); outDirPos.next( ) ) {
         final Edge e = outDirPos.edge();
         EdgeLabel label = labelOf( e );
         // labelFlags is null only after dispose; while set, labels of halo nodes are left in
         // place by this pass.
         if( labelFlags != null && !( labelFlags.getBool( label ) ) ) {
            continue;
         }
         byte ps = (label.getDescriptor().getPlacement());
         final Node src;
         final Node tgt;
         // When firstIn is a dummy, src is firstOut and tgt is firstIn; otherwise the reverse. All
         // four passes use this rule.
         if( context.isDummy( e.firstIn( ) ) ) {
            src = e.firstOut( );
            tgt = e.firstIn( );
         } else {
            src = e.firstIn( );
            tgt = e.firstOut( );
         }
         if( ( ps == 1 ) && context.getDirectionMark( src ).equals( ">" ) ) {
            Rect r = (Rect)subtractedNodes.getValue( (ListCell)positions.get( e ) );
            double minX = g.getX( tgt.source( ) ) + g.getWidth( tgt.source( ) );
            Rect expanded = expandBounds( r, g.getSourcePoint( src ) );
            // The search strip runs from the reference x to the right edge of r grown by
            // NODE_MARGIN and stretched over the source point of src, with that rect's vertical
            // extent.
            Rect searchArea = new Rect( minX, expanded.getY( ), expanded.getX( ) + expanded.getWidth( ) - minX, expanded.getHeight( ) );
            double maxX = minX;
            RectList s = clipRects( searchArea, subtractedNodes, r );
            final RectIterator ri = s.cursor();
            for( ; ri.ok( ); ri.next( ) ) {
               Rect hit = (Rect)ri.current();
               maxX = Math.max( maxX, hit.getX() + hit.getWidth() );
            }
            maxX = Math.min( maxX + NODE_MARGIN, r.getX( ));
            final Rect reducedRect = new Rect(maxX, r.getY(), r.getWidth(), r.getHeight() );
            // The moved rect is appended, not swapped for r, and positions and the edge location
            // both point at it, so later passes start from the new place.
            positions.set( e, subtractedNodes.append( reducedRect ));
            g.setLocation( e, reducedRect.getLocation( ));
         }
         if( ( ps == 2 ) && context.getDirectionMark( src ).equals( "<" ) ) {
            Rect r = (Rect)subtractedNodes.getValue( (ListCell)positions.get( e ) );
            double minX = g.getX( src.target( ) ) + g.getWidth( src.target( ) );
            Rect expanded = expandBounds( r, g.getSourcePoint( src ) );
            Rect searchArea = new Rect( minX, expanded.getY( ), expanded.getX( ) + expanded.getWidth( ) - minX, expanded.getHeight( ) );
            double maxX = minX;
            RectList s = clipRects( searchArea, subtractedNodes, r );
            final RectIterator ri = s.cursor();
            for( ; ri.ok( ); ri.next( ) ) {
               Rect hit = (Rect)ri.current();
               maxX = Math.max( maxX, hit.getX() + hit.getWidth() );
            }
            maxX = Math.min(maxX + NODE_MARGIN, r.getX( ));
            final Rect reducedRect = new Rect(maxX, r.getY(), r.getWidth(), r.getHeight() );
            positions.set( e, subtractedNodes.append( reducedRect ));
            g.setLocation( e, reducedRect.getLocation( ));
         }
      }
      // Second pass, y axis, same sort order: ps 1 with mark "_" uses the bottom of tgt.source(),
      // ps 2 with mark "^" the bottom of src.target(); the rect moves toward smaller y to
      // NODE_MARGIN past the lowest overlapping bottom edge, never toward larger y.
      inDir.sort( outDirComp );
      for( outDirPos = inDir.edges( ); outDirPos.ok( ); outDirPos.next( ) ) {
         final Edge e = outDirPos.edge();
         byte ps = labelOf( e ).getDescriptor().getPlacement();
         Node src, tgt;
         if( context.isDummy( e.firstIn( )) ) {
            src = e.firstOut( );
            tgt = e.firstIn( );
         } else {
            src = e.firstIn( );
            tgt = e.firstOut( );
         }
         if(ps == 1 && context.getDirectionMark(src).equals("_"))
         {
            Rect r = (Rect)subtractedNodes.getValue((ListCell)positions.get(e));
            double maxY = g.getY(tgt.source()) + g.getHeight(tgt.source());
            Rect expanded = expandBounds(r, g.getSourcePoint(src));
            Rect searchArea = new Rect(expanded.getX(), maxY, expanded.getWidth(), expanded.getY() + expanded.getHeight() - maxY);
            double minY = maxY;
            RectList s = clipRects(searchArea, subtractedNodes, r);
            final RectIterator ri = s.cursor();
            for( ; ri.ok( ); ri.next( ) ) {
               Rect hit = (Rect)ri.current();
               minY = Math.max(minY, hit.getY() + hit.getHeight());
            }
            minY = Math.min(minY + NODE_MARGIN, r.getY());
            final Rect reducedRect = new Rect(r.getX(), minY, r.getWidth(), r.getHeight());
            positions.set(e, subtractedNodes.append(reducedRect));
            g.setLocation(e, reducedRect.getLocation());
         }
         if(ps == 2 && context.getDirectionMark(src).equals("^"))
         {
            Rect r = (Rect)subtractedNodes.getValue((ListCell)positions.get(e));
            double maxY = g.getY(src.target()) + g.getHeight(src.target());
            Rect expanded = expandBounds(r, g.getSourcePoint(src));
            Rect searchArea = new Rect(expanded.getX(), maxY, expanded.getWidth(), expanded.getY() + expanded.getHeight() - maxY);
            double minY = maxY;
            RectList s = clipRects(searchArea, subtractedNodes, r);
            final RectIterator ri = s.cursor();
            for( ; ri.ok( ); ri.next( ) ) {
               Rect hit = (Rect)ri.current();
               minY = Math.max(minY, hit.getY() + hit.getHeight());
            }
            minY = Math.min(minY + NODE_MARGIN, r.getY());
            final Rect reducedRect = new Rect(r.getX(), minY, r.getWidth(), r.getHeight());
            positions.set(e, subtractedNodes.append(reducedRect));
            g.setLocation(e, reducedRect.getLocation());
         }
      }

      // Third pass, x axis, reverse order: ps 2 with mark ">" uses src.target().x and ps 1 with
      // mark "<" uses tgt.source().x. The rect moves toward larger x until its right edge is
      // NODE_MARGIN before the leftmost hit, never back. Example: pos.x 10, width 20, reference
      // 100, hit at 70 give max(70 - 5 - 20, 10) = 45.
      final EdgeComparator inDirComp = new EdgeComparator( bounds, true );
      outDir.sort( inDirComp );
      EdgeCursor inDirPos;
      for( inDirPos = outDir.edges( ); inDirPos.ok( ); inDirPos.next( ) ) {
         final Edge e = inDirPos.edge();
         byte ps = labelOf( e ).getDescriptor().getPlacement();
         boolean swapEnds = context.isDummy( e.firstIn( ));
         Node src, tgt;
         if(swapEnds) {
            src = e.firstOut();
            tgt = e.firstIn();
         } else {
            src = e.firstIn();
            tgt = e.firstOut();
         }
         if(ps == 2 && context.getDirectionMark(src).equals(">"))
         {
            Rect pos = (Rect)subtractedNodes.getValue((ListCell)positions.get(e));
            double minX = g.getX(src.target());
            Rect expanded = expandBounds(pos, g.getSourcePoint(src));
            // Here the strip runs from the left edge of the expanded rect up to the reference x.
            Rect searchArea = new Rect(expanded.getX(), expanded.getY(), minX - expanded.getX(), expanded.getHeight());
            double maxX = minX;
            RectList s = clipRects(searchArea, subtractedNodes, pos);
            final RectIterator ri = s.cursor();
            for( ; ri.ok( ); ri.next( ) ) {
               Rect hit = (Rect)ri.current();
               maxX = Math.min(maxX, hit.getX());
            }
            maxX = Math.max(maxX - NODE_MARGIN - pos.getWidth(), pos.getX());
            final Rect reducedRect = new Rect(maxX, pos.getY(), pos.getWidth(), pos.getHeight());
            positions.set(e, subtractedNodes.append(reducedRect));
            g.setLocation(e, reducedRect.getLocation());
         }
         if(ps == 1 && context.getDirectionMark(src).equals("<"))
         {
            Rect pos = (Rect)subtractedNodes.getValue((ListCell)positions.get(e));
            double minX = g.getX(tgt.source());
            Rect expanded = expandBounds(pos, g.getSourcePoint(src));
            Rect searchArea = new Rect(expanded.getX(), expanded.getY(), minX - expanded.getX(), expanded.getHeight());
            double maxX = minX;
            RectList s = clipRects(searchArea, subtractedNodes, pos);
            final RectIterator ri = s.cursor();
            for( ; ri.ok( ); ri.next( ) ) {
               Rect hit = (Rect)ri.current();
               maxX = Math.min(maxX, hit.getX());

            }
            maxX = Math.max(maxX - NODE_MARGIN - pos.getWidth(), pos.getX());
            final Rect reducedRect = new Rect(maxX, pos.getY(), pos.getWidth(), pos.getHeight());
            positions.set(e, subtractedNodes.append(reducedRect));
            g.setLocation(e, reducedRect.getLocation());
         }
      }
      // Fourth pass, y axis, reverse order: ps 1 with mark "^" and ps 2 with mark "_" take the top
      // of the reference node, and the rect moves toward larger y until it ends NODE_MARGIN before
      // the topmost hit, never back.
      inDir.sort( inDirComp );
      for( inDirPos = inDir.edges( ); inDirPos.ok( ); inDirPos.next( ) ) {
         final Edge e = inDirPos.edge();
         byte ps = labelOf( e ).getDescriptor().getPlacement();
         boolean swapEnds = context.isDummy( e.firstIn( ));
         Node src, tgt;
         if( swapEnds )
         {
            src = e.firstOut();
            tgt = e.firstIn();
         } else
         {
            src = e.firstIn();
            tgt = e.firstOut();
         }
         if(ps == 1 && context.getDirectionMark(src).equals("^"))
         {
            Rect pos = (Rect)subtractedNodes.getValue((ListCell)positions.get(e));
            double maxY = g.getY(tgt.source());
            Rect expanded = expandBounds(pos, g.getSourcePoint(src));
            Rect searchArea = new Rect(expanded.getX(), expanded.getY(), expanded.getWidth(), maxY - expanded.getY());
            double minY = maxY;
            RectList s = clipRects(searchArea, subtractedNodes, pos);
            final RectIterator ri = s.cursor();
            for( ; ri.ok( ); ri.next( ) ) {
               minY = Math.min(minY, ((Rect)ri.current()).getY());
            }
            minY = Math.max(minY - NODE_MARGIN - pos.getHeight(), pos.getY());
            final Rect reducedRect = new Rect(pos.getX(), minY, pos.getWidth(), pos.getHeight());
            positions.set(e, subtractedNodes.append(reducedRect));
            g.setLocation(e, reducedRect.getLocation());
         }
         if(ps == 2 && context.getDirectionMark(src).equals("_"))
         {
            Rect pos = (Rect)subtractedNodes.getValue((ListCell)positions.get(e));
            double maxY = g.getY(src.target());
            Rect expanded = expandBounds(pos, g.getSourcePoint(src));
            Rect searchArea = new Rect(expanded.getX(), expanded.getY(), expanded.getWidth(), maxY - expanded.getY());
            double minY = maxY;
            RectList s = clipRects(searchArea, subtractedNodes, pos);
            final RectIterator ri = s.cursor();
            for( ; ri.ok( ); ri.next( ) ) {
               minY = Math.min(minY, ((Rect)ri.current()).getY());
            }
            minY = Math.max(minY - NODE_MARGIN - pos.getHeight(), pos.getY());
            final Rect reducedRect = new Rect(pos.getX(), minY, pos.getWidth(), pos.getHeight());
            positions.set(e, subtractedNodes.append(reducedRect));
            g.setLocation(e, reducedRect.getLocation());
         }
      }
      Edge y;
      EdgeLabel edgeLabel;
      // Labels are placed only after all passes have set edge locations, since placeLabel starts
      // from graph.getX(e) and getY(e); context.labelPlaced is told about each one.
      for( inDirPos = g.edges(); inDirPos.ok( ); inDirPos.next( ) ) {
         y = inDirPos.edge( );
         if( (edgeLabel = labelOf( y )) != null) {
            placeLabel( edgeLabel, y );
            context.labelPlaced( y );
         }
      }
   }
   /**
    * Smallest rect holding source, v and (x, y); a zero width or height results when all three
    * share an x or a y.
    */
   private static Rect cornerBounds( Point source, Point v, double x, double y )
   {
      double minX = Math.min( Math.min( source.x,v.x ), x );
      double maxX = Math.max( Math.max( source.x,v.x ), x );
      double minY = Math.min( Math.min( source.y,v.y ), y );
      double maxY = Math.max( Math.max( source.y,v.y ), y );
      return new Rect( minX, minY, maxX - minX, maxY - minY );
   }
   /**
    * Collects the bounds of every rect that overlaps r or nests with it, except the caller's own
    * rect. rects also holds superseded rects, since moved rects are appended, not replaced.
    */
   private RectList clipRects( Rect r, RectList rects, Rect own )
   {
      RectList result = new RectList(  );
      RectIterator ri = rects.cursor();
      for( ; ri.ok( ); ri.next( ) ) {
         final Rect w = ( (Bounded)ri.current() ).getBounds();
         if(w != own && (Rect.intersects( w, r ) ||
                     w.contains(r ) ||
                     r.contains(w ) )) {
            result.add(w );
         }
      }
      return result;
   }
   /**
    * During updateNodeSizes this binds labels to the new edges via assignBends; at any other time
    * it hands the label list of v out to the new nodes.
    */
   public void distributeEdges(Node v, Node[] newNodes )
   {
      if( splitting ) {
         assignBends( v, newNodes );
      }
      else {
         distributeEdgesNow( v, newNodes );
      }
   }
   /**
    * Does nothing unless v has labels and at least two new nodes. Source labels go to the first
    * node, center labels to the middle one, the rest to the last; with exactly two nodes the
    * second takes the center labels followed by the rest. Each group keeps v's sorted order, and v
    * keeps its own list.
    */
   public void distributeEdgesNow(Node v, Node[] newNodes )
   {
      ArrayList edges = (ArrayList)nodeEdges.get( v );
      if( edges != null && !( edges.isEmpty( ) ) && newNodes.length >= 2 )
      {
         ArrayList subList = new ArrayList(  );
         ArrayList norths = new ArrayList(  );
         ArrayList souts = new ArrayList(  );
         for( final Object edge : edges ) {
            EdgeLabel l = (EdgeLabel)edge;
            l.getDescriptor().getPlacement();
            LabelDescriptor descriptor = l.getDescriptor();
            // A center label goes to norths even when isAtSource is also true; souts gets labels
            // that are neither at source nor at center.
            if( descriptor.isAtCenter() ) {
               norths.add( l );
            } else if( !descriptor.isAtSource() && !descriptor.isAtCenter( ) )
            {
               souts.add( l );
            }
            else {
               subList.add( l );
            }
         }
         if(newNodes.length == 2) {
            nodeEdges.set( newNodes[0], subList );
            norths.addAll( souts );
            nodeEdges.set( newNodes[1], norths );
            return;
         }
         Node first = newNodes[0];
         Node last = newNodes[newNodes.length - 1];

         Node middle;
         // Example: five nodes give midId 3 and middle index 2, four give midId 2 and index 1.
         // Nodes other than first, middle and last get no list set here.
         int midId = ( newNodes.length + 1 ) / 2;
         middle = newNodes[midId - 1];

         nodeEdges.set( first, subList );
         nodeEdges.set( last, souts );
         nodeEdges.set( middle, norths );
      }

   }
   /**
    * A bend with zero length and offset whose space is x; assignBends later reads offset, space
    * and length from such bends.
    */
   private static Bend createBend(double x) {
      Bend bend;
      (bend = new Bend( )).setLength( 0 );
      bend.setOffset( 0 );
      bend.setSpace( x );
      return bend;
   }
   /**
    * Runs while updateNodeSizes splits a node. It needs a label list for n, a non-null sideOf(n)
    * when nodeBounds holds a bend for n, and at least as many split nodes as labels. Label i is
    * bound to the vertex that split[i] leads to, which is sized from the label and its distance.
    */
   public void assignBends(final Node n, final Node[] split )
   {
      ArrayList edges = (ArrayList)nodeEdges.get( n );
      Direction portSide = sideOf( n );
      if( nodeBounds != null && nodeBounds.get( n ) != null )
      {
         final Bend b = (Bend)nodeBounds.get( n );
         EdgeLabel lbl;
         int total = 0;
         for( int i = 0; i < edges.size(); ++i) {
            lbl = (EdgeLabel)edges.get( i );
            // adjust runs before the size is read, so total sums each label's extent after
            // adjustment: height on a vertical side, width otherwise, each rounded down.
            if( orientation != null )
            {
              orientation.adjust( graph, lbl, portSide );
            }
            total += (int)(Math.floor( portSide.isVertical() ? lbl.getHeight( ) : lbl.getWidth() ));
         }
         // space is the larger of offset plus space and length, rounded up.
         int space = (int)( Math.ceil( Math.max( b.getOffset() + b.getSpace(), b.getLength())) );
         if( space > total )
         {
            // Integer division rounds the equal gap down to a whole multiple of spacing, and
            // spacing must be non-zero. Example: space 50, total 20, two labels and spacing 4 give
            // 30 / 12 = 2, so gap is 8.
            int gap = spacing * (((space - total)) / (((edges.size( ) + 1)*spacing)));
            // The leftover after removing the equal gaps goes to split[0] on top of its gap.
            // Continuing the example above: 50 - 8 * 3 leaves 26, so split[0] gets 34 and every
            // other split node gets 8. Every entry of split receives a bend, not just edges.size()
            // + 1 of them.
            space -= (gap)*(edges.size( ) + 1);
            for(int k = 0; k < split.length; k++ ) {
               int w = (k == 0 ? gap + space : gap);
               nodeBounds.set( split[k], createBend(w));
            }
         }
      }
      EdgeLabel label;
      // Binds label i to what split[i].target() yields, registers that with the engine as a dummy
      // and sizes it with labelOffset, so the size includes a non-relative distance.
      for( int i = 0;(i < edges.size() ); ++i) {
         Edge e = split[i].target( );
         layoutEngine.registerDummy( e );
         label = (EdgeLabel)edges.get( i );
         this.edgeData.set(e,  label);
         Size offset = labelOffset( label, n );
         graph.setSize( e,  offset );
      }
   }
   /**
    * One direction per corner: LOWER_LEFT to UP, UPPER_LEFT to RIGHT, UPPER_RIGHT to DOWN,
    * LOWER_RIGHT to LEFT. Any other side gives null, which labelOffset and classifyPort both treat
    * as no adjustment.
    */
   private Direction sideOf( final Node n )
   {
      ClusterSide side;
      if(ClusterSide.LOWER_LEFT.matches((side = context.getClusterSide(n)))) {
         return Direction.UP;
      }
      if( ClusterSide.UPPER_LEFT.matches( side ) ) {
         return Direction.RIGHT;
      }if( ClusterSide.UPPER_RIGHT.matches( side ) ) {
         return Direction.DOWN;
      }if( ClusterSide.LOWER_RIGHT.matches( side ) ) {
         return Direction.LEFT;
      }
      return null;
   }
   /**
    * An absolute distance, clamped at zero, is added to the width on UP or DOWN and to the height
    * on LEFT or RIGHT; relative distances and a null side keep the label's size. Example: a 30 by
    * 10 label with distance 4 on side DOWN gives 34 by 10.
    */
   private Size labelOffset( final EdgeLabel l, final Node n )
   {
      Direction side = sideOf( n );
      LabelDescriptor descriptor = l.getDescriptor();
      double width = l.getWidth( );
      double height = l.getHeight( );

      if( !( descriptor.isDistanceRelative())) {
         if( (( side == Direction.DOWN ) || ( side == Direction.UP )) ) {
            width += Math.max( 0, descriptor.getDistance() );
         } else if( ((side == Direction.LEFT) || ( side == Direction.RIGHT )) ) {
            height += Math.max( 0, descriptor.getDistance() );
         }
      }
      return new Size( width, height );
   }
   /**
    * Starts from the edge's location, replaces one coordinate by a spot beside the source point of
    * the resolved node as classifyPort chooses, then centers the label box there. Example: source
    * y 100, distance 5, height 10 and result 0 give labelY 85 and center y 90; result 4 keeps the
    * edge location.
    */
   private void placeLabel( final EdgeLabel l, final Edge e )
   {
      final Node tgt = resolveNode( e );
      double x = graph.getSourcePoint( tgt ).getX();
      double y = graph.getSourcePoint( tgt ).getY();
      LabelDescriptor descriptor = l.getDescriptor();
      int port = classifyPort( tgt, descriptor );

      double width = l.getWidth( ),
              height = l.getHeight( ),
              labelX = graph.getX( e ),
              labelY = graph.getY( e ),
              cOffset = Math.max( 0, descriptor.getDistance() );
      switch( port )
      {
         case 0:
            labelY = y - cOffset - height;
            break;
         case 1:
            labelY = y + cOffset;
            break;
         case 2:
            labelX = x + cOffset;
            break;
         case 3:
            labelX = x - cOffset - width;
            break;
         default:
            break;
      }
      final Point p = new Point( labelX + 0.5*width, labelY + 0.5*height );
      l.getBox(  ).setCenter( p );
   }
   /**
    * Returns firstAdjacent of e, or its original when that node is a dummy, so labels sit against
    * a real node's source point.
    */
   private Node resolveNode( Edge e )
   {
      Node v;
      if(( context.isDummy( v = e.firstAdjacent() ) ))
      { v = context.getOriginal( v );
      }
      return v;
   }
   /**
    * Null for edges assignBends never bound to a label.
    */
   private EdgeLabel labelOf( Edge e ) { return (EdgeLabel)edgeData.get(e ); }
   /**
    * Undoes orientation.adjust for every label read in initialize; it must run before dispose,
    * which empties splitEdges, and does nothing before initialize creates the orienter.
    */
   public void applyRoutes() {
      if(orientation != null )
      {
         EdgeLabel l;
         for(Iterator i = splitEdges.iterator(); i.hasNext(); ) {
            l = (EdgeLabel)i.next();
            orientation.restore(graph, l);
         }
      }
   }
   // 结果对应placeLabel中的偏移方式；4表示标签保持原位
   private int classifyPort(Node v, LabelDescriptor descriptor ) {
      byte p = descriptor.getSide( );
      Direction portSide = sideOf( v );
      return p == 8 ? 4
              : (( portSide == Direction.UP && p == 16)
                      || ( portSide == Direction.DOWN && p == 32) ? 3
              : (( portSide == Direction.UP && p == 32) || ( portSide == Direction.DOWN && p == 16 ) ? 2
                      : (( portSide == Direction.LEFT && p == 32) || ( portSide == Direction.RIGHT && p == 16 ) ? 0
                              : (( portSide == Direction.LEFT && p == 16 ) || ( portSide == Direction.RIGHT && p == 32 )) ? 1 : 4 ) ) );
   }
   /**
    * Gives newMerged the lists of old joined in array order. The first non-null list is reused and
    * extended in place, so the old node it belongs to sees the merged contents too; if all are
    * null, newMerged is mapped to null. Example: [a], null and [b, c] give [a, b, c].
    */
   public void mergeEdges(Node[] old, Node newMerged ) {
      ArrayList  tgt = null;
      for(int i = 0; i < old.length; i++ ) {
         ArrayList obtained = (ArrayList)nodeEdges.get( old[i] );
         if( obtained != null ) {
            if( tgt == null ) {
               tgt = obtained;
            } else {
               tgt.addAll(obtained);
            }
         }

      }
      nodeEdges.set( newMerged, tgt);
   }
}
