package app.layout.penalty;

/**
 * The holder of the measurements that a {@link ValueComparator} sorts.
 */
class Host {
}
