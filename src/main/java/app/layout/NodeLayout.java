package app.layout;

/**
 * The box of a vertex in a layout: upper-left corner and size.
 */
public interface NodeLayout {

    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
