/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.x.swig;

/** The keys GP2x reads, with SDL 1.2's key numbers. */
public enum SDLKeyValues {
    SDLK_BACKSPACE(8), SDLK_RETURN(13), SDLK_a(97), SDLK_b(98), SDLK_l(108), SDLK_r(114),
    SDLK_x(120), SDLK_y(121), SDLK_UP(273), SDLK_DOWN(274), SDLK_RIGHT(275), SDLK_LEFT(276),
    SDLK_PAGEUP(280), SDLK_PAGEDOWN(281);

    private final int value;

    SDLKeyValues(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    /** The key of that number, or null for a key this table doesn't hold. */
    public static SDLKeyValues swigToEnum(int value) {
        for (SDLKeyValues k : values())
            if (k.value == value) return k;
        // Null here; SWIG's swigToEnum throws IllegalArgumentException.
        return null;
    }
}
