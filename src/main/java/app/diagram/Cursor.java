package app.diagram;

/**
 * One step of work done a bit at a time.
 */
public interface Cursor {

    /** Does the next step; true once nothing is left to do. */
    boolean advance();
}
