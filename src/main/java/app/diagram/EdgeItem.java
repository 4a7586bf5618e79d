package app.diagram;

import app.lookup.Node;

/**
 * An item drawn for a link.
 */
public interface EdgeItem extends GraphItem {

    /** The link this item is drawn for. */
    Node getEdge();
}
