package app.diagram;

/**
 * Something a view paints on top of its graph.
 */
public interface Drawable {
}
