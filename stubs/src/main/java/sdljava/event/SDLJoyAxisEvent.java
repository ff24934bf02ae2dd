/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.event;

public class SDLJoyAxisEvent extends SDLEvent {

    private final int axis, value;

    public SDLJoyAxisEvent(int axis, int value) {
        this.axis = axis;
        this.value = value;
    }

    public int getAxis() { return axis; }

    public int getValue() { return value; }
}
