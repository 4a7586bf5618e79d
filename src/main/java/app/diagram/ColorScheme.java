package app.diagram;

/**
 * Profile strategy for the colours of items.
 */
public interface ColorScheme {
}
