/*
 * Starts TestMain and pushes key presses onto the SDL queue, then pumps the app's events. It then
 * reads the chat screen's private fields by reflection. The check is that sending copies the input
 * into the chat window label and empties the input.
 */
package com.quanetra.test;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.x.swig.SDLKeyValues;
import sdljava.x.swig.SDLPressedState;

public class ChatTest {

    /**
     * Reads a private field declared in the given class, which may be a superclass of the object's
     * own class.
     */
    private static Object field(Object of, Class in, String name) throws Exception {
        Field f = in.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    /**
     * Queues a press and its release for one key.
     */
    private static void click(SDLKeyValues key) {
        SDLEvent.pushEvent(new SDLKeyboardEvent(key.swigValue(), SDLPressedState.PRESSED));
        SDLEvent.pushEvent(new SDLKeyboardEvent(key.swigValue(), SDLPressedState.RELEASED));
    }

    @Test
    public void sendAppendsTheInputToTheChatWindowAndClearsIt() throws Exception {
        TestMain main = new TestMain();
        main.startApp();
        // focus starts on the close button: Down to the input, Down to Send, x fires
        click(SDLKeyValues.SDLK_DOWN);
        click(SDLKeyValues.SDLK_DOWN);
        click(SDLKeyValues.SDLK_x);
        // Six rounds of event handling for the six queued key events.
        for (int i = 0; i < 6; i++)
            main.events();

        ScreenChat chat = (ScreenChat) BaseScreen.getInstanceOf(ScreenChat.myName);
        Object window = field(chat, ScreenChat.class, "labelChatWindow");
        char[] text = (char[]) field(window, com.quanetra.ui.Label.class, "text");
        // The window gains a header line and the message, each ending in '\n'.
        assertEquals("*1*demo says:\nTest Test\n", new String(text));
        assertEquals("", ((com.quanetra.ui.Input) field(chat, ScreenChat.class, "chatMessage")).getString());
    }
}
