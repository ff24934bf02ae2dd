/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.video;

import java.awt.image.BufferedImage;

import sdljava.SDLException;
import sdljava.x.swig.SDL_Surface;

/**
 * A block of pixels in a pixel format. Each pixel is held as its value in that format; an 8-bit
 * surface holds palette indexes, and its palette is black until set.
 */
public class SDLSurface {

    /** setColorKey's flag bit that turns the colour key on. */
    public static final long SDL_SRCCOLORKEY = 4096L;

    private final int width, height;
    private final SDLPixelFormat format;
    private final int[] pixels;
    private final int[] palette;
    private long colorKeyFlags, colorKey;
    private SDL_Surface swig;

    SDLSurface(int width, int height, SDLPixelFormat format) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.pixels = new int[Math.max(width, 0) * Math.max(height, 0)];
        this.palette = format.getBitsPerPixel() == 8 ? new int[256] : null;
    }

    /** A surface holding an image's pixels: 32-bit with alpha where the image has alpha, else 24-bit. */
    public SDLSurface(BufferedImage image) {
        this(image.getWidth(), image.getHeight(), image.getColorModel().hasAlpha()
                ? new SDLPixelFormat(32, 0xFF0000, 0xFF00, 0xFF, 0xFF000000L)
                : new SDLPixelFormat(24, 0xFF0000, 0xFF00, 0xFF, 0));
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                pixels[y * width + x] = format.toPixel(image.getRGB(x, y));
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public SDLPixelFormat getFormat() { return format; }

    public SDLRect getClipRect() {
        return new SDLRect(0, 0, width, height);
    }

    public SDL_Surface getSwigSurface() {
        if (swig == null) swig = new SDL_Surface(this);
        return swig;
    }

    /** The colour of a pixel value as 0xAARRGGBB. */
    int argb(int pixel) {
        return palette != null ? 0xFF000000 | palette[pixel & 0xFF] : format.toArgb(pixel);
    }

    /** The pixel value of a colour: the nearest palette entry on an 8-bit surface. */
    int pixel(int argb) {
        if (palette == null) return format.toPixel(argb);
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < palette.length; i++) {
            int dr = (palette[i] >> 16 & 0xFF) - (argb >> 16 & 0xFF);
            int dg = (palette[i] >> 8 & 0xFF) - (argb >> 8 & 0xFF);
            int db = (palette[i] & 0xFF) - (argb & 0xFF);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /** The colour at x, y as 0xAARRGGBB. */
    int getRGB(int x, int y) {
        return argb(pixels[y * width + x]);
    }

    /** Sets palette entries (0xRRGGBB) from index first; false for a surface without a palette. */
    public boolean setPaletteEntries(int first, int[] rgb) {
        if (palette == null) return false;
        for (int i = 0; i < rgb.length && first + i < palette.length; i++)
            palette[first + i] = rgb[i] & 0xFFFFFF;
        return true;
    }

    /** Each channel is taken & 0xFF. */
    public long mapRGB(int r, int g, int b) {
        return pixel(0xFF000000 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF)) & 0xFFFFFFFFL;
    }

    public void setColorKey(long flags, long key) throws SDLException {
        colorKeyFlags = flags;
        colorKey = key;
    }

    public void fillRect(long color) throws SDLException {
        fillRect(null, color);
    }

    public void fillRect(SDLRect rect, long color) throws SDLException {
        int x0 = rect == null ? 0 : Math.max(rect.x, 0);
        int y0 = rect == null ? 0 : Math.max(rect.y, 0);
        int x1 = rect == null ? width : Math.min(rect.x + rect.width, width);
        int y1 = rect == null ? height : Math.min(rect.y + rect.height, height);
        int value = palette != null ? (int) color & 0xFF : (int) color;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++)
                pixels[y * width + x] = value;
    }

    /** Sets one pixel, clipped to the surface. */
    public void putPixel(int x, int y, long color) {
        if (x >= 0 && y >= 0 && x < width && y < height)
            pixels[y * width + x] = palette != null ? (int) color & 0xFF : (int) color;
    }

    public void blitSurface(SDLSurface dst) throws SDLException {
        blitSurface(null, dst, null);
    }

    public void blitSurface(SDLSurface dst, SDLRect dstRect) throws SDLException {
        blitSurface(null, dst, dstRect);
    }

    /**
     * Copies the source rect (the whole surface for null) to the dest rect's x, y (0, 0 for null),
     * clipped to both surfaces. Pixels of the colour key and fully transparent ones are skipped,
     * partly transparent ones blended.
     */
    public void blitSurface(SDLRect srcRect, SDLSurface dst, SDLRect dstRect) throws SDLException {
        // dstRect is left as passed; SDL_BlitSurface writes the clipped rectangle back into it.
        int sx = srcRect == null ? 0 : srcRect.x, sy = srcRect == null ? 0 : srcRect.y;
        int w = srcRect == null ? width : srcRect.width, h = srcRect == null ? height : srcRect.height;
        int dx = dstRect == null ? 0 : dstRect.x, dy = dstRect == null ? 0 : dstRect.y;
        boolean keyed = (colorKeyFlags & SDL_SRCCOLORKEY) != 0;
        for (int j = 0; j < h; j++) {
            int py = sy + j, ty = dy + j;
            if (py < 0 || py >= height || ty < 0 || ty >= dst.height) continue;
            for (int i = 0; i < w; i++) {
                int px = sx + i, tx = dx + i;
                if (px < 0 || px >= width || tx < 0 || tx >= dst.width) continue;
                int value = pixels[py * width + px];
                if (keyed && value == (int) colorKey) continue;
                int c = argb(value), a = c >>> 24;
                if (a == 0) continue;
                int at = ty * dst.width + tx;
                if (a < 255) c = blend(c, dst.argb(dst.pixels[at]), a);
                dst.pixels[at] = dst.pixel(c | 0xFF000000);
            }
        }
    }

    private static int blend(int src, int dst, int a) {
        int r = ((src >> 16 & 0xFF) * a + (dst >> 16 & 0xFF) * (255 - a)) / 255;
        int g = ((src >> 8 & 0xFF) * a + (dst >> 8 & 0xFF) * (255 - a)) / 255;
        int b = ((src & 0xFF) * a + (dst & 0xFF) * (255 - a)) / 255;
        return r << 16 | g << 8 | b;
    }

    /** A copy in the screen's pixel format; a colour key goes along. */
    public SDLSurface displayFormat() throws SDLException {
        SDLSurface screen = SDLVideo.getVideoSurface();
        if (screen == null) throw new SDLException("No video mode has been set");
        SDLSurface copy = new SDLSurface(width, height, screen.format);
        for (int i = 0; i < pixels.length; i++)
            copy.pixels[i] = copy.pixel(argb(pixels[i]));
        copy.colorKeyFlags = colorKeyFlags;
        copy.colorKey = copy.pixel(argb((int) colorKey));
        return copy;
    }

    /** Shows the screen surface in its window; a flip of any other surface changes nothing. */
    public void flip() throws SDLException {
        if (this == SDLVideo.getVideoSurface()) SDLVideo.show(this);
    }

    /** The garbage collector takes the pixels back. */
    public void freeSurface() throws SDLException { }

    public String toString() {
        return "SDLSurface[" + width + "x" + height + ", " + format + "]";
    }
}
