package graph.layout;

/**
 * One of the two sides of a line along which items are laid out.
 */
public enum Side {
    FIRST,
    SECOND
}
