package app.layout.penalty;

/**
 * Keys of the attributes of a grid cell ({@link Rect#getAttribute(Object)}).
 */
final class DataKeys {

    /** The group nodes that enclose the cell, outermost first, as a List of vertices. */
    static final Object GROUP_PATH = "DataKeys.GROUP_PATH";
    /** The column of the partition grid that holds the cell's centre, -1 outside, an Integer. */
    static final Object PARTITION_INDEX = "DataKeys.PARTITION_INDEX";
    /** The row of the partition grid that holds the cell's centre, -1 outside, an Integer. */
    static final Object DEPTH = "DataKeys.DEPTH";
    /** The vertices, not groups, within the node-to-link distance of the cell, a List. */
    static final Object EDGES = "DataKeys.EDGES";
    /** The vertices whose box covers the cell, a List. */
    static final Object OTHER_EDGES = "DataKeys.OTHER_EDGES";
    /** The primary list of vertices of the cell. */
    static final Object PRIMARY = "DataKeys.PRIMARY";
    /** The secondary list of vertices of the cell. */
    static final Object SECONDARY = "DataKeys.SECONDARY";

    private DataKeys() {
    }
}
