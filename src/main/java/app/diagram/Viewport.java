package app.diagram;

/**
 * Profile strategy for the visible part of a view.
 */
public interface Viewport {
}
