package app.diagram;

/**
 * Told of changes to the links of a graph; a child graph takes over the listeners of its context.
 */
public interface EdgeListener {
}
