package layout.hierarchic.sequence;

/**
 * Records sequence constraints between the items of a graph. The constraints are published on
 * the graph under {@link #DATA_KEY}.
 */
interface ConstraintFactory {
    Object DATA_KEY = "layout.hierarchic.sequence.ConstraintFactory.DATA_KEY";
}
