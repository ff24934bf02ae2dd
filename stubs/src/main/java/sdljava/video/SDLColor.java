/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.video;

/** A colour; each channel is taken as an unsigned byte, so a negative byte means 128..255. */
public class SDLColor {

    private final int r, g, b;

    public SDLColor(int r, int g, int b) {
        this.r = r & 0xFF;
        this.g = g & 0xFF;
        this.b = b & 0xFF;
    }

    public int getRed() { return r; }

    public int getGreen() { return g; }

    public int getBlue() { return b; }
}
