package app.geometry;

/**
 * An area of the drawing that a layout node stands for.
 */
public class Region {
}
