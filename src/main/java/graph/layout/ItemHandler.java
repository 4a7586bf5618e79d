package graph.layout;

import app.layout.LayoutGraph;

/**
 * Told before an item is measured, with the side of the line it is measured for, and after it
 * has been placed.
 */
public interface ItemHandler {

    void beforePlacement(LayoutGraph graph, ItemBox item, Side side);

    void afterPlacement(LayoutGraph graph, ItemBox item);
}
