package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Paints a soft shadow behind a rounded rectangle.
 */
public class ShadowHelper {

    public static final Color DEFAULT_COLOR = new Color(0, 0, 0, 64);

    /** How far the shadow lies right of and below the box, and how far it fades out. */
    private static final double OFFSET = 3.0;
    private static final int STEPS = 4;

    private Color color = DEFAULT_COLOR;
    private double radius;

    /** Whether a shadow is painted for the item on g, given that shadows are enabled or not. */
    public static boolean shouldRender(CanvasItem item, Graphics2D g, boolean enabled) {
        return enabled && !item.isHidden() && item.getWidth() > 0 && item.getHeight() > 0
                && NodePainter.supportsGradient(g);
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * Paints the shadow of the box (x, y, width, height) with rounded corners of the radius: the
     * box moved right and down by 3, its edge fading out over 4 rings, darkest inside.
     */
    public void render(Graphics2D g, double x, double y, double width, double height) {
        Color old = g.getColor();
        g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(),
                color.getAlpha() / STEPS));
        for (int i = 0; i < STEPS; i++) {
            double grow = (STEPS - 1 - i) * 0.5;
            g.fill(new RoundRectangle2D.Double(x + OFFSET - grow, y + OFFSET - grow,
                    width + 2 * grow, height + 2 * grow, radius + 2 * grow, radius + 2 * grow));
        }
        g.setColor(old);
    }
}
