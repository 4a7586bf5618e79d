package app.diagram;

/**
 * A value to sort; values are Comparable or null.
 */
class ValueEntry {

    final Object value;

    ValueEntry(Object value) {
        this.value = value;
    }
}
