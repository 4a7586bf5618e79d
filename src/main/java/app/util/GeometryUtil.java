package app.util;

import app.geom.Rect;

import java.awt.geom.Rectangle2D;

/**
 * Conversions between the AWT geometry and {@link app.geom}.
 */
public class GeometryUtil {

    private GeometryUtil() {
    }

    public static Rect fromRectangle(Rectangle2D r) {
        return new Rect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }
}
