/*
 * Records sequence constraints in a DataMap keyed by node, where each key maps to an ItemList of
 * BasicSequenceConstraint objects in the order they were added. When built with a graph, the map
 * is registered on it under ConstraintFactory.DATA_KEY so that layout code can read it. dispose
 * removes that registration and drops the map, after which every add or clear call throws
 * IllegalStateException. Each add method builds a constraint from a direction byte, an optional
 * other node and a weight, and stores it under its second or only argument.
 */
package layout.hierarchic.sequence;

import app.lookup.DataMap;
import app.lookup.NodeGroup;
import app.lookup.ItemList;
import graph.util.DataProviders;
import app.util.MapFactory;

public class SequenceConstraintFactory implements ConstraintFactory {
    private NodeGroup graph;
    private DataMap map;

    /**
     * A null graph is accepted: the map is still created and filled, but it can only be reached
     * through getResult.
     */
    public SequenceConstraintFactory(NodeGroup graph) {
        this.graph = graph;
        this.map = MapFactory.createMap();
        if (graph != null) {
            graph.addDataProvider(ConstraintFactory.DATA_KEY, DataProviders.wrap(this.map));
        }
    }

    /**
     * Returns the live map, not a copy, and null after dispose.
     */
    public Object getResult() {
        return this.map;
    }

    /**
     * A second call finds graph and map already null and changes nothing.
     */
    public void dispose() {
        try {
            if (this.graph != null) {
                this.graph.removeDataProvider(ConstraintFactory.DATA_KEY);
                this.graph = null;
            }
            this.map = null;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    private void checkNotDisposed() {
        try {
            if (this.map == null) {
                throw new IllegalStateException("method called after disposal of factory");
            }
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    /**
     * Stores a direction 1 constraint naming node, with weight 1, in the list of successor.
     * Repeating the same pair adds a duplicate instead of replacing the first.
     */
    public SequenceConstraint addTarget(Object node, Object successor) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) 1, node, 1);
        addConstraint(successor, constraint);
        return constraint;
    }

    /**
     * Same as addTarget, but the caller's weight is passed through unchecked.
     */
    public SequenceConstraint addTargetWithWeight(Object node, Object successor, int weight) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) 1, node, weight);
        addConstraint(successor, constraint);
        return constraint;
    }

    /**
     * Passes a second weight to the four-argument BasicSequenceConstraint constructor.
     */
    public SequenceConstraint addTargetWithWeights(Object node, Object successor, int weight, int secondWeight) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) 1, node, weight, secondWeight);
        addConstraint(successor, constraint);
        return constraint;
    }

    /**
     * Direction -1 counterpart of addTarget, stored under predecessor with weight 1.
     */
    public SequenceConstraint addReverseTarget(Object node, Object predecessor) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) -1, node, 1);
        addConstraint(predecessor, constraint);
        return constraint;
    }

    public SequenceConstraint addReverseTargetWithWeight(Object node, Object predecessor, int weight) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) -1, node, weight);
        addConstraint(predecessor, constraint);
        return constraint;
    }

    public SequenceConstraint addReverseTargetWithWeights(Object node, Object predecessor, int weight, int secondWeight) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) -1, node, weight, secondWeight);
        addConstraint(predecessor, constraint);
        return constraint;
    }

    /**
     * Direction 0 with weight 0, stored under neighbor.
     */
    public SequenceConstraint addNeighbor(Object node, Object neighbor) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) 0, node, 0);
        addConstraint(neighbor, constraint);
        return constraint;
    }

    /**
     * Direction 2 with no other node and weight 0, stored under node itself; addSink does the same
     * with -2.
     */
    public SequenceConstraint addSource(Object node) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) 2, null, 0);
        addConstraint(node, constraint);
        return constraint;
    }

    public SequenceConstraint addSink(Object node) {
        checkNotDisposed();
        BasicSequenceConstraint constraint = new BasicSequenceConstraint((byte) -2, null, 0);
        addConstraint(node, constraint);
        return constraint;
    }

    /**
     * Sets the node's entry to null rather than emptying its list, so a reader sees null and the
     * next add for that node starts a new ItemList.
     */
    public void clearConstraints(Object node) {
        checkNotDisposed();
        this.map.set(node, null);
    }

    /**
     * Creates a partner's list on its first constraint and then appends to it, so each list keeps
     * insertion order.
     */
    private void addConstraint(Object partner, BasicSequenceConstraint constraint) {
        ItemList constraints = (ItemList) this.map.get(partner);
        if (constraints == null) {
            constraints = new ItemList();
            this.map.set(partner, constraints);
        }
        constraints.add(constraint);
    }
}
