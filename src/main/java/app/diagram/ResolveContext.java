package app.diagram;

/**
 * The context in which a {@link Resolver} maps a tag to an object.
 */
public interface ResolveContext {
}
