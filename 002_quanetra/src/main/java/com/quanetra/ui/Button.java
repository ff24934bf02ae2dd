/*
 * A focusable button that shows either a text caption or an image, with no text. Focus and blur
 * trade one pixel of inset for one pixel of border. The widget's size stays fixed, and so does the
 * point where its content starts. Arrow keys hand focus to the container, and FIRE turns into a
 * select event.
 */
package com.quanetra.ui;

import com.quanetra.BaseCanvas;
import com.quanetra.Command;
import com.quanetra.Event;
import com.quanetra.Font;
import com.quanetra.Image;

public class Button
    extends Label
    implements KeyEventListener {
  
  /**
   * Holds the runtime class, taken from a throwaway instance with an empty caption that is built
   * when the class is initialised.
   */
  public static Class _class = new Button("").getClass();
    
    public Button(String caption, Font font) {
        super(caption, font);
    }
    
    public Button(String caption) {
        super(caption);
    }
    
    /**
     * The given w and h replace the size that Label worked out from the caption.
     */
    public Button(String caption, int w, int h) {
        super(caption);
        this.w = w;
        this.h = h;
    }
    
    /**
     * The size comes from the image. The caption is empty, so only the background image is drawn.
     */
    public Button(Image image) {
        super("");
        w = image.getWidth();
        h = image.getHeight();
        setBackgroundImage(image);
    }
    
    protected void init() {
        super.init();
        set(BORDER_COLOR, Color.BLACK);
        set(BORDER_WIDTH, 1);
        set(INSET_WIDTH, 2);
    }
    
    /**
     * Writes to properties directly rather than through set(). This keeps w and h and the total
     * inset (border plus inset) the same, so focus and blur must come in pairs or the border keeps
     * growing.
     */
    public void focus() {
        properties[BORDER_WIDTH]++;
        properties[INSET_WIDTH]--;
        repaint();
    }
    
    public void blur() {
        properties[BORDER_WIDTH]--;
        properties[INSET_WIDTH]++;
        repaint();
    }
    
    public void keyPressed(int keyCode) {
        // Game actions UP and LEFT move focus back, RIGHT and DOWN move it forward, FIRE selects.
        switch (container.getContext().getGameAction(keyCode)) {
            case BaseCanvas.LEFT:
            case BaseCanvas.UP:
                container.passFocus(-1);
                break;
            case BaseCanvas.DOWN:
            case BaseCanvas.RIGHT:
                container.passFocus(1);
                break;
            case BaseCanvas.FIRE:
                // FIRE raises a select command through the widget's event mechanism, and
                // RadioButton overrides that mechanism.
                fireEvent(new Event(this, Command.SELECT_COMMAND));
                break;
        }
    }
    
    public void keyRepeated(int keyCode) { }
    public void keyReleased(int keyCode) { }
    
}
