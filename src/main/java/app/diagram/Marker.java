package app.diagram;

/**
 * Marks the package constructor of {@link ProfileRegistry}; carries no state.
 */
final class Marker {

    private Marker() {
    }
}
