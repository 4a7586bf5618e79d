package app.layout.penalty;

/**
 * The result of counting crossings: how many, and the crossing to record, if any.
 */
public class CrossingCost {

    private final int value;
    private final CrossingEdge crossing;

    public CrossingCost(int value, CrossingEdge crossing) {
        this.value = value;
        this.crossing = crossing;
    }

    public int getValue() {
        return value;
    }

    public boolean isCrossing() {
        return crossing != null;
    }

    public CrossingEdge getCrossing() {
        return crossing;
    }
}
