package app.layout.penalty;

import app.layout.LayoutGraph;
import app.lookup.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of a routing run: the grid, the routing cost of every edge, the default weights,
 * the time limit in milliseconds, the margin around cells, an alternate configuration (may be
 * null) and how crossings of merged segments are cancelled.
 */
public class LayoutConfig {

    private final CellGrid grid;
    private final EdgeCost defaultCost;
    private final Map costs;
    private final PenaltyWeights costConfig;
    private final long timeLimit;
    private final double margin;
    private final LayoutConfig alternate;
    private final CrossingAnnulment cluster;

    /** costs maps an edge to its {@link EdgeCost}; edges without one get the default cost. */
    public LayoutConfig(CellGrid grid, EdgeCost defaultCost, Map costs, PenaltyWeights costConfig,
                        long timeLimit, double margin, LayoutConfig alternate, CrossingAnnulment cluster) {
        this.grid = grid;
        this.defaultCost = defaultCost;
        this.costs = new HashMap(costs);
        this.costConfig = costConfig;
        this.timeLimit = timeLimit;
        this.margin = margin;
        this.alternate = alternate;
        this.cluster = cluster;
    }

    public CellGrid getGrid() {
        return grid;
    }

    /** The routing cost of the edge, the default cost when it has none of its own. */
    public EdgeCost getCost(Node edge) {
        EdgeCost cost = (EdgeCost) costs.get(edge);
        return cost == null ? defaultCost : cost;
    }

    public EdgeCost getDefaultCost() {
        return defaultCost;
    }

    public PenaltyWeights getCostConfig() {
        return costConfig;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public double getMargin() {
        return margin;
    }

    public LayoutConfig getAlternate() {
        return alternate;
    }

    public CrossingAnnulment getCluster() {
        return cluster;
    }

    /**
     * Whether this configuration applies to the edge of the graph: a run routes every edge the
     * graph holds, while an edge taken out of it keeps the route it has.
     */
    public boolean isApplicable(Node edge, LayoutGraph graph) {
        return graph.containsEdge(edge);
    }
}
