package app.layout.penalty;

/**
 * Makes the {@link BoundsProvider}s of nodes.
 */
class BoundsProviderFactory {
}
