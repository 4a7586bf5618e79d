package app.diagram;

/**
 * Profile strategy that hit-tests edges.
 */
public interface Theme {

    /** Whether (x, y) hits the drawn edge. */
    boolean isHitEdge(EdgeRealizer edge, BendList bends, java.awt.geom.GeneralPath path, double x,
            double y);

    /** The 1-based number of the segment of the edge that (x, y) hits, or 0 for none. */
    int hitSegmentIndex(EdgeRealizer edge, BendList bends, java.awt.geom.GeneralPath path, double x,
            double y);
}
