package app.layout;

/**
 * A port of an edge end: the side it lies on.
 */
public class PortInfo {

    private final PortSide side;

    public PortInfo(PortSide side) {
        this.side = side;
    }

    public PortSide getSide() {
        return side;
    }
}
