package app.diagram;

/**
 * Profile strategy for the look of labels.
 */
public interface LabelStyle {
}
