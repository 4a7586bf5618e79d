package app.diagram;

/**
 * Sorts {@link ValueEntry} objects by value.
 */
class ValueSorter {
}
