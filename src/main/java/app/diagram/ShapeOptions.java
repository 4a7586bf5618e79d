package app.diagram;

/**
 * Profile strategy for the shapes of items.
 */
public interface ShapeOptions {
}
