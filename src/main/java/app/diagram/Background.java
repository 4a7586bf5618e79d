package app.diagram;

/**
 * What a view paints behind its graph.
 */
public interface Background {
}
