package app.layout;

/**
 * What the layout keeps about an edge for routing.
 */
public class EdgeData {
}
