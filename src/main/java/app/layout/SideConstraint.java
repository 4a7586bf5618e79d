package app.layout;

import app.lookup.DataProvider;
import app.lookup.Node;

/**
 * The side of its target vertex at which a link must end, given per link by the provider under
 * {@link #DATA_KEY}. The side is a bit value; a flexible constraint may be left.
 */
public class SideConstraint {

    public static final Object DATA_KEY = "app.layout.SideConstraint.DATA_KEY";

    private final int side;
    private final boolean flexible;

    public SideConstraint(int side, boolean flexible) {
        this.side = side;
        this.flexible = flexible;
    }

    /** The constraint of the link, or null when it has none. */
    public static SideConstraint of(LayoutGraph graph, Node link) {
        DataProvider provider = graph.getDataProvider(DATA_KEY);
        return provider == null ? null : (SideConstraint) provider.get(link);
    }

    public boolean isFlexible() {
        return flexible;
    }

    public int getSide() {
        return side;
    }
}
