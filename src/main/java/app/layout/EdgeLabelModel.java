package app.layout;

/**
 * Places a link label from a parameter value, the link path, the boxes of its end vertices and a
 * position.
 */
public interface EdgeLabelModel {

    LabelPlacement getBox(Object value, EdgeLayout edge, NodeLayout source, NodeLayout target,
            Object position);
}
