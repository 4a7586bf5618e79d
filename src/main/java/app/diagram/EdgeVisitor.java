/*
 * Callback that receives an edge together with its bends, path and segment info.
 */
package app.diagram;

import java.awt.geom.GeneralPath;

public interface EdgeVisitor {
   void visit(EdgeRealizer edge, BendList bends, GeneralPath path, EdgeSegmentInfo segmentInfo);
}
