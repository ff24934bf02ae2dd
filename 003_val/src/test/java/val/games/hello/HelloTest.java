/*
 * Checks that Hello's main loop returns at the first button change: three key events are queued on
 * SDLEvent's static queue before the loop runs, and the one left over shows where it stopped.
 */
package val.games.hello;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.x.swig.SDLKeyValues;
import sdljava.x.swig.SDLPressedState;
import val.gp2x.GP2x;

public class HelloTest {

    @Test(timeout = 20000)
    public void theLoopEndsAtTheFirstButtonChange() throws Exception {
        Hello hello = new Hello(new GP2x());
        // The char 'q' is widened to its int code and used as the key number.
        SDLEvent.pushEvent(new SDLKeyboardEvent('q', SDLPressedState.PRESSED));
        SDLEvent.pushEvent(new SDLKeyboardEvent(SDLKeyValues.SDLK_a.swigValue(), SDLPressedState.PRESSED));
        SDLEvent.pushEvent(new SDLKeyboardEvent(SDLKeyValues.SDLK_a.swigValue(), SDLPressedState.RELEASED));
        hello.mainGameLoop();
        // an unmapped key is no button change: the loop went on to the press, and ended there
        assertEquals(SDLPressedState.RELEASED, ((SDLKeyboardEvent) SDLEvent.pollEvent()).getState());
    }
}
