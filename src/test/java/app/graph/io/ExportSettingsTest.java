/*
 * Checks how ExportSettings turns a graph's bounding box or another view's visible area, a margin,
 * a scale and a target size into the zoom, size and view point of a target ActionContext, compared
 * through the one-line summary from state().
 */
package app.graph.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.diagram.ActionContext;
import app.diagram.Graph;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;

public class ExportSettingsTest {

    private static String state(ActionContext view) {
        Dimension size = view.getViewSize();
        Point p = view.getViewPoint();
        return view.getZoom() + " " + size.width + "x" + size.height + " at " + p.x + "," + p.y;
    }

    @Test
    public void clipsToTheGraphOrTheViewAndScales() {
        Graph graph = new Graph();
        graph.setSize(graph.createNode(), 40, 20);
        app.lookup.Edge v = graph.createNode();
        graph.setLocation(v, 140, 40);
        graph.setSize(v, 30, 30);
        ExportSettings settings = new ExportSettings();
        settings.setGraph(graph);
        ActionContext target = new ActionContext();

        // the box (0,0)-(170,70) grown by the margin of 15
        settings.applyTo(target);
        assertEquals("1.0 200x100 at -15,-15", state(target));

        // the margin stays 10 pixels at scale 2; the height follows the width of 360
        settings.setMargin(10);
        settings.setScale(2);
        settings.setScaleMode(ExportSettings.SCALE_HEIGHT);
        settings.setWidth(360);
        settings.applyTo(target);
        // Worked through: a margin of 10 at scale 2 is 5 world units, so the box is
        // (-5,-5)-(175,75), which is 180x80. Fitting 180 into 360 gives 2, and doubling that gives
        // zoom 4 and 720x320.
        assertEquals("4.0 720x320 at -5,-5", state(target));

        settings.setMargin(15);
        settings.setScale(1);
        settings.setScaleMode(ExportSettings.SCALE_WIDTH);
        settings.setHeight(50);
        settings.applyTo(target);
        // The 200x100 box fitted to height 50 gives zoom 0.5 and width 100.
        assertEquals("0.5 100x50 at -15,-15", state(target));

        ActionContext view = new ActionContext();
        view.setZoom(2);
        view.setSize(400, 100);
        view.setViewPoint(10, 20);
        settings.setView(view);
        settings.setClipMode(ExportSettings.CLIP_VIEW);
        // The view shows 200x50 world units (400x100 pixels at zoom 2) from (10,20). Fitted to
        // height 50 that is zoom 1, while SCALE_NONE keeps the view's own zoom and size.
        settings.applyTo(target);
        assertEquals("1.0 200x50 at 10,20", state(target));
        settings.setScaleMode(ExportSettings.SCALE_NONE);
        settings.applyTo(target);
        assertEquals("2.0 400x100 at 10,20", state(target));
    }

    @Test
    public void rejectsNonPositiveScaleAndSizes() {
        ExportSettings settings = new ExportSettings();
        Runnable[] bad = {() -> settings.setScale(0), () -> settings.setWidth(0), () -> settings.setHeight(-1)};
        for (Runnable r : bad) {
            try {
                r.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // Each rejected call leaves the defaults, scale 1 and 500x500, untouched.
        assertEquals(1.0, settings.getScale(), 0);
        assertEquals(500, settings.getWidth());
        assertEquals(500, settings.getHeight());
    }
}
