package app.layout.penalty;

/**
 * How an edge is routed: its penalty weights, the distance it keeps to other edges, its slack and
 * the two costs of grouping it (the first for selected edges, the second for the others).
 */
public class EdgeCost {

    private final PenaltyWeights weights;
    private final EdgeDistance distance;
    private final double slack;
    private final double first;
    private final double second;

    public EdgeCost(PenaltyWeights weights, EdgeDistance distance, double slack, double first, double second) {
        this.weights = weights;
        this.distance = distance;
        this.slack = slack;
        this.first = first;
        this.second = second;
    }

    public PenaltyWeights getWeights() {
        return weights;
    }

    public EdgeDistance getDistance() {
        return distance;
    }

    public double getSlack() {
        return slack;
    }

    public double getFirst() {
        return first;
    }

    public double getSecond() {
        return second;
    }
}
