/*
 * Runs JamTest's loop against queued clicks and checks the device's printed log. The log must show
 * that the earlier keys reached the device and that the start key ended the loop; standard output
 * goes to a buffer only while the loop runs.
 */
package val.jamtest;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.x.swig.SDLKeyValues;
import sdljava.x.swig.SDLPressedState;
import val.gp2x.GP2x;

public class JamTestTest {

    /**
     * A press then a release, so each call is one whole click.
     */
    static void click(SDLKeyValues key) {
        SDLEvent.pushEvent(new SDLKeyboardEvent(key.swigValue(), SDLPressedState.PRESSED));
        SDLEvent.pushEvent(new SDLKeyboardEvent(key.swigValue(), SDLPressedState.RELEASED));
    }

    @Test(timeout = 20000)
    public void keysReachTheDeviceAndStartEndsTheLoop() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line is already in the buffer when it is read.
        System.setOut(new PrintStream(captured, true));
        try {
            JamTest jam = new JamTest(new GP2x());
            click(SDLKeyValues.SDLK_l);
            click(SDLKeyValues.SDLK_PAGEUP);
            click(SDLKeyValues.SDLK_y);
            click(SDLKeyValues.SDLK_RETURN);
            jam.mainGameLoop();
        } finally {
            System.setOut(out);
        }
        String log = captured.toString();
        assertTrue(log, log.contains("VMGp2xStub: gpioControl: command 2"));
        assertTrue(log, log.contains("VMGp2xStub: cpuClockControl: set clock to 60"));
        assertTrue(log, log.contains("VMGp2xStub: sFont_WriteCenter(210, Battery is at 6"));
    }
}
