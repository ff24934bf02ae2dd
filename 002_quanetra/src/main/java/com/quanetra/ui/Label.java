/*
 * Draws a fixed string in one font inside a ColoredWidget frame. The size grows by the text's
 * width and the font's height, and FONT swaps the font and corrects the size.
 */
package com.quanetra.ui;

import com.quanetra.Font;
import com.quanetra.Graphics;
import com.quanetra.StyleSheet;

public class Label
    extends ColoredWidget {
  
  public static Class _class = new Label("").getClass();
    
    /**
     * The property index after ColoredWidget's INSET_WIDTH. Input defines its own FONT as 9.
     */
    public static final int FONT = 8;
    
    protected static final int LAST_PROPERTY = FONT;
    
    protected char[] text;
    protected Font font;
    
    public Label(String text) {
        this(text, Font.getDefaultFont());
    }
    
    public Label(String text, Font font) {
        this.text = text.toCharArray();
        this.font = font;
        // Adds to w and h instead of assigning them, so any size already set on the widget is
        // kept.
        w += font.charsWidth(this.text, 0, this.text.length);
        h += font.getHeight();
    }
    
    protected void init() {
        super.init();
        set(INSET_WIDTH, 2);
    }
    
    protected int getPropertyCount() {
        return LAST_PROPERTY + 1;
    }
    
    public void paint(Graphics graphics) {
        if (invisible) return;
      super.paint(graphics);
        if (text.length > 0) {
            graphics.setFont(font);
            graphics.drawChars(text, 0, text.length, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }
    
    public Widget set(int index, int value) {
        if (index == FONT) {
            // The old font's share is removed before the new one is added, so padding from border
            // and inset stays the same.
            w -= font.charsWidth(text, 0, text.length);
            h -= font.getHeight();
            font = StyleSheet.getFont(value);
            w += font.charsWidth(text, 0, text.length);
            h += font.getHeight();
        }
        return super.set(index, value);
    }
    
    /**
     * Neither resizes nor repaints. w still reflects the previous text's width.
     */
    public void setText(String text) {
        this.text = text.toCharArray();
    }
    
}
