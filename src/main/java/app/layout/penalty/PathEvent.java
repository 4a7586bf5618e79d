package app.layout.penalty;

/**
 * Tells a {@link PathListener} of a path that was added or removed.
 */
public class PathEvent {
}
