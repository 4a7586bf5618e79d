package app.layout;

/**
 * Keys of the data providers that a layout reads from the graph.
 */
public final class LayoutKeys {

    /** Maps an edge to the id of its group at the source end. */
    public static final Object PRIMARY_DATA = "LayoutKeys.PRIMARY_DATA";
    /** Maps an edge to the id of its group at the target end. */
    public static final Object SECONDARY_DATA = "LayoutKeys.SECONDARY_DATA";
    /** Data of an edge at its source end. */
    public static final Object FIRST_EDGE_DATA = "LayoutKeys.FIRST_EDGE_DATA";
    /** Data of an edge at its target end. */
    public static final Object SECOND_EDGE_DATA = "LayoutKeys.SECOND_EDGE_DATA";

    private LayoutKeys() {
    }
}
