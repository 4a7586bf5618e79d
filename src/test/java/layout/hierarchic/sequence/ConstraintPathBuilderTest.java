/*
 * Tests the four side profiles that ConstraintPathBuilder derives from an OrientedBox, once for a
 * box turned by 45 degrees and once for an unturned box. Each profile is checked by its range on
 * one axis and by its lowest and highest value on the other.
 */
package layout.hierarchic.sequence;

import static org.junit.Assert.assertEquals;

import app.geom.OrientedBox;
import app.geom.Profile;
import org.junit.Test;

public class ConstraintPathBuilderTest {
    /**
     * H is about 7.07, half the diagonal of a square of side 10, so each corner of the turned box
     * lies H from its centre (H, 0).
     */
    private static final double H = Math.sqrt(50);

    @Test
    public void sideProfilesOfATurnedBox() {
        // a square of side 10 turned by 45 degrees: corners (0,0), (H,-H), (2H,0), (H,H)
        OrientedBox box = new OrientedBox(0, 0, 10, 10, 1, -1);
        assertProfile(ConstraintPathBuilder.buildLinearPath(box), 0, 2 * H, -H, 0);
        assertProfile(ConstraintPathBuilder.buildTopPath(box), 0, 2 * H, 0, H);
        assertProfile(ConstraintPathBuilder.buildLeftPath(box), -H, H, 0, H);
        assertProfile(ConstraintPathBuilder.buildRightPath(box), -H, H, H, 2 * H);
        // the outline is V-shaped: halfway to the top corner it lies halfway up
        Profile lower = new Profile(H / 2, H / 2 + 1, 0);
        // The lower profile spans x H/2..H/2+1 at value 0, while the outline at x H/2 is at -H/2,
        // which gives a distance of H/2.
        assertEquals(H / 2, ConstraintPathBuilder.buildLinearPath(box).distanceTo(lower), 1e-9);
    }

    @Test
    public void sideProfilesOfAnUnturnedBox() {
        // The box at (5, 30), 20 wide and 10 high, gives a linear path at 20 and a top path at 30
        // over x 5..25, and left and right paths at x 5 and 25 over y 20..30.
        OrientedBox box = new OrientedBox(5, 30, 20, 10);
        assertProfile(ConstraintPathBuilder.buildLinearPath(box), 5, 25, 20, 20);
        assertProfile(ConstraintPathBuilder.buildTopPath(box), 5, 25, 30, 30);
        assertProfile(ConstraintPathBuilder.buildLeftPath(box), 20, 30, 5, 5);
        assertProfile(ConstraintPathBuilder.buildRightPath(box), 20, 30, 25, 25);
    }

    private static void assertProfile(Profile p, double from, double to, double min, double max) {
        assertEquals(from, p.getRangeMin(), 1e-9);
        assertEquals(to, p.getRangeMax(), 1e-9);
        assertEquals(min, p.getMinValue(), 1e-9);
        assertEquals(max, p.getMaxValue(), 1e-9);
    }
}
