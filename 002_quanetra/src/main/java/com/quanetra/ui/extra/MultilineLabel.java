package com.quanetra.ui.extra;

import com.quanetra.Graphics;
import com.quanetra.ui.Label;

import java.util.Vector;

/**
 * A label of lines split at '\n', as wide as its longest line; it shows the last lines that fit.
 */
public class MultilineLabel extends Label {
    
    public MultilineLabel(String text) {
        super(text);
        // Label sized the text as one line: take that back and size it line by line.
        w -= font.charsWidth(this.text, 0, this.text.length);
        h -= font.getHeight();
        Vector lines = getLines();
        int width = 0;
        for (int i = 0; i < lines.size(); i++)
            width = Math.max(width, font.stringWidth((String)lines.elementAt(i)));
        w += width;
        h += lines.size() * font.getHeight();
    }
    
    /**
     * The lines of the text; a final '\n' ends the last line and starts no new one.
     */
    protected Vector getLines() {
        Vector lines = new Vector();
        String all = new String(text);
        int start = 0, end;
        // "a\nb\n" gives "a" and "b", "a\n\nb" gives "a", "" and "b", and an empty text gives no
        // lines, so h loses the font height.
        while ((end = all.indexOf('\n', start)) != -1) {
            lines.addElement(all.substring(start, end));
            start = end + 1;
        }
        if (start < all.length())
            lines.addElement(all.substring(start));
        return lines;
    }
    
    public void paint(Graphics graphics) {
        if (invisible) return;
        // Label would draw the text as one line: paint the box with no text, then the lines.
        char[] all = text;
        text = new char[0];
        super.paint(graphics);
        text = all;
        Vector lines = getLines();
        int lineHeight = font.getHeight();
        // At least one line, even when the box is shorter than a line: h 50, inset 5 and lines of
        // 12 give 40 / 12 = 3, so the last three lines show.
        int fit = Math.max(1, (h - 2 * getTotalInset()) / lineHeight);
        int first = Math.max(0, lines.size() - fit);
        graphics.setFont(font);
        for (int i = first; i < lines.size(); i++)
            graphics.drawString((String)lines.elementAt(i), 0, (i - first) * lineHeight, Graphics.TOP | Graphics.LEFT);
    }
    
}
