package app.diagram;

/**
 * Profile strategy for the options of a view.
 */
public interface ViewOptions {
}
