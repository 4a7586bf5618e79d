package layout.hierarchic.sequence;

/**
 * Sorts the nodes of the layers; the owner of {@link LayerIdComparator}.
 */
class LayerSorter {
}
