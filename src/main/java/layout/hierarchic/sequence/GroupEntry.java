package layout.hierarchic.sequence;

/**
 * A group of nodes in a layer, known by its index in the group arrays.
 */
class GroupEntry {
    int index;

    GroupEntry(int index) {
        this.index = index;
    }
}
