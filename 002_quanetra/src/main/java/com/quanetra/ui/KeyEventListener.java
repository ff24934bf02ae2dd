package com.quanetra.ui;

/**
 * Key and focus callbacks that Button, Checkbox, Input and Menu implement.
 */
public interface KeyEventListener {
    
    void keyPressed(int keyCode);
    
    void keyRepeated(int keyCode);
    
    void keyReleased(int keyCode);
    
    void focus();
    
    void blur();
    
}
