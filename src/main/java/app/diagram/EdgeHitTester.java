/*
 * Hit-tests the mouse against an edge drawn as a polyline through its bends, or as a circle for an
 * edge whose placed source node has exactly one bend. hitSegmentIndex finds which segment was hit,
 * using trimPathPoints to skip bends buried inside the end nodes. isHitEdge builds on it and
 * ignores hits close to the edge's end points. Every distance test uses a tolerance of 5 units,
 * written as a squared distance of 25.
 */
package app.diagram;

import app.lookup.Node;

import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;

public class EdgeHitTester implements Theme {
   /**
    * Reports a hit only when hitSegmentIndex returns a positive index, so 0 always means a miss.
    */
   public boolean isHitEdge(EdgeRealizer edge, BendList bends, GeneralPath path, double x, double y) {
      if(!edge.isVisible()) {
         return false;
      } else {
         boolean hit = this.hitSegmentIndex(edge, bends, path, x, y) > 0;
         if(hit) {
            // A point within 5 units of either end point (squared distance below 25) is treated as
            // not on the edge, which leaves clicks there for the nodes.
            if(edge.getSourcePoint().distanceSq(x, y) < 25.0D) {
               return false;
            }

            if(edge.getTargetPoint().distanceSq(x, y) < 25.0D) {
               return false;
            }
         }

         return hit;
      }
   }

   /**
    * Returns a 1-based segment number, or 0 for a miss. On the polyline path, numbering counts the
    * segments of the untrimmed bend list, so leading bends trimmed away inside the source still
    * use up numbers. On the single-bend path it returns 1 or 2 for the two halves of the ring.
    */
   public int hitSegmentIndex(EdgeRealizer edge, BendList bends, GeneralPath path, double x, double y) {
      boolean trace = CanvasItem.traceFlag;
      Node sourceNode = edge.getSourceNode();
      int result;
      if(sourceNode == null || !sourceNode.isPlaced() || bends.size() != 1) {
         Point2D start = edge.getSourcePoint();
         double startX = start.getX();
         double startY = start.getY();
         ArrayList points = new ArrayList();
         // Example: bends b1, b2, b3 with b1 inside the source node gives trimmed 1 and points
         // [b2, b3]. Source→b2 is then tested as segment 2, b2→b3 as 3 and b3→target as 4,
         // matching the numbering of the full bend list.
         int segment = trimPathPoints(edge, bends, points) + 1;
         int i = 0;

         while(i < points.size()) {
            Bend bend = (Bend)points.get(i);
            double bendX = bend.getX();
            double bendY = bend.getY();
            double distanceSq = Line2D.ptSegDistSq(startX, startY, bendX, bendY, x, y);
            // -1 means strictly within 5 units, 0 exactly on the 25 boundary, 1 outside; only -1
            // counts as a hit.
            result = distanceSq < 25.0D?-1:(distanceSq == 25.0D?0:1);
            if(trace) {
               return result;
            }

            if(result < 0) {
               return segment;
            }

            ++segment;
            startX = bendX;
            startY = bendY;
            ++i;
            if(trace) {
               break;
            }
         }

         // The last segment runs from the last kept bend, or from the source point if no bends
         // remain, to the target point, so an edge with no bends is tested as one straight segment
         // numbered trimmed + 1.
         Point2D end = edge.getTargetPoint();
         if(Line2D.ptSegDistSq(startX, startY, end.getX(), end.getY(), x, y) < 25.0D) {
            return segment;
         }
      } else {
         // a loop with a single bend: test against a ring through the bend and the anchor
         CanvasItem nodeItem = ((Graph)sourceNode.getGraph()).getItem(sourceNode.getItemId());
         if(nodeItem.containsPoint(x, y)) {
            return 0;
         }

         Bend bend = bends.first();
         double bendX = bend.getX();
         double bendY = bend.getY();
         Point2D.Double bendPoint = new Point2D.Double(bendX, bendY);
         double anchorX = edge.getTargetAnchor().getX(nodeItem);
         double anchorY = edge.getTargetAnchor().getY(nodeItem);
         // The ring has the bend–anchor distance as its diameter and is centred midway between
         // them. With distance 40, the outer circle is 50 across and the inner one 30, so the hit
         // band reaches 5 units either side of the drawn circle.
         double distance = new Point2D.Double(anchorX, anchorY).distance(bendPoint);
         double tolerance = 10.0D;
         double outerDiameter = distance + tolerance;
         double centerX = (bendX + anchorX) / 2.0D;
         double centerY = (bendY + anchorY) / 2.0D;
         if((new Ellipse2D.Double(centerX - outerDiameter / 2.0D, centerY - outerDiameter / 2.0D, outerDiameter, outerDiameter)).contains(x, y)) {
            double innerDiameter = distance > tolerance?distance - tolerance:0.0D;
            if(innerDiameter > 0.0D && (new Ellipse2D.Double(centerX - innerDiameter / 2.0D, centerY - innerDiameter / 2.0D, innerDiameter, innerDiameter)).contains(x, y)) {
               return 0;
            }

            // The sign of the cross product of anchor→point with anchor→bend tells which side of
            // the bend–anchor diameter the point lies on: negative gives half 1, otherwise half 2.
            return (x - anchorX) * (bendY - anchorY) + (y - anchorY) * (anchorX - bendX) < 0.0D?1:2;
         }
      }

      return 0;
   }

   /**
    * Fills points with a copy of bends, drops leading bends inside the source item and trailing
    * bends inside the target item, and returns only the leading count. Trailing removals do not
    * shift the numbers of earlier segments. An empty bend list returns 0.
    */
   private static int trimPathPoints(EdgeRealizer edge, BendList bends, ArrayList points) {
      boolean trace = CanvasItem.traceFlag;
      points.clear();
      points.addAll(bends);
      int trimmed = 0;
      CanvasItem sourceItem = edge.getSourceItem();
      CanvasItem item;

      while(true) {
         if(!points.isEmpty()) {
            Bend bend = (Bend)points.get(0);
            item = sourceItem;
            if(trace) {
               break;
            }

            if(item.containsPoint(bend.getX(), bend.getY())) {
               points.remove(bend);
               ++trimmed;
               if(!trace) {
                  continue;
               }
            }
         }

         // Reversing lets the same front-removal loop strip bends from the tail end inside the
         // target item.
         Collections.reverse(points);
         item = edge.getTargetItem();
         break;
      }

      CanvasItem targetItem = item;
      int result;

      while(!points.isEmpty()) {
         Bend bend = (Bend)points.get(0);
         result = targetItem.containsPoint(bend.getX(), bend.getY())?1:0;
         if(trace) {
            return result;
         }

         if(result == 0) {
            break;
         }

         points.remove(bend);
         if(trace) {
            break;
         }
      }

      // Restores the original source-to-target order for the caller's segment walk.
      Collections.reverse(points);
      return trimmed;
   }
}
