/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.x.swig;

public class SWIG_SDLVideo {

    /**
     * Sets ncolors entries of an 8-bit surface's palette from index first; answers 1, or 0 for a
     * surface that has no palette.
     */
    public static int SWIG_SDL_SetPalette(SDL_Surface surface, int flags, SDL_Color[] colors, int first, int ncolors) {
        // flags is ignored here.
        int[] rgb = new int[ncolors];
        for (int i = 0; i < ncolors; i++)
            rgb[i] = colors[i].getR() << 16 | colors[i].getG() << 8 | colors[i].getB();
        return surface.getSurface().setPaletteEntries(first, rgb) ? 1 : 0;
    }
}
