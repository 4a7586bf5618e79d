package app.diagram;

/**
 * Profile strategy that exports a view.
 */
public interface Exporter {
}
