/*
 * Callback that receives a Command along with the BaseCanvas it came from.
 */
package com.quanetra;

public interface CommandListener {

    public void commandAction(Command action, BaseCanvas source);

}
