package graphlib.layout.orthogonal.support;

import app.layout.LayoutGraph;
import app.lookup.Edge;
import graphlib.base.RectList;

/**
 * Gives the rectangles that a vertex of a layout graph must keep clear of.
 */
public interface ObstacleProvider {

    /** The obstacle rectangles ({@link app.geom.Rect}s) of the vertex; the last is its own box. */
    RectList getObstacles(LayoutGraph graph, Edge vertex);
}
