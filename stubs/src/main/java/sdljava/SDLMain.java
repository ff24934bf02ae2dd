/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava;

import sdljava.video.SDLVideo;

public class SDLMain {

    public static final long SDL_INIT_AUDIO = 0x00000010L;
    public static final long SDL_INIT_VIDEO = 0x00000020L;
    public static final long SDL_INIT_JOYSTICK = 0x00000200L;
    public static final long SDL_INIT_NOPARACHUTE = 0x00100000L;

    /** Nothing to set up here: each part starts when it is first used. */
    public static void init(long flags) throws SDLException { }

    /** Closes the screen's window, so that the JVM can end. */
    public static void quit() {
        // Only the window closes; SDL_Quit shuts every subsystem down.
        SDLVideo.closeScreen();
    }

    /** The SDL API that this stand-in follows: 1.2. */
    public static SDLVersion getSDLVersion() {
        return new SDLVersion(1, 2, 0);
    }
}
