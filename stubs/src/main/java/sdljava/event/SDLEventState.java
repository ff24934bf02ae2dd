/* Stand-in for the sdljava binding: written for this project on the JDK alone. */
package sdljava.event;

public enum SDLEventState { QUERY, IGNORE, ENABLE }
