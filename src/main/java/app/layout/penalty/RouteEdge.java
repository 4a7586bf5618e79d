/*
 * Route edge that passes its node, cost, edge data and endpoints to the base class and also keeps
 * the cell given at construction, returned by getPrimary.
 */
package app.layout.penalty;

import app.layout.EdgeData;
import app.lookup.Node;

public class RouteEdge extends RouteEdgeBase
{
    private final Rect primary;

    public RouteEdge(Node node, int cost, EdgeData edgeData, Endpoint intersection, Endpoint start, Endpoint end, Rect cell)
    {
        super(node, cost, edgeData, intersection, start, end);
        primary = cell;
    }

    public EdgeData getEdgeData()
    {
        return super.getEdgeData();
    }

    public Rect getPrimary()
    {
        return primary;
    }
}// RouteEdge
