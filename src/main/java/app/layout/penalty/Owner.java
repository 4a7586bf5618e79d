package app.layout.penalty;

/**
 * The holder of the path entries that a {@link ByCoordinateComparator} sorts.
 */
class Owner {
}
