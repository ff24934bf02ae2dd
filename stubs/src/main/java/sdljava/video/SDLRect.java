/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.video;

public class SDLRect {

    public int x, y, width, height;

    public SDLRect() { }

    public SDLRect(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public SDLRect(int x, int y, int width, int height) {
        this(x, y);
        this.width = width;
        this.height = height;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public String toString() {
        return "SDLRect[x=" + x + ",y=" + y + ",w=" + width + ",h=" + height + "]";
    }
}
