/*
 * A small square toggle that keeps a boolean and draws an X across its inner area while the value
 * is true. FIRE flips the value, repaints and raises a select event. UP and DOWN pass focus to the
 * container, and LEFT and RIGHT are ignored.
 */
package com.quanetra.ui;

import com.quanetra.BaseCanvas;
import com.quanetra.Command;
import com.quanetra.Event;
import com.quanetra.Graphics;

public class Checkbox extends ColoredWidget implements KeyEventListener {
    
  public static Class _class= new Checkbox(false).getClass();
    
    protected boolean value;
    
    public Checkbox(boolean value) {
        this.value = value;
        // A fixed 11 by 11 box, whatever the caption-free content would need.
        h = 11;
        w = 11;
    }
    
    protected void init() {
        super.init();
        set(BORDER_WIDTH, 1);
        set(BORDER_COLOR, Color.BLACK);
        set(BACKGROUND_COLOR, Color.LIGHT_GRAY);
    }
    
    public boolean isSelected() {
        return value;
    }
    
    /**
     * Thickens the border through properties directly, so the size stays the same. The total inset
     * grows by one, and the X shrinks by a pixel on each side.
     */
    public void focus() {
        properties[BORDER_WIDTH]++;
        repaint();
    }
    
    public void blur() {
        properties[BORDER_WIDTH]--;
        repaint();
    }
    
    public void keyPressed(int keyCode) {
        switch (container.getContext().getGameAction(keyCode)) {
            case BaseCanvas.UP:
                container.passFocus(-1);
                break;
            case BaseCanvas.DOWN:
                container.passFocus(1);
                break;
            case BaseCanvas.FIRE:
                // The value is flipped before the event fires, so listeners that call isSelected
                // see the new state.
                value = !value;
                repaint();
                fireEvent(new Event(this, Command.SELECT_COMMAND));
                break;
        }
    }
    
    public void paint(Graphics graphics) {
        super.paint(graphics);
        if (value) {
            // After super.paint the graphics are clipped and moved inside the inset. The clip size
            // is the inner area, so the two diagonals run corner to corner inside the border.
            graphics.drawLine(0, 0, graphics.getClipWidth() - 1, graphics.getClipHeight() - 1);
            graphics.drawLine(0, graphics.getClipHeight() - 1, graphics.getClipWidth() - 1, 0);
        }
    }
    
    public void keyRepeated(int keyCode) { }
    public void keyReleased(int keyCode) { }
    
}
