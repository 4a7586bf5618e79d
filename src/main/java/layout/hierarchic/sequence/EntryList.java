package layout.hierarchic.sequence;

/**
 * A list of entries addressed by position.
 */
interface EntryList {
    /** An empty list of the same kind. */
    EntryList copy();

    ListEntry getEntry(int index);

    /** Inserts a new entry of the given type at index and returns it. */
    ListEntry insertEntry(byte typeMask, int index);

    void removeEntry(int index);

    int size();
}
