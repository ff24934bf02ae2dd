/*
 * The base for styled widgets, keeping integer properties in an indexed array: colours, border arc
 * and width, image mode and inset. paint fills the background, draws an optional tiled or centred
 * image, then draws a nested border. It then clips and translates to the inner area and sets the
 * foreground colour, so subclasses draw their content at (0, 0) after calling super.paint. set
 * keeps w and h in step with changes to border and inset width.
 */
package com.quanetra.ui;

import com.quanetra.Graphics;
import com.quanetra.Image;

public class ColoredWidget
    extends Widget {
  
  public static Class _class = new ColoredWidget().getClass();
    
  public static final int FOREGROUND_COLOR = 1;
  public static final int BACKGROUND_COLOR = 2;
  public static final int BORDER_COLOR = 3;
  public static final int BORDER_ARC = 4;
  public static final int BORDER_WIDTH = 5;
  public static final int IMAGE_MODE = 6;
  public static final int INSET_WIDTH = 7;
  
  public static final int TILED     = 0;
  public static final int CENTERED  = 1;
    
  /**
   * Subclasses number their own properties from here plus one and override getPropertyCount, so
   * that the array is large enough.
   */
  protected static final int LAST_PROPERTY = INSET_WIDTH;
  
  protected Image backgroundImage;
  
  public ColoredWidget() { }
  
  public ColoredWidget(int w, int h) {
    this.w = w;
    this.h = h;
  }
  
  protected int getPropertyCount() {
    return LAST_PROPERTY + 1;
  }
  
  public Image getBackgroundImage() {
    return backgroundImage;
  }
  
  public void setBackgroundImage(Image backgroundImage) {
    this.backgroundImage = backgroundImage;
    repaint();
  }
  
  protected void init() {
    super.init();
    set(BACKGROUND_COLOR, Color.TRANSPARENT);
    set(BORDER_COLOR, Color.TRANSPARENT);
  }
  
  public void paint(Graphics graphics) {
    if (invisible) return;

    // Draw background.
    int borderWidth = properties[BORDER_WIDTH];
    // A tiled image covers the background, so the colour is filled only when there is no image or
    // the image is centred.
    if ((null == backgroundImage || properties[IMAGE_MODE] == CENTERED)
        && properties[BACKGROUND_COLOR] != Color.TRANSPARENT) {
      graphics.setColor(properties[BACKGROUND_COLOR]);
      graphics.fillRoundRect(borderWidth, borderWidth, w - borderWidth, h - borderWidth,
                             properties[BORDER_ARC], properties[BORDER_ARC]);
    }
    if (null != backgroundImage) {
      switch (properties[IMAGE_MODE]) {
        case TILED:
          int width = backgroundImage.getWidth();
          int height = backgroundImage.getHeight();
          if (width > 0 && height > 0) {
            // A ceiling division that gives the number of tiles needed. For example, w=50 with a
            // 16-pixel image gives (49/16)+1 = 4 columns.
            int countx = ((w - 1) / width) + 1;
            int county = ((h - 1) / height) + 1;
            // Rows run from the last one up to row 0, and columns run left to right.
            for (int y = county; y-- > 0; )
              for (int x = 0; x < countx; x++)
                graphics.drawImage(backgroundImage, x * width + borderWidth, y * height + borderWidth, Graphics.TOP | Graphics.LEFT);
          }
          break;
        case CENTERED:
          graphics.drawImage(backgroundImage, w / 2, h / 2, Graphics.VCENTER | Graphics.HCENTER);
          break;
      }
    }
    
    // Draw border.
    if (borderWidth > 0 && properties[BORDER_COLOR] != Color.TRANSPARENT) {
      graphics.setColor(properties[BORDER_COLOR]);
      // Each pass draws a one-pixel rectangle one step further in, so a border width of 3 gives
      // three nested outlines.
      for (int i = 0; i < borderWidth; i++)
        graphics.drawRoundRect(i, i, w - 1 - i * 2, h - 1 - i * 2, properties[BORDER_ARC], properties[BORDER_ARC]);
    }
    
    // Clip.
    int inset = getTotalInset();
    if (inset > 0) {
      // Translating after clipping makes the inner area's top-left corner the new origin for
      // subclass drawing.
      graphics.clipRect(inset, inset, w - inset * 2, h - inset * 2);
      graphics.translate(inset, inset);
    }
    graphics.setColor(properties[FOREGROUND_COLOR]);
  }
  
  protected int getTotalInset() {
    return properties[BORDER_WIDTH]
        + properties[INSET_WIDTH];
  }
  
  public Widget set(int index, int value) {
    if (index == BORDER_WIDTH || index == INSET_WIDTH) {
      // Both sides change, so the size grows by twice the difference. Raising BORDER_WIDTH from 1
      // to 3 adds 4 to both w and h. properties[index] still holds the old value here because
      // super.set stores the new one afterwards.
      int growth = 2 * (value - properties[index]);
      w += growth;
      h += growth;
    }
    
    return super.set(index, value);
  }
  
}
