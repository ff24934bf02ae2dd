package com.quanetra.ui;

import com.quanetra.BaseCanvas;
import com.quanetra.CommandListener;
import com.quanetra.Event;
import com.quanetra.Graphics;
import com.quanetra.StyleSheet;
import com.quanetra.ui.containers.Container;

/**
 * A canvas showing one root container on a background colour; key events go to the root's
 * focused widget, and fired events to the CommandListener.
 */
public class SynclastCanvas extends BaseCanvas implements UIContext {
    
    /**
     * Widgets repaint from timer threads too, and every canvas paints through one shared Graphics.
     */
    private static final Object PAINT_LOCK = new Object();
    
    private Container root;
    private int backgroundColor = Color.WHITE;
    private CommandListener commandListener;
    
    /**
     * The style sheet is applied to every widget of the tree.
     */
    public SynclastCanvas(Container root, StyleSheet style) {
        // The context is set before styling, so from here on the widgets of the tree reach this
        // canvas through getContext.
        this.root = root;
        root.setContext(this);
        root.applyStyle(style);
    }
    
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }
    
    public void add(Widget widget) {
        root.add(widget);
    }
    
    /**
     * Color.TRANSPARENT paints no background.
     */
    public void paint(Graphics graphics) {
        // The lock is held for the whole paint, because the shared Graphics' translation is
        // changed and reset in here.
        synchronized (PAINT_LOCK) {
            if (backgroundColor != Color.TRANSPARENT) {
                graphics.setColor(backgroundColor);
                graphics.fillRect(0, 0, getWidth(), getHeight());
            }
            graphics.translate(root.getX(), root.getY());
            root.paint(graphics);
            // Brings the translation back to zero whatever the tree left, not just by root's
            // offset, so the next paint from any canvas starts at the origin.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        }
    }
    
    public void setCommandListener(CommandListener commandListener) {
        this.commandListener = commandListener;
    }
    
    public boolean fireEvent(Event event) {
        // With no listener the event is dropped, and the widget sees false.
        if (commandListener == null)
            return false;
        commandListener.commandAction(event, this);
        return true;
    }
    
    public void keyPressed(int keyCode) {
        root.keyPressed(keyCode);
    }
    
    public void keyRepeated(int keyCode) {
        root.keyRepeated(keyCode);
    }
    
    public void keyReleased(int keyCode) {
        root.keyReleased(keyCode);
    }
    
    /**
     * Pointer input and show or hide notices are ignored.
     */
    public void pointerPressed(int x, int y) { }
    
    public void pointerDragged(int x, int y) { }
    
    public void pointerReleased(int x, int y) { }
    
    public void showNotify() { }
    
    public void hideNotify() { }
    
}
