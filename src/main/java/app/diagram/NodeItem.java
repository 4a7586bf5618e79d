package app.diagram;

import app.lookup.Edge;

/**
 * An item drawn for a vertex.
 */
public interface NodeItem extends GraphItem {

    /** The vertex this item is drawn for. */
    Edge getNode();
}
