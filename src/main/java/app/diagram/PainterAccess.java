package app.diagram;

/**
 * Marks the package constructor of {@link RenderDelegate}; carries no state.
 */
final class PainterAccess {

    private PainterAccess() {
    }
}
