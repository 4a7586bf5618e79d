package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Paints a soft shadow behind a rounded rectangle.
 */
public class ShadowHelper {

    public static final Color DEFAULT_COLOR = new Color(0, 0, 0, 64);

    private Color color = DEFAULT_COLOR;
    private double radius;

    /** Whether a shadow is painted for the item on g, given that shadows are enabled or not. */
    public static boolean shouldRender(CanvasItem item, Graphics2D g, boolean enabled) {
        throw new UnsupportedOperationException("to do: diagram view");
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void render(Graphics2D g, double x, double y, double width, double height) {
        throw new UnsupportedOperationException("to do: diagram view");
    }
}
