package layout.hierarchic.sequence;

/**
 * A sequence constraint of a type (1 target, -1 reverse target, 0 neighbor, 2 source, -2 sink)
 * towards a reference item, with one or two weights.
 */
class BasicSequenceConstraint implements SequenceConstraint {
    final byte type;
    final Object reference;
    final int weight;
    final int secondWeight;

    BasicSequenceConstraint(byte type, Object reference, int weight) {
        this(type, reference, weight, 0);
    }

    BasicSequenceConstraint(byte type, Object reference, int weight, int secondWeight) {
        this.type = type;
        this.reference = reference;
        this.weight = weight;
        this.secondWeight = secondWeight;
    }
}
