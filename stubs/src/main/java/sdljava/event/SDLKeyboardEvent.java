/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.event;

import sdljava.x.swig.SDLPressedState;

public class SDLKeyboardEvent extends SDLEvent {

    private final int sym;
    private final SDLPressedState state;

    /** @param sym an SDL 1.2 key number (see SDLKeyValues) */
    public SDLKeyboardEvent(int sym, SDLPressedState state) {
        this.sym = sym;
        this.state = state;
    }

    public int getSym() { return sym; }

    public SDLPressedState getState() { return state; }
}
