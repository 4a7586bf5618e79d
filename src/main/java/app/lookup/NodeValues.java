package app.lookup;

/**
 * Values stored per link (a {@link Node}).
 */
public interface NodeValues extends DataMap {
}
