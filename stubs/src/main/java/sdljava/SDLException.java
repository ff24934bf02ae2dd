/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava;

public class SDLException extends Exception {

    public SDLException(String message) {
        super(message);
    }
}
