/*
 * Operations an input adapter calls on the field it edits: text edits, cursor moves, focus
 * passing, mode switching and context access. Input implements them.
 */
package com.quanetra.ui;

public interface InputHandler {
    
    void backspace();
    
    void addCharacter(char c);
    
    void setString(String s);
    
    void moveCursor(int direction);
    
    void passFocus(int direction);
    
    void blur();
    
    boolean changeMode();
    
    UIContext getContext();
    
    String getString();
    
    int getMaxSize();
    
}
