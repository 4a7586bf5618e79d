package graph.util;

/**
 * Marks a comparator of graph items.
 */
public interface ComparatorMarker {
}
