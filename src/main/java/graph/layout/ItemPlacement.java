package graph.layout;

/**
 * Where an item of a row would like to go: centred on the anchor line or on its first or second
 * side, at a distance; whether it is fixed; and the directions it allows (bit 1 and bit 2).
 */
public class ItemPlacement {

    private final boolean centered;
    private final boolean firstSide;
    private final boolean secondSide;
    private final double distance;
    private final boolean fixed;
    private final byte directionMask;

    public ItemPlacement(boolean centered, boolean firstSide, boolean secondSide, double distance, boolean fixed, byte directionMask) {
        this.centered = centered;
        this.firstSide = firstSide;
        this.secondSide = secondSide;
        this.distance = distance;
        this.fixed = fixed;
        this.directionMask = directionMask;
    }

    public boolean isCentered() {
        return centered;
    }

    public boolean isFirstSide() {
        return firstSide;
    }

    public boolean isSecondSide() {
        return secondSide;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isFixed() {
        return fixed;
    }

    public byte getDirectionMask() {
        return directionMask;
    }
}
