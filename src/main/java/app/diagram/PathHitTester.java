package app.diagram;

/**
 * Profile strategy that calculates the paths of edges.
 */
public interface PathHitTester {
}
