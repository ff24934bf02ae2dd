/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.joystick;

import sdljava.SDLException;

/** This host has no pad: there are no joysticks to open. */
public class SDLJoystick {

    private SDLJoystick() { }

    public static int numJoysticks() {
        // Always 0 here; SDL counts the joysticks attached.
        return 0;
    }

    public static SDLJoystick joystickOpen(int index) throws SDLException {
        throw new SDLException("Invalid joystick index " + index + ": " + numJoysticks() + " joysticks");
    }

    public void joystickClose() { }
}
