package app.layout;

/**
 * Keys of the data providers that an edge router reads from the graph.
 */
public final class RouterKeys {

    /** Layout data of an edge at its source end. */
    public static final Object FIRST_LAYOUT_DATA = "RouterKeys.FIRST_LAYOUT_DATA";
    /** Layout data of an edge at its target end. */
    public static final Object SECOND_LAYOUT_DATA = "RouterKeys.SECOND_LAYOUT_DATA";

    private RouterKeys() {
    }
}
