package layout.hierarchic.sequence;

/**
 * Records sequence constraints between the items of a graph. The constraints are published on
 * the graph under {@link #DATA_KEY}.
 */
interface ConstraintFactory {
    Object DATA_KEY = "layout.hierarchic.sequence.ConstraintFactory.DATA_KEY";

    Object getResult();

    void dispose();

    SequenceConstraint addTarget(Object node, Object successor);

    SequenceConstraint addTargetWithWeight(Object node, Object successor, int weight);

    SequenceConstraint addTargetWithWeights(Object node, Object successor, int weight, int secondWeight);

    SequenceConstraint addReverseTarget(Object node, Object predecessor);

    SequenceConstraint addReverseTargetWithWeight(Object node, Object predecessor, int weight);

    SequenceConstraint addReverseTargetWithWeights(Object node, Object predecessor, int weight, int secondWeight);

    SequenceConstraint addNeighbor(Object node, Object neighbor);

    SequenceConstraint addSource(Object node);

    SequenceConstraint addSink(Object node);

    void clearConstraints(Object node);
}
