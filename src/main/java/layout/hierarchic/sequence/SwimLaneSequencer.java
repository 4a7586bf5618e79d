package layout.hierarchic.sequence;

/**
 * Orders the nodes of a layer by swim lane; the owner of {@link NodeCollector} and
 * {@link SwimLaneComparator}.
 */
class SwimLaneSequencer {
}
