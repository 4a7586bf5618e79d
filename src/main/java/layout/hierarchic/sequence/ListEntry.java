package layout.hierarchic.sequence;

/**
 * An entry of an {@link EntryList}, holding one item.
 */
interface ListEntry {
    Object getItem();
}
