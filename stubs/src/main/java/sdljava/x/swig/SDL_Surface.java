/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.x.swig;

import java.util.concurrent.atomic.AtomicLong;

import sdljava.video.SDLSurface;

/** The handle of an SDLSurface, standing where the C surface stood. */
public class SDL_Surface {

    private static final AtomicLong HANDLES = new AtomicLong();

    private final long handle = HANDLES.incrementAndGet();
    private final SDLSurface surface;

    public SDL_Surface(SDLSurface surface) {
        this.surface = surface;
    }

    SDLSurface getSurface() {
        return surface;
    }

    /** A number that names the surface, 0 for none. */
    public static long getCPtr(SDL_Surface s) {
        // A counter, not a C address.
        return s == null ? 0 : s.handle;
    }
}
