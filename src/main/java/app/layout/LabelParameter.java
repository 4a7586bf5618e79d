package app.layout;

/**
 * The parameter of a label model, carrying one value.
 */
public interface LabelParameter {

    Object getValue();
}
