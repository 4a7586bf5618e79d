package app.diagram;

/**
 * Supplies links to a graph; a child graph takes over the sources of its context.
 */
public interface EdgeSource {
}
