package com.quanetra.ui.extra;

import com.quanetra.Graphics;
import com.quanetra.ui.Input;

/**
 * An input whose text may be wider than the field: paint shifts the text left as far as keeps the
 * cursor inside, and draws only the characters that fit.
 */
public class SuperInput extends Input {
    
    public void paint(Graphics graphics) {
        paintNoText(graphics);
        int width = w - 2 * getTotalInset();
        // Keeps the cursor and its 2 pixels inside: a cursor at 130 in a width of 100 gives a
        // shift of 32.
        int shift = Math.max(0, pixelOffset + 2 - width);
        char[] chars = text.toString().toCharArray();
        // Masked characters are measured with the mask character's width.
        if (properties[MASK_CHAR] != 0)
            for (int i = 0; i < chars.length; i++)
                chars[i] = (char)properties[MASK_CHAR];
        int first = 0, left = 0;
        // Skips whole characters until at least shift pixels are gone, so no character is drawn
        // cut off on the left.
        while (first < chars.length && left < shift)
            left += font.charWidth(chars[first++]);
        int last = first, right = left - shift;
        // Only characters that fit wholly inside the width are drawn.
        while (last < chars.length && right + font.charWidth(chars[last]) <= width)
            right += font.charWidth(chars[last++]);
        if (last > first) {
            graphics.setFont(font);
            graphics.drawChars(chars, first, last - first, left - shift, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (on)
            graphics.fillRect(pixelOffset - shift, 1, 2, font.getBaselinePosition() + 1);
    }
    
}
