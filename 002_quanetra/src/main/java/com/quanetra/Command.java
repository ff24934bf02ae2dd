/*
 * Wraps an integer command type; SELECT_COMMAND is built with the ACTION type, 61440.
 */
package com.quanetra;

public class Command {

    public static final Command SELECT_COMMAND = new Command(Command.ACTION);
    public static final int ACTION= 61440;

    private int type=ACTION;

    public Command( int type ) {
	this.type=type;
    } 

    public int getCommandType() {
	return type;
    }
}
