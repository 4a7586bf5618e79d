package layout.hierarchic.sequence;

/**
 * A list of entries addressed by position.
 */
interface EntryList {
    /** An empty list of the same kind. */
    EntryList copy();

    ListEntry getEntry(int index);

    int size();
}
