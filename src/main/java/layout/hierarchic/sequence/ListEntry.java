package layout.hierarchic.sequence;

/**
 * An entry of an {@link EntryList}, holding one item.
 */
public interface ListEntry {
    Object getItem();

    /** The position of the entry in its list, -1 once removed. */
    int getIndex();
}
