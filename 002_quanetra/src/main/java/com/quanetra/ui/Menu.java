/*
 * A vertical list of strings with a selected row. Each item can carry a shortcut key code in a
 * parallel keys vector. Matching shortcut keys select the item and fire a select event. UP and
 * DOWN move the selection with wraparound, LEFT and RIGHT pass focus and FIRE fires for the
 * current row. The selected row is drawn bold in the selected colour, and rows are aligned by
 * ITEM_ALIGN.
 */
package com.quanetra.ui;

import com.quanetra.BaseCanvas;
import com.quanetra.Command;
import com.quanetra.Event;
import com.quanetra.Font;
import com.quanetra.Graphics;

import java.util.Vector;

public class Menu extends ColoredWidget implements KeyEventListener {
    
    protected static final Font FONT_BOLD = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    protected static final Font FONT_DEFAULT = Font.getDefaultFont();
  
  public static Class _class= new Menu().getClass();
    
    public static final int SELECTED_FOREGROUND_COLOR = 8;
    public static final int SELECTED_BACKGROUND_COLOR = 9;
    public static final int FOCUSED_BORDER_COLOR = 10;
    public static final int UNFOCUSED_BORDER_COLOR = 11;
    public static final int ITEM_ALIGN = 12;
    
    protected static final int LAST_PROPERTY = ITEM_ALIGN;
    
    /**
     * items and keys are parallel: index i in each describes the same row.
     */
    protected Vector items = new Vector();
    protected Vector keys = new Vector();
  protected int selected;
    
    protected int getPropertyCount() {
        return LAST_PROPERTY + 1;
    }
    
    protected void init() {
        super.init();
        set(INSET_WIDTH, 2);
        set(ITEM_ALIGN, Graphics.HCENTER);
        set(SELECTED_FOREGROUND_COLOR, Color.BLACK);
        set(SELECTED_BACKGROUND_COLOR, Color.WHITE);
        set(FOCUSED_BORDER_COLOR, Color.BLACK);
        set(UNFOCUSED_BORDER_COLOR, Color.WHITE);
    }
    
    public int getSelectedIndex() {
        return selected;
    }
    
    public String getString(int index) {
        return (String)items.elementAt(index);
    }
    
    public int getKeyCode(int index) {
        return ((Integer)keys.elementAt(index)).intValue();
    }
    
    public void paint(Graphics graphics) {
        super.paint(graphics);
        for (int i = 0; i < items.size(); i++) {
            // Rows other than the selected one use FOREGROUND_COLOR.
            graphics.setColor(i == selected ? properties[SELECTED_FOREGROUND_COLOR] : properties[FOREGROUND_COLOR]);
            graphics.setFont(i == selected ? FONT_BOLD : FONT_DEFAULT);
            int offset = 0;
            if (properties[ITEM_ALIGN] == Graphics.HCENTER)
                offset = (w - 2 * getTotalInset()) / 2;
            else if (properties[ITEM_ALIGN] == Graphics.RIGHT)
                offset = w - 2 * getTotalInset();
            // Rows are spaced by the default font's height, even though the selected row is drawn
            // in the bold font.
            graphics.drawString((String)items.elementAt(i), offset, FONT_DEFAULT.getHeight() * i, properties[ITEM_ALIGN] | Graphics.TOP);
        }
    }
    
    public void add(String item) {
        // The key code 0 means that a later keyPressed(0) would select the first such item.
        add(item, 0);
    }
    
    public void add(String item, int key) {
        items.addElement(item);
        keys.addElement(new Integer(key));
        h += FONT_DEFAULT.getHeight();
        // Width is measured in the bold font because any row can be drawn bold when selected. The
        // menu only widens, never narrows.
        int width = FONT_BOLD.charsWidth(item.toCharArray(), 0, item.length()) + 2 * getTotalInset();
        if (width > w)
            w = width;
        invalidate();
    }
    
    public void keyPressed(int keyCode) {
        // Shortcuts are checked before game actions, so a key code used as a shortcut never
        // navigates.
        for (int i = 0; i < keys.size(); i++)
            if (((Integer)keys.elementAt(i)).intValue() == keyCode) {
                selected = i;
                fireEvent(new Event(this, Command.SELECT_COMMAND));
                repaint();
                return;
            }
        switch (container.getContext().getGameAction(keyCode)) {
            case BaseCanvas.FIRE:
                fireEvent(new Event(this, Command.SELECT_COMMAND));
                break;
            case BaseCanvas.LEFT:
                container.passFocus(-1);
                break;
            case BaseCanvas.RIGHT:
                container.passFocus(1);
                break;
            case BaseCanvas.DOWN:
                selected++;
                // With three items, DOWN from 2 wraps to 0.
                if (selected >= items.size())
                    selected = 0;
                repaint();
                break;
            case BaseCanvas.UP:
                // With three items, UP from 0 goes to 3 and then down to 2. With no items, UP
                // leaves selected at -1.
                if (selected == 0)
                    selected = items.size();
                selected--;
                repaint();
                break;
        }
    }
    
    public void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }
    
    public void keyReleased(int keyCode) {
    }
    
    /**
     * Focus and blur leave the border and insets unchanged.
     */
    public void focus() {
    }
    
    public void blur() {
    }
    
}
