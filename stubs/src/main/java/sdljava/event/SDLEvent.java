/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.event;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The event queue: the window's key listener and tests add to it, GP2x polls it. */
public class SDLEvent {

    private static final ConcurrentLinkedQueue<SDLEvent> QUEUE = new ConcurrentLinkedQueue<SDLEvent>();
    private static SDLEventState joystickState = SDLEventState.IGNORE;

    protected SDLEvent() { }

    /** The next queued event, or null when there is none. */
    public static SDLEvent pollEvent() {
        // Nothing is pumped from the system: only events pushed here come back.
        return QUEUE.poll();
    }

    public static void pushEvent(SDLEvent event) {
        QUEUE.add(event);
    }

    public static SDLEventState joystickEventState(SDLEventState state) {
        if (state != SDLEventState.QUERY) joystickState = state;
        return joystickState;
    }
}
