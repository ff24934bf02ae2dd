/*
 * Turns key codes into edits for an InputHandler and keeps a static registry of adapters by name.
 * A name resolves to the registered instance, then to an "Input-" property, then to a built-in
 * default. A description has the form "title,class,configuration": the class is created
 * reflectively, and the rest of the description is passed to configure. The base adapter maps
 * printable ASCII codes to characters, maps other codes to game actions and treats CLEAR as
 * backspace.
 */
package com.quanetra.ui;

import com.quanetra.BaseCanvas;
import com.quanetra.SynclastManager;

import java.util.Hashtable;

public class InputAdapter {
    
    private static Hashtable NAMED_ADAPTERS = new Hashtable();
    private static Hashtable DEFAULTS = new Hashtable();
    
    static {
        // The configuration part is empty, so configure finds no comma and CLEAR and SHIFT keep
        // their defaults.
        DEFAULTS.put("Numeric", "123,com.quanetra.ui.InputAdapter,");
        DEFAULTS.put("Tap-Upper", "ABC,com.quanetra.ui.TapInputAdapter,/@0,.\\,?!1\'-_():;&%*#+<=>\\\"$,ABC2,DEF3,GHI4,JKL5,MNO6,PQRS7,TUV8,WXYZ9");
        DEFAULTS.put("Tap-Lower", "abc,com.quanetra.ui.TapInputAdapter,/@0,.\\,?!1\'-_():;&%*#+<=>\\\"$,abc2,def3,ghi4,jkl5,mno6,pqrs7,tuv8,wxyz9");
    }
    
    /**
     * Replaces any earlier adapter of that name. The same instance is then shared by every input
     * that resolves the name.
     */
    public static synchronized void registerInstance(String name, InputAdapter adapter) {
        NAMED_ADAPTERS.put(name, adapter);
    }
    
    /**
     * Only successful results are cached. When creation fails, the stack trace is printed and null
     * is returned, so the next call tries again.
     */
    public static synchronized InputAdapter getNamedInstance(String name) {
        InputAdapter adapter = (InputAdapter)NAMED_ADAPTERS.get(name);
        if (adapter == null) {
            String description = SynclastManager.getProperty("Input-"+name);
            if (description == null)
                description = (String)DEFAULTS.get(name);
            if (description != null) {
                int index = description.indexOf(',');
                // For "123,com.quanetra.ui.InputAdapter," the title is "123", the class is the
                // text between the first and second comma, and the configuration after index2 is
                // empty.
                String title = description.substring(0, index++);
                int index2 = description.indexOf(',', index);
                String clas = description.substring(index, index2++);
                try {
                    adapter = (InputAdapter)Class.forName(clas).newInstance();
                    adapter.setTitle(title);
                    adapter.configure(description.substring(index2));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (adapter != null)
                NAMED_ADAPTERS.put(name, adapter);
        }
        return adapter;
    }
    
    protected int CLEAR = -8;
    protected int SHIFT = 42;
    
    protected InputHandler handler;
    protected String title;
    
    public InputAdapter() {}
    
    /**
     * Expects two integers, "clear,shift". With no comma, both fields stay as they are. A
     * non-numeric part throws NumberFormatException, which getNamedInstance catches.
     */
    public void configure(String configuration) {
        int comma = configuration.indexOf(',');
        if (comma != -1) {
            CLEAR = Integer.parseInt(configuration.substring(0, comma));
            SHIFT = Integer.parseInt(configuration.substring(comma + 1));
        }
    }
    
    public void setHandler(InputHandler handler) {
        this.handler = handler;
    }
    
    public void keyPressed(int keyCode) {
        // CLEAR is tested first, so a CLEAR code inside the printable range deletes instead of
        // inserting.
        if (keyCode == CLEAR)
            handler.backspace();
        else if (keyCode < 32 || keyCode > 126) switch (handler.getContext().getGameAction(keyCode)) {
            case BaseCanvas.UP:
                handler.passFocus(-1);
                return;
            case BaseCanvas.LEFT:
                handler.moveCursor(-1);
                return;
            case BaseCanvas.FIRE:
                handler.changeMode();
                return;
            case BaseCanvas.RIGHT:
                handler.moveCursor(1);
                return;
            case BaseCanvas.DOWN:
                handler.passFocus(1);
                return;
        } else
            handler.addCharacter((char)keyCode);
    }
    
    public void keyReleased(int keyCode) { }
    
    public void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public InputHandler getHandler() {
        return handler;
    }
    
}
