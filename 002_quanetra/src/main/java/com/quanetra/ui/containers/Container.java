package com.quanetra.ui.containers;

import com.quanetra.Graphics;
import com.quanetra.StyleSheet;
import com.quanetra.ui.KeyEventListener;
import com.quanetra.ui.UIContext;
import com.quanetra.ui.Widget;

import java.util.Vector;

/**
 * Holds widgets at their own positions; key events go to the focused child.
 */
public class Container extends Widget implements KeyEventListener {
    
    private Vector children = new Vector();
    private Widget focused;
    private UIContext context;
    
    /**
     * Nothing stops a widget being added twice, and its container is overwritten without removing
     * it from the old one.
     */
    public Container add(Widget widget) {
        children.addElement(widget);
        widget.setContainer(this);
        return this;
    }
    
    public void remove(Widget widget) {
        // A widget that is not in this container is left as it is.
        if (!children.removeElement(widget))
            return;
        if (widget == focused)
            focused = null;
        widget.setContainer(null);
        repaint();
    }
    
    /**
     * Takes the size from the children's extents.
     */
    public void validate() {
        // The size runs from this container's origin to the farthest child edge: children at x 5
        // with w 10 and at x 20 with w 4 give a width of 24. An empty container is 0 by 0.
        int width = 0, height = 0;
        // The loops work on a copy, so the children may change while one runs.
        Object[] list = children.toArray();
        for (int i = 0; i < list.length; i++) {
            Widget child = (Widget)list[i];
            width = Math.max(width, child.getX() + child.getWidth());
            height = Math.max(height, child.getY() + child.getHeight());
        }
        w = width;
        h = height;
    }
    
    /**
     * The canvas this container sits in, directly or through its own container.
     */
    public UIContext getContext() {
        if (context != null)
            return context;
        // A context set on this container wins over the one of its own container.
        return container == null ? null : container.getContext();
    }
    
    public void setContext(UIContext context) {
        this.context = context;
    }
    
    /**
     * Applies the style sheet to this container and every widget in it.
     */
    public void applyStyle(StyleSheet style) {
        style.applyTo(this);
        Object[] list = children.toArray();
        for (int i = 0; i < list.length; i++) {
            // Nested containers recurse, so every widget is styled once.
            if (list[i] instanceof Container)
                ((Container)list[i]).applyStyle(style);
            else
                style.applyTo((Widget)list[i]);
        }
    }
    
    /**
     * Draws each child at its x, y; what a child leaves of translation and clip is undone.
     */
    public void paint(Graphics graphics) {
        if (invisible) return;
        int tx = graphics.getTranslateX(), ty = graphics.getTranslateY();
        int cx = graphics.getClipX(), cy = graphics.getClipY();
        int cw = graphics.getClipWidth(), ch = graphics.getClipHeight();
        Object[] list = children.toArray();
        for (int i = 0; i < list.length; i++) {
            Widget child = (Widget)list[i];
            graphics.translate(child.getX(), child.getY());
            child.paint(graphics);
            // Translating by the difference returns to the saved origin whatever the child did,
            // and the clip is reset so that no sibling inherits a child's clip.
            graphics.translate(tx - graphics.getTranslateX(), ty - graphics.getTranslateY());
            graphics.setClip(cx, cy, cw, ch);
        }
    }
    
    /**
     * Focuses the first child that takes key events.
     */
    public void focus() {
        Object[] list = children.toArray();
        for (int i = 0; i < list.length; i++)
            if (list[i] instanceof KeyEventListener) {
                focused = (Widget)list[i];
                ((KeyEventListener)focused).focus();
                return;
            }
    }
    
    public void blur() {
        if (focused != null)
            ((KeyEventListener)focused).blur();
        focused = null;
    }
    
    /**
     * Blurs the focused child and focuses the next (direction 1) or previous (-1) child that takes
     * key events, wrapping around.
     */
    public void passFocus(int direction) {
        Object[] list = children.toArray();
        int start = children.indexOf(focused);
        // With nothing focused start is -1, so going forward begins at index 0; going backward
        // begins at the last child.
        if (start == -1 && direction < 0)
            start = list.length;
        blur();
        // The last candidate is the previously focused child itself; if no child takes key events,
        // nothing stays focused.
        for (int step = 1; step <= list.length; step++) {
            // The double modulo keeps the index from going negative: start 0, direction -1, step
            // 1, length 3 gives (-1 % 3 + 3) % 3 = 2.
            int i = ((start + direction * step) % list.length + list.length) % list.length;
            if (list[i] instanceof KeyEventListener) {
                focused = (Widget)list[i];
                ((KeyEventListener)focused).focus();
                return;
            }
        }
    }
    
    public void keyPressed(int keyCode) {
        if (focused != null)
            ((KeyEventListener)focused).keyPressed(keyCode);
    }
    
    public void keyRepeated(int keyCode) {
        if (focused != null)
            ((KeyEventListener)focused).keyRepeated(keyCode);
    }
    
    public void keyReleased(int keyCode) {
        if (focused != null)
            ((KeyEventListener)focused).keyReleased(keyCode);
    }
    
}
