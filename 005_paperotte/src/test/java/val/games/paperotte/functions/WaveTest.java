/*
 * Checks where each path function says a duck is still on screen and how far one step moves it.
 * Every wave stays until x reaches 320, whatever y is, and the death sequence also leaves at y
 * 240.
 */
package val.games.paperotte.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WaveTest {

    @Test
    public void wavesLeaveAtTheRightEdgeOnly() {
        Function[] waves = { new SinWave(), new CosWave(), new SinCosWave(), new QuadWave() };
        for (Function wave : waves) {
            assertTrue(wave.willAppearOnScreen(319, 500, 0));
            assertTrue(wave.willAppearOnScreen(-1000, -1000, 0));
            assertFalse(wave.willAppearOnScreen(320, 100, 0));
            // Each wave's x step is the third argument: 10 + 3.
            assertEquals(13, wave.calculateNextX(10, 0, 3));
        }
    }

    @Test
    public void aDeadDuckFallsAndLeavesAtTheRightOrBottomEdge() {
        Function death = new SequenzaDiMorte();
        assertTrue(death.willAppearOnScreen(319, 239, 0));
        assertFalse(death.willAppearOnScreen(320, 0, 0));
        assertFalse(death.willAppearOnScreen(0, 240, 0));
        assertEquals(12, death.calculateNextX(10, 50, 9));
        assertEquals(60, death.calculateNextY(10, 50, 9));
    }
}
