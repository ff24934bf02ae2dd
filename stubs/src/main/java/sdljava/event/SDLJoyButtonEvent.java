/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.event;

import sdljava.x.swig.SDLPressedState;

public class SDLJoyButtonEvent extends SDLEvent {

    private final int button;
    private final SDLPressedState state;

    public SDLJoyButtonEvent(int button, SDLPressedState state) {
        this.button = button;
        this.state = state;
    }

    public int getButton() { return button; }

    public SDLPressedState getState() { return state; }
}
