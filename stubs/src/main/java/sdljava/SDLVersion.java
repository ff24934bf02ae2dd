/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava;

public class SDLVersion {

    private final int major, minor, patch;

    SDLVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public int getMajor() { return major; }

    public int getMinor() { return minor; }

    public int getPatch() { return patch; }
}
