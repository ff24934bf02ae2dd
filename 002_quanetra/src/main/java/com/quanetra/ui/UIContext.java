package com.quanetra.ui;

import com.quanetra.Event;

/**
 * What a widget needs of the canvas it sits in; SynclastCanvas is the one.
 */
public interface UIContext {
    
    int getGameAction(int keyCode);
    
    /**
     * Widget.repaint calls this for any widget in the tree.
     */
    void repaint();
    
    /**
     * Hands a widget's event to the canvas's CommandListener; false when there is none.
     */
    boolean fireEvent(Event event);
    
}
