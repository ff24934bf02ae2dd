/*
 * Drives one shared GP2x through SDL's event queue and checks the button slots it keeps. The key
 * and send helpers push a single event and return getJoyButtonChanges, which the tests expect to
 * be true when a slot changed. The tests then read isButtonPressed and isButtonClicked. They
 * expect a press to set the held state and a release to clear it and leave a click, which is
 * consumed when read. Because the GP2x outlives each test, clear runs first and empties both the
 * queue and the slots.
 */
package val.gp2x;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sdljava.event.SDLEvent;
import sdljava.event.SDLJoyAxisEvent;
import sdljava.event.SDLJoyButtonEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.x.swig.SDLKeyValues;
import sdljava.x.swig.SDLPressedState;

public class GP2xTest {

    /**
     * Created once for the class, so button state would carry from one test to the next without
     * clear.
     */
    private static GP2x gp2x;

    @BeforeClass
    public static void open() throws Exception {
        gp2x = new GP2x();
    }

    @Before
    public void clear() {
        // Drops any events an earlier test left queued, so the next getJoyButtonChanges sees only
        // this test's event.
        while (SDLEvent.pollEvent() != null) { }
        gp2x.resetButtons();
    }

    /**
     * Pushes a keyboard event built from the key's SDL code and reports whether the GP2x saw a
     * slot change.
     */
    private static boolean key(SDLKeyValues k, SDLPressedState state) throws Exception {
        SDLEvent.pushEvent(new SDLKeyboardEvent(k.swigValue(), state));
        return gp2x.getJoyButtonChanges();
    }

    private static boolean send(SDLEvent event) throws Exception {
        SDLEvent.pushEvent(event);
        return gp2x.getJoyButtonChanges();
    }

    @Test
    public void keysGoToTheirSlotsAndAReleaseIsOneClick() throws Exception {
        // Parallel to slots below: keys[i] is expected to land in slots[i], so RETURN is START,
        // BACKSPACE is SELECT and PAGEDOWN is VOL_DOWN.
        SDLKeyValues[] keys = { SDLKeyValues.SDLK_UP, SDLKeyValues.SDLK_DOWN, SDLKeyValues.SDLK_LEFT,
            SDLKeyValues.SDLK_RIGHT, SDLKeyValues.SDLK_a, SDLKeyValues.SDLK_b, SDLKeyValues.SDLK_x,
            SDLKeyValues.SDLK_y, SDLKeyValues.SDLK_RETURN, SDLKeyValues.SDLK_BACKSPACE,
            SDLKeyValues.SDLK_l, SDLKeyValues.SDLK_r, SDLKeyValues.SDLK_PAGEDOWN, SDLKeyValues.SDLK_PAGEUP };
        int[] slots = { GP2x.VK_UP, GP2x.VK_DOWN, GP2x.VK_LEFT, GP2x.VK_RIGHT, GP2x.VK_FA, GP2x.VK_FB,
            GP2x.VK_FX, GP2x.VK_FY, GP2x.VK_START, GP2x.VK_SELECT, GP2x.VK_FL, GP2x.VK_FR,
            GP2x.VK_VOL_DOWN, GP2x.VK_VOL_UP };
        for (int i = 0; i < keys.length; i++) {
            assertTrue(key(keys[i], SDLPressedState.PRESSED));
            assertTrue(gp2x.isButtonPressed(slots[i]));
            // While the key is held there is no click yet; the click appears only on release.
            assertFalse(gp2x.isButtonClicked(slots[i]));
            assertTrue(key(keys[i], SDLPressedState.RELEASED));
            assertFalse(gp2x.isButtonPressed(slots[i]));
            assertTrue(gp2x.isButtonClicked(slots[i]));
            // Reading a click clears it, so a second read of the same slot is false.
            assertFalse("a click is read once", gp2x.isButtonClicked(slots[i]));
        }
    }

    @Test
    public void aPressClearsAPendingClick() throws Exception {
        // The release leaves a click on VK_FA, and the second press is expected to drop it again.
        key(SDLKeyValues.SDLK_a, SDLPressedState.PRESSED);
        key(SDLKeyValues.SDLK_a, SDLPressedState.RELEASED);
        key(SDLKeyValues.SDLK_a, SDLPressedState.PRESSED);
        assertFalse(gp2x.isButtonClicked(GP2x.VK_FA));
        assertTrue(gp2x.isButtonPressed(GP2x.VK_FA));
    }

