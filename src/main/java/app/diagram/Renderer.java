package app.diagram;

/**
 * Profile strategy that renders items.
 */
public interface Renderer {
}
