package app.layout;

/**
 * A label of a link in a layout: its model, the model parameter and its position.
 */
public interface EdgeLabelLayout {

    EdgeLabelModel getModel();

    LabelParameter getParam();

    Object getPosition();
}
