package app.lookup;

/**
 * Stands on one link of a sequence at a time. {@link #next()} and {@link #advance()} move on;
 * {@link #ok()}, {@link #hasNext()}, {@link #hasCurrent()} and {@link #valid()} tell whether the
 * cursor still stands on a link.
 */
public interface NodeCursor {

    boolean ok();

    boolean hasNext();

    boolean hasCurrent();

    boolean valid();

    Node current();

    Node node();

    /** The current link, untyped. */
    Object nextItem();

    void next();

    void advance();
}
