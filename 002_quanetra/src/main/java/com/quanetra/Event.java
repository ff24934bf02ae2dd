/*
 * A Command that also records a source object; getSource returns it, or null for plain Commands.
 */
package com.quanetra;

public class Event extends Command {

    private Object source;

    public Event( Object source, Command command ) {
	super(command.getCommandType());
	this.source=source;
    } 

    public static Object getSource(Command command) {
	if (command instanceof Event)
	    return ((Event)command).source;
	else return null;
    }

}
