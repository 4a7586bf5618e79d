package app.lookup;

/**
 * Values stored per vertex (an {@link Edge}).
 */
public interface EdgeValues extends DataMap {
}
