package app.layout;

import app.geom.Rect;
import app.lookup.DataProvider;
import app.lookup.Edge;

/**
 * The space kept free around a vertex, given per vertex by the provider under {@link #DATA_KEY}.
 */
public class Margins {

    public static final Object DATA_KEY = "app.layout.Margins.DATA_KEY";

    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    public Margins(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /** The margins of the vertex, or null when it has none. */
    public static Margins of(LayoutGraph graph, Edge vertex) {
        DataProvider provider = graph.getDataProvider(DATA_KEY);
        return provider == null ? null : (Margins) provider.get(vertex);
    }

    /** The box of the vertex grown by its margins; the plain box when it has none. */
    public static Rect boundsWithMargins(LayoutGraph graph, Edge vertex) {
        Rect bounds = graph.getBounds(vertex);
        Margins margins = of(graph, vertex);
        if (margins == null) {
            return bounds;
        }
        return new Rect(bounds.getX() - margins.left, bounds.getY() - margins.top,
                bounds.getWidth() + margins.left + margins.right, bounds.getHeight() + margins.top + margins.bottom);
    }
}
