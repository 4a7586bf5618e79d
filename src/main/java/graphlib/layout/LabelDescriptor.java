package graphlib.layout;

/**
 * Where a link label would like to go: the end it keeps to (placement 1 or 2), whether it sits at
 * the source or at the centre of the link, the side of the link (8 on the link, 16 left and 32
 * right of the direction of travel) and the distance to keep, absolute or relative.
 */
public class LabelDescriptor {

    private final byte placement;
    private final boolean atSource;
    private final boolean atCenter;
    private final byte side;
    private final double distance;
    private final boolean distanceRelative;

    public LabelDescriptor(byte placement, boolean atSource, boolean atCenter, byte side, double distance,
            boolean distanceRelative) {
        this.placement = placement;
        this.atSource = atSource;
        this.atCenter = atCenter;
        this.side = side;
        this.distance = distance;
        this.distanceRelative = distanceRelative;
    }

    public byte getPlacement() {
        return placement;
    }

    public boolean isAtSource() {
        return atSource;
    }

    public boolean isAtCenter() {
        return atCenter;
    }

    public byte getSide() {
        return side;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isDistanceRelative() {
        return distanceRelative;
    }
}
