/*
 * Configurable task that runs a layout on a graph, optionally animated. Settings live in fields
 * and are forwarded to a LayoutRunner whenever one exists. initLayout builds a fresh runner that
 * copies every setting, so settings made before it still apply. start queues the context and a
 * refresh task, then runs this controller either through Tasks.animate or directly; getDuration,
 * initAnimation and calcFrame serve as the animation hooks. computeBounds gathers the extent of
 * nodes, edges and labels from layout data.
 */
package app.diagram;

import app.geom.Rect;
import app.geom.Point;
import app.layout.LayoutData;
import app.layout.NodeLayout;
import app.layout.EdgeLayout;
import app.layout.EdgeLabelLayout;
import app.layout.NodeLabelLayout;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.NodeCursor;
import app.lookup.NodeGroup;
import app.util.Task;
import app.util.TaskQueue;
import app.util.Tasks;

import java.awt.geom.Rectangle2D;

public class LayoutController implements Task {
   private static final long DEFAULT_DURATION = 300L;
   private static final boolean DEFAULT_ANIMATED = true;
   private static final boolean DEFAULT_SMOOTH = true;
   private Edge graph;
   private boolean fitContent;
   private boolean incremental;
   /**
    * Used only when animate is true; getDuration reports 0 otherwise.
    */
   private long animationDuration = DEFAULT_DURATION;
   private boolean animate = DEFAULT_ANIMATED;
   private boolean routeEdges = true;
   private boolean selectedOnly = true;
   /**
    * Null until initLayout and again after dispose; while null, setters only record the value and
    * start, stopAnimation, setZoom and the frame hooks do nothing.
    */
   private LayoutRunner layout;


   public LayoutController() {
   }

   public LayoutController(ActionContext context, LayoutData layoutData) {
      this.initLayout(context, layoutData);
   }

   public boolean isAnimate() {
      return this.animate;
   }

   public void setAnimate(boolean animate) {
      this.animate = animate;
      if(this.layout != null) {
         this.layout.setAnimate(animate);
      }

   }

   public long getAnimationDuration() {
      return this.animationDuration;
   }

   public void setAnimationDuration(long duration) {
      this.animationDuration = duration;
      if(this.layout != null) {
         this.layout.setAnimationDuration(duration);
      }

   }

   public Edge getGraph() {
      return this.graph;
   }

   public void setGraph(Edge graph) {
      this.graph = graph;
      if(this.layout != null) {
         this.layout.setGraph(graph);
      }

   }

   public boolean isFitContent() {
      return this.fitContent;
   }

   public void setFitContent(boolean fitContent) {
      this.fitContent = fitContent;
      if(this.layout != null) {
         this.layout.setFitContent(fitContent);
      }

   }

   public void stopAnimation() {
      if(this.layout != null) {
         this.layout.stopAnimation();
      }

   }

   /**
    * Grows the passed-in bounds to cover every layout box in the first cursor with its label
    * boxes, then every element of the second cursor: its two end points, its points and its label
    * boxes. The same rectangle is returned, so callers can accumulate into one object.
    */
   protected Rectangle2D computeBounds(NodeGroup graph, LayoutData layoutData, Rectangle2D bounds) {
      boolean trace = CanvasItem.traceFlag;

      EdgeCursor nodes = graph.edgeCursor();

      while(nodes.hasNext()) {
         NodeLayout nodeLayout = layoutData.getNodeLayout(nodes.current());
         // A negative width marks an empty start rectangle; setting the frame to the first box
         // keeps that marker out of the union that add would otherwise compute.
         if(bounds.getWidth() < 0.0D) {
            bounds.setFrame(nodeLayout.getX(), nodeLayout.getY(), nodeLayout.getWidth(), nodeLayout.getHeight());
         }

         bounds.add(nodeLayout.getX(), nodeLayout.getY());
         bounds.add(nodeLayout.getX() + nodeLayout.getWidth(), nodeLayout.getY() + nodeLayout.getHeight());
         NodeLabelLayout[] nodeLabels = layoutData.getNodeLabelLayouts(nodes.current());
         labels:
         {
            if(nodeLabels != null) {
               int i = 0;

               while(i < nodeLabels.length) {
                  Rect box = nodeLabels[i].getModel().getBox(nodeLabels[i].getParam().getValue(), nodeLayout, nodeLabels[i].getPosition()).getBox();
                  bounds.add(box.x, box.y);
                  bounds.add(box.x + box.width, box.y + box.height);
                  ++i;
                  if(trace) {
                     break labels;
                  }
               }
            }

            nodes.next();
         }

         if(trace) {
            break;
         }
      }

      NodeCursor edges = graph.nodeCursor();

      while(edges.hasNext()) {
         EdgeLabelLayout[] edgeLabels = layoutData.getEdgeLabelLayouts(edges.current());
         EdgeLayout edgeLayout = layoutData.getEdgeLayout(edges.current());
         NodeLayout sourceLayout = layoutData.getNodeLayout(edges.current().getSourceNode());
         NodeLayout targetLayout = layoutData.getNodeLayout(edges.current().getTargetNode());
         // End points are stored as offsets from the node's centre. Example: a node at (10, 20)
         // sized 40×30 with source offset (5, -3) gives the point (10 + 20 + 5, 20 + 15 - 3) =
         // (35, 32).
         bounds.add(sourceLayout.getX() + sourceLayout.getWidth() * 0.5D + edgeLayout.getSourcePoint().x, sourceLayout.getY() + sourceLayout.getHeight() * 0.5D + edgeLayout.getSourcePoint().y);
         if(trace) {
            return bounds;
         }

         bounds.add(targetLayout.getX() + targetLayout.getWidth() * 0.5D + edgeLayout.getTargetPoint().x, targetLayout.getY() + targetLayout.getHeight() * 0.5D + edgeLayout.getTargetPoint().y);
         int i = 0;

         points:
         while(true) {
            if(i < edgeLayout.getPointCount()) {
               // Intermediate points are added as stored, without a node offset.
               Point point = edgeLayout.getPoint(i);
               bounds.add(point.x, point.y);
               ++i;
               if(trace) {
                  break;
               }

               if(!trace) {
                  continue;
               }
            }

            if(edgeLabels != null) {
               int j = 0;

               while(j < edgeLabels.length) {
                  // Edge label boxes depend on the edge layout and on both end-node layouts, so
                  // all three are passed to the label model.
                  Rect box = edgeLabels[j].getModel().getBox(edgeLabels[j].getParam().getValue(), edgeLayout, sourceLayout, targetLayout, edgeLabels[j].getPosition()).getBox();
                  bounds.add(box.x, box.y);
                  bounds.add(box.x + box.width, box.y + box.height);
                  ++j;
                  if(trace) {
                     break points;
                  }
               }
            }

            edges.next();
            break;
         }

         if(trace) {
            break;
         }
      }

      return bounds;
   }

