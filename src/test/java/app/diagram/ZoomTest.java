/*
 * Drives a zoom animation frame by frame and sends key presses straight to an overview component's
 * listener, checking zoom, centre and refresh counts on one shared view.
 */
package app.diagram;

import static org.junit.Assert.*;

import java.awt.event.*;

import org.junit.Test;

public class ZoomTest {

    private final ActionContext view = new ActionContext();
    /**
     * Counted by the overriding refresh(); JUnit makes a new instance for each test, so each test
     * starts from zero.
     */
    private int refreshes;

    @Test
    public void zoomIsLogLinearAndPanKeepsScreenSpeedWithOneRefreshPerFrame() {
        ViewUpdater counter = new ViewUpdater(view) {
            public void refresh() {
                refreshes++;
            }
        };
        // From zoom 1 to 4 toward centre (100,0): at t = 0.5 the zoom is 4^0.5 = 2. The fraction's
        // rate falls as 4^-t, that is as 1/zoom, so the centre's speed on screen stays even.
        ZoomAnimation zoom = new ZoomAnimation(view, 4, new app.geom.Point(100, 0), 300, counter);
        zoom.initAnimation();
        zoom.calcFrame(0.5);
        assertEquals(2, view.getZoom(), 1e-9);
        // the part of the way done is (1 - 4^-t) / (1 - 4^-1)
        assertEquals(100 * 2 / 3.0, view.getCenter().getX(), 1e-9);
        zoom.calcFrame(1);
        assertEquals(100, view.getCenter().getX(), 1e-9);
        // One refresh for each calcFrame call; initAnimation adds none.
        assertEquals(2, refreshes);
    }

    private void press(OverviewComponent overview, int key) {
        overview.getKeyListeners()[0].keyPressed(new KeyEvent(overview, KeyEvent.KEY_PRESSED, 0, 0, key,
                KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void overviewKeysZoomAndScrollOnlyWhenAllowed() throws Exception {
        OverviewComponent overview = new OverviewComponent(view);
        view.getCanvasComponent().setSize(200, 100);
        view.setZoom(2);
        // Without the client property set to TRUE, the key leaves the zoom unchanged.
        press(overview, KeyEvent.VK_ADD);
        assertEquals(2, view.getZoom(), 0);
        overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        press(overview, KeyEvent.VK_ADD);
        assertEquals(2.5, view.getZoom(), 1e-9);
        press(overview, KeyEvent.VK_SUBTRACT);
        assertEquals(2, view.getZoom(), 1e-9);
        press(overview, KeyEvent.VK_DOWN);
        // The scroll completes asynchronously, so the test polls for up to five seconds. The
        // target 25 is half of the 50 world units that 100 pixels show at zoom 2.
        long end = System.currentTimeMillis() + 5000;
        while (view.getCenter().getY() != 25 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(25, view.getCenter().getY(), 1e-9);
        assertEquals(0, view.getCenter().getX(), 1e-9);
    }
}
