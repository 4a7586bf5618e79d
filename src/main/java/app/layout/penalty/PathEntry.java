package app.layout.penalty;

/**
 * An entry of a path, placed by the position of its interval.
 */
interface PathEntry {

    Interval getValue();
}
