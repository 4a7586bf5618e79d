package app.layout;

/**
 * Keys of the data providers that give the labels of a graph as {@link LabelLayout} arrays.
 */
public final class LabelKeys {

    /** Gives the labels of a link ({@link app.lookup.Node}). */
    public static final Object NODE_LABELS = "app.layout.LabelKeys.NODE_LABELS";

    /** Gives the labels of a vertex ({@link app.lookup.Edge}), relative to its centre. */
    public static final Object EDGE_LABELS = "app.layout.LabelKeys.EDGE_LABELS";

    private LabelKeys() {
    }
}
