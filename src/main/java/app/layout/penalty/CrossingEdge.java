/*
 * Holds the two edges of one recorded crossing as a fixed pair, in the order they were given.
 */
package app.layout.penalty;

import app.lookup.Node;

/**
 * A recorded crossing between two edges.
 */
public class CrossingEdge {

    private final Node first;
    private final Node second;

    public CrossingEdge(Node first, Node second) {
        this.first = first;
        this.second = second;
    }

    public Node getFirst() {
        return first;
    }

    public Node getSecond() {
        return second;
    }
}
