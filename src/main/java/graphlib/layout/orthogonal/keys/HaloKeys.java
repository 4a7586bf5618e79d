package graphlib.layout.orthogonal.keys;

import app.layout.Margins;

/**
 * Keys of the data providers that give the halos of a graph.
 */
public final class HaloKeys {

    /** Gives the halo of a vertex, the space kept free around it: the provider of {@link Margins}. */
    public static final Object NODE_HALO = Margins.DATA_KEY;

    private HaloKeys() {
    }
}
