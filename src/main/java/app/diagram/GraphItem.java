package app.diagram;

/**
 * Something a diagram draws for one element of its graph: a vertex or a link.
 */
public interface GraphItem {
}
