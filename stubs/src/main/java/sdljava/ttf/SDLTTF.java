/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.ttf;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;

import sdljava.SDLException;

public class SDLTTF {

    private static boolean initialized;

    /**
     * Only sets a flag; SDL_ttf starts FreeType.
     */
    public static void init() throws SDLException {
        initialized = true;
    }

    public static void quit() {
        initialized = false;
    }

    /** The TrueType file at path, at size pixels. */
    public static SDLTrueTypeFont openFont(String path, int size) throws SDLException {
        if (!initialized) throw new SDLException("Library not initialized");
        try {
            return new SDLTrueTypeFont(Font.createFont(Font.TRUETYPE_FONT, new File(path)), size);
        } catch (IOException | FontFormatException e) {
            throw new SDLException("Couldn't open font " + path + ": " + e.getMessage());
        }
    }
}
