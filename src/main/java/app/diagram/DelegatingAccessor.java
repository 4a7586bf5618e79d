/*
 * Routes value lookups for graph items to one of two stores: edges go to the edge store and nodes
 * go to the node store. Every typed getter tests Edge before Node. Any other item, including null,
 * gets a neutral default of null, false, 0.0 or 0.
 */
package app.diagram;

import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeValues;
import app.lookup.Node;
import app.lookup.NodeValues;

final class DelegatingAccessor implements DataProvider {
    /**
     * Set only by the constructor and never checked for null. A missing store fails only when an
     * item of its type is looked up.
     */
    private EdgeValues edgeValues;
    private NodeValues nodeValues;

    DelegatingAccessor(EdgeValues edgeValues, NodeValues nodeValues) {
        this.edgeValues = edgeValues;
        this.nodeValues = nodeValues;
    }

    @Override
    public Object get(Object item) {
        if (item instanceof Edge) {
            return this.edgeValues.get(item);
        } else if (item instanceof Node) {
            return this.nodeValues.get(item);
        } else {
            return null;
        }
    }

    @Override
    public boolean getBool(Object item) {
        if (item instanceof Edge) {
            return this.edgeValues.getBool(item);
        } else if (item instanceof Node) {
            return this.nodeValues.getBool(item);
        } else {
            return false;
        }
    }

    @Override
    public double getDouble(Object item) {
        if (item instanceof Edge) {
            return this.edgeValues.getDouble(item);
        } else if (item instanceof Node) {
            return this.nodeValues.getDouble(item);
        } else {
            return 0.0d;
        }
    }

    @Override
    public int getInt(Object item) {
        if (item instanceof Edge) {
            return this.edgeValues.getInt(item);
        } else if (item instanceof Node) {
            return this.nodeValues.getInt(item);
        } else {
            return 0;
        }
    }
}
