package app.diagram;

/**
 * Profile strategy that places the ports of edges.
 */
public interface PortLayout {
}
