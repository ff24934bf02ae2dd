package com.quanetra.ui;

import com.quanetra.Event;
import com.quanetra.Graphics;
import com.quanetra.Styled;
import com.quanetra.ui.containers.Container;

/**
 * Base of all widgets: a box at x, y in its container, with indexed properties. The constructor
 * makes the properties array and then calls init, before any subclass constructor body runs.
 */
public class Widget implements Styled {
    
    protected int x, y, w, h;
    protected int[] properties;
    protected Container container;
    protected boolean invisible;
    
    /**
     * init runs before the field initialisers of a subclass, which may then overwrite what init
     * set.
     */
    public Widget() {
        // getPropertyCount is called from this constructor too, so an override must not read
        // fields of its own subclass.
        properties = new int[getPropertyCount()];
        init();
    }
    
    protected void init() { }
    
    protected int getPropertyCount() {
        return 0;
    }
    
    public Widget set(int index, int value) {
        // index must be below getPropertyCount(), or the array access throws.
        properties[index] = value;
        return this;
    }
    
    public void setDefault(int style, int value) {
        set(style, value);
    }
    
    public void paint(Graphics graphics) { }
    
    /**
     * Has the canvas the widget sits in repaint; nothing while it is in no container.
     */
    public void repaint() {
        UIContext context = container == null ? null : container.getContext();
        if (context != null)
            context.repaint();
    }
    
    /**
     * For a change of size: the container lays itself out again, then repaints.
     */
    public void invalidate() {
        // validate resizes the container only; this widget is not moved.
        if (container != null)
            container.validate();
        repaint();
    }
    
    protected boolean fireEvent(Event event) {
        UIContext context = container == null ? null : container.getContext();
        return context != null && context.fireEvent(event);
    }
    
    /**
     * The anchor takes Graphics' bits: x is the left edge, the centre with HCENTER or the right
     * edge with RIGHT; y the top, the centre with VCENTER or the bottom with BOTTOM.
     */
    public void setPosition(int x, int y, int anchor) {
        // HCENTER wins over RIGHT when both are set: with w 40 and x 100, HCENTER gives 80 and
        // RIGHT gives 60.
        this.x = (anchor & Graphics.HCENTER) != 0 ? x - w / 2 : (anchor & Graphics.RIGHT) != 0 ? x - w : x;
        this.y = (anchor & Graphics.VCENTER) != 0 ? y - h / 2 : (anchor & Graphics.BOTTOM) != 0 ? y - h : y;
    }
    
    public void setContainer(Container container) {
        this.container = container;
    }
    
    public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }
    
    public int getWidth() {
        return w;
    }
    
    public int getHeight() {
        return h;
    }
    
    /**
     * The bottom edge.
     */
    public int getBaseline() {
        // It follows both y and h.
        return y + h;
    }
    
    public void setVisible(boolean visible) {
        // Only a flag: each subclass's paint checks it.
        invisible = !visible;
        repaint();
    }
    
    public void showNotify() { }
    
}