   public void setZoom(double zoom) {
      if(this.layout != null) {
         this.layout.setZoom(zoom);
      }

   }

   /**
    * Releases the runner; after this, start is a no-op until initLayout or layoutAndStart builds a
    * new one.
    */
   public void dispose() {
      if(this.layout != null) {
         this.layout.dispose();
         this.layout = null;
      }

   }

   /**
    * The queue runs the context and a refresh task for the runner's graph alongside this
    * controller; when animated, this controller is driven through Tasks.animate instead of being
    * executed once.
    */
   public void start() {
      if(this.layout != null) {
         ActionContext context = this.layout.context;
         Graph viewGraph = this.layout.graph;
         TaskQueue queue = new TaskQueue();
         queue.add(context);
         queue.add(new ContextRefreshTask(this, viewGraph));
         if(this.animate) {
            queue.execute(Tasks.animate(this));
            if(!CanvasItem.traceFlag) {
               return;
            }
         }

         queue.execute(this);
      }

   }

   public void layoutAndStart(ActionContext context, LayoutData layoutData) {
      this.initLayout(context, layoutData);
      this.start();
   }

   /**
    * Builds a new runner each call and pushes the current field values into it, so settings made
    * before this call take effect.
    */
   protected void initLayout(ActionContext context, LayoutData layoutData) {
      this.layout = new LayoutRunner(context, layoutData, this);
      this.layout.setIncremental(this.isIncremental());
      this.layout.setGraph(this.getGraph());
      this.layout.setAnimate(this.isAnimate());
      this.layout.setAnimationDuration(this.getAnimationDuration());
      this.layout.setFitContent(this.isFitContent());
      this.layout.setRouteEdges(this.isRouteEdges());
      this.layout.setSelectedOnly(this.isSelectedOnly());
   }

   public boolean isIncremental() {
      return this.incremental;
   }

   public void setIncremental(boolean incremental) {
      this.incremental = incremental;
      if(this.layout != null) {
         this.layout.setIncremental(incremental);
      }

   }

   public boolean isRouteEdges() {
      return this.routeEdges;
   }

   public void setRouteEdges(boolean routeEdges) {
      this.routeEdges = routeEdges;
      if(this.layout != null) {
         this.layout.setRouteEdges(routeEdges);
      }

   }

   public boolean isSelectedOnly() {
      return this.selectedOnly;
   }

   public void setSelectedOnly(boolean selectedOnly) {
      this.selectedOnly = selectedOnly;
      if(this.layout != null) {
         this.layout.setSelectedOnly(selectedOnly);
      }

   }

   /**
    * The length of a run: the animation duration when animated, else 0, which runs it at once.
    */
   public long getDuration() {
      return this.animate ? this.animationDuration : 0L;
   }

   /**
    * Forwards the start-of-animation hook to the runner, if any.
    */
   public void initAnimation() {
      if(this.layout != null) {
         this.layout.initAnimation();
      }
   }

   /** Moves the graph of the runner the share t of the way from where it was to the layout. */
   public void calcFrame(double t) {
      if(this.layout != null) {
         this.layout.calcFrame(t);
      }
   }

   /**
    * Nothing is released at the end of an animation; the runner stays until dispose.
    */
   public void disposeAnimation() {
   }
}
