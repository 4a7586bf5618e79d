package app.diagram;

/**
 * Profile strategy that snaps moved items.
 */
public interface Snapper {
}
