/*
 * Describes one layout node that owns a list of RouteEdge children plus a weight, a collapsed flag
 * and a parent EdgeGroup. Assigning an edge group to the node also pushes that same group down to
 * each child edge, so the node and its edges stay in one group.
 */
package app.layout.penalty;

import app.geometry.Region;
import app.layout.PortSide;
import app.lookup.Node;

import java.util.Iterator;
import java.util.List;

public class CompositeNode extends LayoutNode {

    /**
     * Holds RouteEdge items, as getChild casts them. It stays null when the node is built through
     * the Region constructor, so only setEdgeGroup guards against that case.
     */
    private List children;
    private double weight;
    private boolean collapsed;
    private EdgeGroup parentNode;

    public CompositeNode(Node node, int level, PortSide side, Endpoint owner, Endpoint flexRange, Endpoint range,
                         List children) {
        super(node, level, side, owner, flexRange, range);
        this.children = children;
    }

    public CompositeNode(Node node, int level, Region region) {
        super(node, level, region);
    }

    EdgeGroup getParentNode() {
        return parentNode;
    }

    void setParentNode(EdgeGroup group) {
        parentNode = group;
    }

    public int getChildCount() {
        return children.size();
    }

    public RouteEdge getChild(int index) {
        return (RouteEdge)children.get(index);
    }

    /**
     * Sets the group on this node through the superclass first and then on every child edge in
     * list order. With no child list, only the node itself gets the group.
     */
    public void setEdgeGroup(EdgeGroup group) {
        super.setEdgeGroup(group);

        if (children != null) {
            for (Iterator i = children.iterator(); i.hasNext(); ) {
                RouteEdge edge = (RouteEdge)i.next();
                edge.setEdgeGroup(group);
            }
        }
    }

    double getWeight() {
        return weight;
    }

    void setWeight(double value) {
        weight = value;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean isCollapsed) {
        this.collapsed = isCollapsed;
    }

}
