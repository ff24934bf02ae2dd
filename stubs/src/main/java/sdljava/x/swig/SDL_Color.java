/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.x.swig;

/** A palette entry; each channel is taken as an unsigned byte. */
public class SDL_Color {

    private short r, g, b;

    public void setR(short r) { this.r = (short) (r & 0xFF); }

    public void setG(short g) { this.g = (short) (g & 0xFF); }

    public void setB(short b) { this.b = (short) (b & 0xFF); }

    public short getR() { return r; }

    public short getG() { return g; }

    public short getB() { return b; }
}
