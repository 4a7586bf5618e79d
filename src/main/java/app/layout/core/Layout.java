package app.layout.core;

import app.layout.hierarchy.GroupHierarchy;
import app.layout.penalty.LayoutParams;

/**
 * The layout that a routing run works in: the group tree of the graph and the layout distances.
 */
public interface Layout extends GroupHierarchy {

    LayoutParams getParams();
}
