/*
 * Holds the two string constants ID_2_NODE_KEY and HEAD_TAIL_KEY, typed as Object so that they can
 * serve as lookup keys.
 */
package layout.hierarchic.sequence;

class GraphSequenceKeys {
    static final Object ID_2_NODE_KEY = "y.layout.hierarchic.incremental.GraphBasedSequenceConstraintKeys.ID_2_NODE_DPKEY";
    static final Object HEAD_TAIL_KEY = "y.layout.hierarchic.incremental.GraphBasedSequenceConstraintKeys.HEAD_TAIL_DPKEY";
}
