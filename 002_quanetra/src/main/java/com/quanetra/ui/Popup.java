/*
 * Shows another widget for a set number of milliseconds. Once it is attached to a container, a new
 * thread sleeps for that time and then removes the popup from its container. Paint calls pass
 * straight to the wrapped widget, whose position and container are taken from the popup.
 */
package com.quanetra.ui;

import com.quanetra.Graphics;
import com.quanetra.ui.containers.Container;

public class Popup
    extends Widget
    implements Runnable {
    
    private int millis;
    private Widget widget;
    
    public Popup(Widget widget, int millis) {
        this.widget = widget;
        this.millis = millis;
        this.w = widget.w;
        this.h = widget.h;
    }
    
    public void paint(Graphics graphics) {
        widget.paint(graphics);
    }
    
    /**
     * Copies x and y to the wrapped widget at attach time, so the position must be set before the
     * popup is added, as Input.changeMode does. Each call starts another removal thread.
     */
    public void setContainer(Container container) {
        super.setContainer(container);
        widget.x = x;
        widget.y = y;
        widget.setContainer(container);
        new Thread(this).start();
    }
    
    public void run() {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException exception) { };
        // Skips removal if the popup was detached in the meantime; the container is read once.
        Container parent = container;
        if (parent != null)
            parent.remove(this);
    }
    
}
