/*
 * Callbacks for pointer press, drag and release at x, y, each returning a boolean.
 */
package com.quanetra.ui;

public interface PointerEventListener {
    
    boolean pointerPressed(int x, int y);
    
    boolean pointerDragged(int x, int y);
    
    boolean pointerReleased(int x, int y);
    
}
