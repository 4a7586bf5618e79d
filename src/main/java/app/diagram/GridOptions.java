package app.diagram;

/**
 * Profile strategy for the grid of a view.
 */
public interface GridOptions {
}
