package app.lookup;

/**
 * Stands on one vertex of a sequence at a time. {@link #next()} and {@link #advance()} move on;
 * {@link #ok()}, {@link #hasNext()}, {@link #hasCurrent()} and {@link #valid()} tell whether the
 * cursor still stands on a vertex.
 */
public interface EdgeCursor {

    boolean ok();

    boolean hasNext();

    boolean hasCurrent();

    boolean valid();

    Edge current();

    Edge edge();

    void next();

    void advance();
}
