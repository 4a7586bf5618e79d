package app.diagram;

/**
 * Rendering helpers shared by the painters.
 */
public class Renderers {

    private static final Renderers DEFAULT = new Renderers();

    public final ShadowHelper shadowPainter = new ShadowHelper();

    public static Renderers getDefault() {
        return DEFAULT;
    }
}
