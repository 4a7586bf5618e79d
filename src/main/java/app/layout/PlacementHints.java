package app.layout;

/**
 * Where a label would like to go: at the start, the centre or the end of its link; on the link or
 * to its left or right side, that side read absolutely, relative to the link's direction or
 * mirrored; the distance to keep; and the group of labels it is stacked with.
 */
public class PlacementHints {

    public static final int AT_START = 0;
    public static final int AT_CENTER = 1;
    public static final int AT_END = 2;

    public static final int ON_EDGE = 0;
    public static final int LEFT_SIDE = 1;
    public static final int RIGHT_SIDE = 2;

    public static final int ABSOLUTE = 0;
    public static final int RELATIVE = 1;
    public static final int MIRRORED = 2;

    private final int position;
    private final int side;
    private final int sideReference;
    private final double distance;
    private final int group;

    /**
     * position is AT_START, AT_CENTER or AT_END; side ON_EDGE, LEFT_SIDE or RIGHT_SIDE;
     * sideReference ABSOLUTE, RELATIVE or MIRRORED.
     */
    public PlacementHints(int position, int side, int sideReference, double distance, int group) {
        this.position = position;
        this.side = side;
        this.sideReference = sideReference;
        this.distance = distance;
        this.group = group;
    }

    public boolean atStart() {
        return position == AT_START;
    }

    public boolean atCenter() {
        return position == AT_CENTER;
    }

    public boolean atEnd() {
        return position == AT_END;
    }

    public boolean isOnEdge() {
        return side == ON_EDGE;
    }

    public boolean isLeftSide() {
        return side == LEFT_SIDE;
    }

    public boolean isRightSide() {
        return side == RIGHT_SIDE;
    }

    public boolean isAbsoluteSide() {
        return sideReference == ABSOLUTE;
    }

    public boolean isRelativeSide() {
        return sideReference == RELATIVE;
    }

    public boolean isMirroredSide() {
        return sideReference == MIRRORED;
    }

    public double getDistance() {
        return distance;
    }

    public int getGroup() {
        return group;
    }
}
