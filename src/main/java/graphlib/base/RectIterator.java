package graphlib.base;

/**
 * Walks a {@link RectList}: stands on one element at a time until {@link #ok()} is false.
 */
public interface RectIterator {

    boolean ok();

    Object current();

    /** Moves on to the next element. */
    void next();
}
