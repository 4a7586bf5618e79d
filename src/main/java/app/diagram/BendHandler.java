package app.diagram;

/**
 * Profile strategy that handles the bends of edges.
 */
public interface BendHandler {
}
