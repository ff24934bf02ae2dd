/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.video;

/** Bits per pixel and channel masks; an 8-bit format has a palette instead of masks. */
public class SDLPixelFormat {

    private final int bitsPerPixel;
    private final long rMask, gMask, bMask, aMask;

    SDLPixelFormat(int bitsPerPixel, long rMask, long gMask, long bMask, long aMask) {
        if (bitsPerPixel > 8 && (rMask | gMask | bMask) == 0) {
            // no masks given: SDL's defaults, 5-6-5 at 16 bits, 8-8-8 above
            rMask = bitsPerPixel == 16 ? 0xF800 : 0xFF0000;
            gMask = bitsPerPixel == 16 ? 0x07E0 : 0x00FF00;
            bMask = bitsPerPixel == 16 ? 0x001F : 0x0000FF;
        }
        this.bitsPerPixel = bitsPerPixel;
        this.rMask = rMask;
        this.gMask = gMask;
        this.bMask = bMask;
        this.aMask = aMask;
    }

    public int getBitsPerPixel() { return bitsPerPixel; }

    public long getRMask() { return rMask; }

    public long getGMask() { return gMask; }

    public long getBMask() { return bMask; }

    public long getAMask() { return aMask; }

    /** The 0..255 value of the channel that mask selects in pixel; 255 for a missing alpha. */
    static int channel(int pixel, long mask, int missing) {
        int m = (int) mask;
        if (m == 0) return missing;
        int shift = Integer.numberOfTrailingZeros(m);
        int max = m >>> shift;
        return ((pixel & m) >>> shift) * 255 / max;
    }

    /** The 0..255 value c placed in the channel that mask selects. */
    static int place(int c, long mask) {
        int m = (int) mask;
        if (m == 0) return 0;
        int shift = Integer.numberOfTrailingZeros(m);
        int max = m >>> shift;
        return ((c * max + 127) / 255) << shift;
    }

    int toArgb(int pixel) {
        return channel(pixel, aMask, 255) << 24 | channel(pixel, rMask, 0) << 16
                | channel(pixel, gMask, 0) << 8 | channel(pixel, bMask, 0);
    }

    int toPixel(int argb) {
        return place(argb >>> 24, aMask) | place(argb >> 16 & 0xFF, rMask)
                | place(argb >> 8 & 0xFF, gMask) | place(argb & 0xFF, bMask);
    }

    public String toString() {
        return bitsPerPixel + " bpp, masks " + Long.toHexString(rMask) + "/" + Long.toHexString(gMask)
                + "/" + Long.toHexString(bMask) + "/" + Long.toHexString(aMask);
    }
}
