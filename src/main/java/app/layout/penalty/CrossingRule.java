package app.layout.penalty;

/**
 * Counts the crossings of a route entry with a step of the route search.
 */
public interface CrossingRule {

    /**
     * The crossings of this entry with the candidate step placed between the two ends; crossing is
     * the one already recorded between the two edges, or null.
     */
    CrossingCost cost(RouteCandidate candidate, CrossingEdge crossing, Endpoint end, Endpoint previousEnd);
}
