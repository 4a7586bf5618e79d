package app.layout;

/**
 * A port of an edge end: the side it lies on.
 */
public interface PortInfo {

    PortSide getSide();
}
