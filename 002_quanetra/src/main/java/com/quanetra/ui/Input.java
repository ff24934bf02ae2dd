/*
 * A one-line text field that edits a StringBuffer at a cursor position. pixelOffset is kept equal
 * to the drawn width of the text before the cursor. Key events go to the current InputAdapter,
 * which calls back through InputHandler to add, delete, move or switch mode. While the field is
 * focused, a repeating SynclastTask calls run to blink the cursor. When WIDTH is 0, the width
 * follows MAX_SIZE times the width of 'x' in the current font.
 */
package com.quanetra.ui;

import com.quanetra.Font;
import com.quanetra.Graphics;
import com.quanetra.StyleSheet;
import com.quanetra.SynclastManager;
import com.quanetra.SynclastTask;

import java.util.Vector;

public class Input
    extends ColoredWidget
    implements KeyEventListener, InputHandler, Runnable {
  
  public static Class _class= new Input().getClass();
  
  /**
   * These property indices continue after ColoredWidget's INSET_WIDTH (7).
   */
  public static final int MASK_CHAR = 8;
  public static final int FONT = 9;
  public static final int CURSOR_BLINK_DELAY = 10;
  public static final int MAX_SIZE = 11;
  public static final int WIDTH = 12;
  
  protected SynclastTask cursor;
  protected int pos;
  protected int pixelOffset;
  /**
   * True while the cursor bar is drawn, toggled by run when blinking.
   */
  protected boolean on;
  /** True from focus to blur, whether or not the blinking cursor is shown. */
  protected boolean focused;
  protected StringBuffer text;
  protected Font font;
  
  protected Vector adapters;
  protected InputAdapter adapter;
  protected int adapterIndex;
  
  protected static final int LAST_PROPERTY = WIDTH;
  
  public Input() {
    // The adapter list comes from the "Input-Default" property. Null falls back to a plain
    // InputAdapter.
    this(SynclastManager.getProperty("Input-Default"));
  }
  
  public Input(String adapters) {
    this.text = new StringBuffer();
    if (adapters != null)
      setAdapters(adapters);
    else
      adapter = new InputAdapter();
  }
  
  protected void init() {
    super.init();
    
    set(BORDER_WIDTH, 1).set(BORDER_COLOR, Color.BLACK)
        .set(INSET_WIDTH, 2).set(CURSOR_BLINK_DELAY, 500)
        .set(MAX_SIZE, 10).set(FONT, StyleSheet.getFontValue(Font.getDefaultFont()));
  }
  
  /**
   * Splits a comma-separated list of adapter names, trims each name and resolves it by name, so
   * "Tap-Upper, Numeric" gives two adapters. An empty string adds none, and elementAt(0) then
   * throws.
   */
  public void setAdapters(String adapters) {
    int i = 0;
    int length = adapters.length();
    this.adapters = new Vector();
    while (i < length) {
      int pos = adapters.indexOf(',', i);
      if (pos == -1) {
        this.adapters.addElement(InputAdapter.getNamedInstance(adapters.substring(i).trim()));
        break;
      } else
        this.adapters.addElement(InputAdapter.getNamedInstance(adapters.substring(i, pos).trim()));
      i = pos + 1;
    }
    this.adapterIndex = 0;
    this.adapter = (InputAdapter)this.adapters.elementAt(0);
    // When the field is not focused, focus() binds the handler later.
    if (focused)
      this.adapter.setHandler(this);
  }
  
  public String getString() {
    return text.toString();
  }
  
  public int getMaxSize() {
    return properties[MAX_SIZE];
  }
  
  protected int getPropertyCount() {
    return LAST_PROPERTY + 1;
  }
  
  public void paintNoText(Graphics graphics) {
    super.paint(graphics);
  }
  
  public void paint(Graphics graphics) {
    paintNoText(graphics);
    if (text.length() > 0) {
      char[] chars = text.toString().toCharArray();
      // A non-zero MASK_CHAR replaces every displayed character, while the text itself keeps the
      // real characters.
      if (properties[MASK_CHAR] != 0)
        for (int i = 0; i < chars.length; i++)
          chars[i] = (char)properties[MASK_CHAR];
      graphics.setFont(font);
      graphics.drawChars(chars, 0, chars.length, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
    if (on)
      graphics.fillRect(pixelOffset, 1, 2, font.getBaselinePosition() + 1);
  }
  
  public void backspace() {
    if (pos != 0) {
      // The width of the character being removed is subtracted before deletion, using the mask
      // character's width when masking.
      pixelOffset -= font.charWidth(properties[MASK_CHAR] != 0 ? (char)properties[MASK_CHAR] : text.charAt(pos - 1));
      text.deleteCharAt(--pos);
      repaint();
    }
  }
  
  public void addCharacter(char character) {
    // MAX_SIZE is checked against the text length, wherever the cursor is.
    if (text.length() < properties[MAX_SIZE]) {
      text.insert(pos++, character);
      if (properties[MASK_CHAR] != 0)
        character = (char)properties[MASK_CHAR];
      pixelOffset += font.charWidth(character);
      repaint();
    }
  }
  
  public void setString(String string) {
    // MAX_SIZE is not applied here. The cursor goes back to 0 and moveCursor then walks it to the
    // end, adding each character's width to rebuild pixelOffset.
    text = new StringBuffer(string);
    pos = pixelOffset = 0;
    moveCursor(text.length());
  }
  
  public UIContext getContext() {
    return container.getContext();
  }
  
  /**
   * Cycles to the next adapter, wrapping to index 0. It shows the adapter's title in a popup
   * centred on the field, which removes itself after 1000 ms. It returns false when there is no
   * list or only one adapter.
   */
  public boolean changeMode() {
    if (adapters == null || adapters.size() == 1)
      return false;
    if (++adapterIndex == adapters.size())
      adapterIndex = 0;
    this.adapter = (InputAdapter)adapters.elementAt(adapterIndex);
    this.adapter.setHandler(this);
    Label label = new Label(adapter.getTitle(), Font.getDefaultFont());
    label.set(BACKGROUND_COLOR, Color.WHITE);
    Popup popup = new Popup(label, 1000);
    popup.setPosition(x + w / 2, y + h / 2, Graphics.VCENTER | Graphics.HCENTER);
    container.add(popup);
    return true;
  }
  
  public void passFocus(int direction) {
    container.passFocus(direction);
  }
  
  public void moveCursor(int direction) {
    // Moves one character per step and clamps at the ends. With pos 2 and direction -5, the cursor
    // stops at 0 and the remaining steps do nothing.
    while (direction < 0) {
      if (pos > 0) {
        pos--;
        pixelOffset -= font.charWidth(properties[MASK_CHAR] != 0 ? (char)properties[MASK_CHAR] : text.charAt(pos));
      }
      direction++;
    }
    while (direction > 0) {
      if (pos < text.length()) {
        pixelOffset += font.charWidth(properties[MASK_CHAR] != 0 ? (char)properties[MASK_CHAR] : text.charAt(pos));
        pos++;
      }
      direction--;
    }
  }
  
  public void keyPressed(int keyCode) {
    adapter.keyPressed(keyCode);
  }
  
  public void keyRepeated(int keyCode) {
    keyPressed(keyCode);
  }
  
  public void keyReleased(int keyCode) {
    adapter.keyReleased(keyCode);
  }
  
  public void focus() {
    this.on = true;
    focused = true;
    properties[BORDER_WIDTH]++;
    properties[INSET_WIDTH]--;
    repaint();
    int delay = properties[CURSOR_BLINK_DELAY];
    // A positive delay blinks the cursor, zero keeps it always shown and a negative value hides
    // it.
    if (delay > 0)
      cursor = new SynclastTask(this, delay, delay, true);
    else if (delay < 0)
      on = false;
    adapter.setHandler(this);
  }
  
  public void blur() {
    properties[BORDER_WIDTH]--;
    properties[INSET_WIDTH]++;
    // Cancelling the blink task stops run from turning the cursor back on after blur.
    if (cursor != null) {
      cursor.cancel();
      cursor = null;
    }
    on = focused = false;
    repaint();
  }
  
  public Widget set(int index, int value) {
    if (index == FONT) {
      if (font != null) {
        // Removes the old font's share of the size first. With MAX_SIZE 10 and an 'x' 6 pixels
        // wide, w loses 60 before the new font's width is added.
        if (properties[WIDTH] == 0)
          w -= properties[MAX_SIZE]*font.charWidth('x');
        h -= font.getHeight();
      }
      font = StyleSheet.getFont(value);
      if (properties[WIDTH] == 0)
        w += properties[MAX_SIZE]*font.charWidth('x');
      h += font.getHeight();
      if (text != null) {
        // pixelOffset is recomputed for the new font so that the cursor stays after the same
        // character.
        if (properties[MASK_CHAR] == 0)
          pixelOffset = font.substringWidth(text.toString(), 0, pos);
        else
          pixelOffset = pos * font.charWidth((char)properties[MASK_CHAR]);
      }
      invalidate();
    } else if (index == WIDTH) {
      // A non-zero WIDTH sets w directly and stops the width from following MAX_SIZE and the font.
      w = value;
      invalidate();
    } else if (index == MAX_SIZE && font != null && properties[WIDTH] == 0) {
      w -= properties[MAX_SIZE]*font.charWidth('x');
      w += value*font.charWidth('x');
      invalidate();
    }
    return super.set(index, value);
  }
  
  /**
   * The blinking task's callback flips the cursor and repaints.
   */
  public void run() {
    on = !on;
    repaint();
  }
  
}
