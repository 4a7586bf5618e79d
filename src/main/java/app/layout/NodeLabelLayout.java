package app.layout;

/**
 * A label of a vertex in a layout: its model, the model parameter and its position.
 */
public interface NodeLabelLayout {

    NodeLabelModel getModel();

    LabelParameter getParam();

    Object getPosition();
}
