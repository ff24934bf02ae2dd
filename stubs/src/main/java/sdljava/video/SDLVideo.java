/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.video;

import java.awt.GraphicsEnvironment;
import sdljava.SDLException;
import sdljava.image.SDLImage;

/** Where a display exists, the video mode opens a window that shows the screen surface. */
public class SDLVideo {

    public static final long SDL_SWSURFACE = 0x00000000L;
    public static final long SDL_HWSURFACE = 0x00000001L;

    private static SDLSurface screen;
    private static ScreenWindow window;

    public static synchronized SDLSurface setVideoMode(int width, int height, int bpp, long flags) throws SDLException {
        // A bpp of 0 gives a 0-bit format here; SDL uses the display's depth.
        screen = new SDLSurface(width, height, new SDLPixelFormat(bpp, 0, 0, 0, 0));
        if (window == null && !GraphicsEnvironment.isHeadless()) window = new ScreenWindow(width, height);
        return screen;
    }

    static SDLSurface getVideoSurface() {
        return screen;
    }

    static void show(SDLSurface surface) {
        if (window != null) window.show(surface);
    }

    /** Closes the window, if one is open. */
    public static synchronized void closeScreen() {
        if (window != null) window.dispose();
        window = null;
    }

    public static SDLSurface createRGBSurface(long flags, int width, int height, int bpp,
            long rMask, long gMask, long bMask, long aMask) throws SDLException {
        if (width < 0 || height < 0) throw new SDLException("Invalid surface size " + width + "x" + height);
        return new SDLSurface(width, height, new SDLPixelFormat(bpp, rMask, gMask, bMask, aMask));
    }

    public static SDLSurface loadBMP(String file) throws SDLException {
        return SDLImage.load(file);
    }
}
