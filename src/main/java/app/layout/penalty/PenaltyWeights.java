package app.layout.penalty;

/**
 * The weights of the penalty terms: per crossing, for leaving a group of edges, for crossing a
 * group node and for reentering a partition cell.
 */
public class PenaltyWeights {

    private final double crossingCost;
    private final double penaltyWeight;
    private final double groupWeight;
    private final double reenteringWeight;

    public PenaltyWeights(double crossingCost, double penaltyWeight, double groupWeight, double reenteringWeight) {
        this.crossingCost = crossingCost;
        this.penaltyWeight = penaltyWeight;
        this.groupWeight = groupWeight;
        this.reenteringWeight = reenteringWeight;
    }

    public double getCrossingCost() {
        return crossingCost;
    }

    public double getPenaltyWeight() {
        return penaltyWeight;
    }

    public double getGroupWeight() {
        return groupWeight;
    }

    public double getReenteringWeight() {
        return reenteringWeight;
    }
}
