package layout.hierarchic.sequence;

/**
 * A constraint on the order of the items in a layer.
 */
public interface SequenceConstraint {
}
