package app.layout.penalty;

/**
 * An entry of a path, placed by the position of its interval.
 */
class PathEntry {

    private final Interval value;

    PathEntry(Interval value) {
        this.value = value;
    }

    Interval getValue() {
        return value;
    }
}
