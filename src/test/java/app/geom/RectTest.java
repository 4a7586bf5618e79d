package app.geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RectTest {

    @Test
    public void overlapAndContainment() {
        Rect r = new Rect(0, 0, 10, 10);
        assertTrue(r.intersects(new Rect(9, 9, 5, 5)));
        assertFalse(Rect.intersects(r, new Rect(10, 0, 5, 5)));
        assertTrue(r.contains(new Rect(0, 0, 10, 10)));
        assertFalse(r.contains(new Rect(1, 1, 10, 1)));
        assertEquals(0, r.getLocation().getX(), 0);
        assertEquals(0, r.getLocation().getY(), 0);
    }
}
