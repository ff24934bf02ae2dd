/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljavax.gfx;

import sdljava.video.SDLSurface;

/** One-pixel outlines and lines; the colour is a pixel value of the surface (a mapRGB result). */
public class SDLGfx {

    public static int rectangleColor(SDLSurface dst, int x1, int y1, int x2, int y2, long color) {
        lineColor(dst, x1, y1, x2, y1, color);
        lineColor(dst, x1, y2, x2, y2, color);
        lineColor(dst, x1, y1, x1, y2, color);
        lineColor(dst, x2, y1, x2, y2, color);
        return 0;
    }

    /** Bresenham's line from x1, y1 to x2, y2, both ends included. */
    public static int lineColor(SDLSurface dst, int x1, int y1, int x2, int y2, long color) {
        // SDL_gfx takes 0xRRGGBBAA; this stub writes the pixel value.
        int dx = Math.abs(x2 - x1), dy = -Math.abs(y2 - y1);
        int sx = x1 < x2 ? 1 : -1, sy = y1 < y2 ? 1 : -1, err = dx + dy;
        while (true) {
            dst.putPixel(x1, y1, color);
            if (x1 == x2 && y1 == y2) return 0;
            int e2 = 2 * err;
            if (e2 >= dy) { err += dy; x1 += sx; }
            if (e2 <= dx) { err += dx; y1 += sy; }
        }
    }
}
