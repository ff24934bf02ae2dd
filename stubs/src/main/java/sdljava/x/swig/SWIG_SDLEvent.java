/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.x.swig;

public class SWIG_SDLEvent {

    private static int cursorShown = 1;

    /** 1 shows the cursor, 0 hides it, -1 only asks; answers the state before the call. */
    public static int SDL_ShowCursor(int toggle) {
        int before = cursorShown;
        // Records only; hides nothing.
        if (toggle >= 0) cursorShown = toggle;
        return before;
    }
}
