package app.diagram;

/**
 * Profile strategy for the look of edges.
 */
public interface EdgeStyle {
}
