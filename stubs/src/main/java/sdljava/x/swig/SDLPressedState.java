/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.x.swig;

public enum SDLPressedState { RELEASED, PRESSED }