    @Test
    public void anUnmappedKeyOrNoEventChangesNothing() throws Exception {
        assertFalse(gp2x.getJoyButtonChanges());
        // 'q' has no slot: no change is reported and, checked over every slot index, nothing is
        // held.
        SDLEvent.pushEvent(new SDLKeyboardEvent('q', SDLPressedState.PRESSED));
        assertFalse(gp2x.getJoyButtonChanges());
        for (int i = 0; i < GP2x.JoyButtons.length; i++)
            assertFalse(gp2x.isButtonPressed(i));
    }

    @Test
    public void joystickButtonsUseTheirNumberAsSlot() throws Exception {
        // A joystick button's number is used directly as the slot index, so sending VK_FY as the
        // button presses VK_FY.
        assertTrue(send(new SDLJoyButtonEvent(GP2x.VK_FY, SDLPressedState.PRESSED)));
        assertTrue(gp2x.isButtonPressed(GP2x.VK_FY));
        assertTrue(send(new SDLJoyButtonEvent(GP2x.VK_FY, SDLPressedState.RELEASED)));
        assertFalse(gp2x.isButtonPressed(GP2x.VK_FY));
        assertTrue(gp2x.isButtonClicked(GP2x.VK_FY));
    }

    @Test
    public void axesPressBeyond32000AndClickOnTheReturnToCentre() throws Exception {
        // The threshold is strict. At -32000 the call still returns true, but UP stays unpressed;
        // -32001 is the first value that presses it.
        assertTrue(send(new SDLJoyAxisEvent(1, -32000)));
        assertFalse("32000 is not beyond", gp2x.isButtonPressed(GP2x.VK_UP));
        send(new SDLJoyAxisEvent(1, -32001));
        assertTrue(gp2x.isButtonPressed(GP2x.VK_UP));
        // Swinging straight from UP to DOWN adds DOWN without releasing UP. Only the return to 0
        // releases both, leaving a click on each.
        send(new SDLJoyAxisEvent(1, 32001));
        assertTrue(gp2x.isButtonPressed(GP2x.VK_DOWN));
        assertTrue("UP to DOWN leaves UP held", gp2x.isButtonPressed(GP2x.VK_UP));
        send(new SDLJoyAxisEvent(1, 0));
        assertFalse(gp2x.isButtonPressed(GP2x.VK_UP));
        assertFalse(gp2x.isButtonPressed(GP2x.VK_DOWN));
        assertTrue(gp2x.isButtonClicked(GP2x.VK_UP));
        assertTrue(gp2x.isButtonClicked(GP2x.VK_DOWN));

        // Axis 0 at its minimum -32768 presses LEFT.
        send(new SDLJoyAxisEvent(0, -32768));
        assertTrue(gp2x.isButtonPressed(GP2x.VK_LEFT));
        // Axis 2 centred releases LEFT, so any axis other than 1 counts as the horizontal one.
        send(new SDLJoyAxisEvent(2, 0));
        assertTrue("any axis but 1 is horizontal", gp2x.isButtonClicked(GP2x.VK_LEFT));
        send(new SDLJoyAxisEvent(0, 32767));
        assertTrue(gp2x.isButtonPressed(GP2x.VK_RIGHT));
        // 100 lies within ±32000, so it counts as centred and releases RIGHT.
        send(new SDLJoyAxisEvent(0, 100));
        assertTrue(gp2x.isButtonClicked(GP2x.VK_RIGHT));
        // LEFT's click was already read above, so none is pending here.
        assertFalse(gp2x.isButtonClicked(GP2x.VK_LEFT));
    }

    @Test
    public void resetButtonsClearsPressesAndClicks() throws Exception {
        key(SDLKeyValues.SDLK_b, SDLPressedState.PRESSED);
        // Whatever this lone release leaves behind, resetButtons must clear it as well as B's held
        // state.
        key(SDLKeyValues.SDLK_x, SDLPressedState.RELEASED);
        gp2x.resetButtons();
        assertFalse(gp2x.isButtonPressed(GP2x.VK_FB));
        assertFalse(gp2x.isButtonClicked(GP2x.VK_FX));
    }
}
