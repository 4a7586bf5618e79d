package app.layout;

/**
 * Places a vertex label from a parameter value, the vertex box and a position.
 */
public interface NodeLabelModel {

    LabelPlacement getBox(Object value, NodeLayout node, Object position);
}
