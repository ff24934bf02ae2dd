/*
 * Shows one of a list of equal-sized images and advances through them. The widget takes its size
 * from the first image. showNotify hands this Runnable to a SynclastTask with FRAME_DELAY only if
 * no task exists yet. run advances current and repaints, and paint draws the current image at the
 * widget's origin. stopAnim cancels the task and nulls it, so a later showNotify can start a fresh
 * one.
 */
package com.quanetra.ui.extra;

import com.quanetra.Graphics;
import com.quanetra.Image;
import com.quanetra.SynclastTask;
import com.quanetra.ui.Widget;

import java.util.Vector;

/**
 * Steps through a list of images of one size, once shown.
 */
public class AnimatedImage extends Widget implements Runnable {
    
    /**
     * Time each image is shown, in milliseconds.
     */
    protected static final int FRAME_DELAY = 200;
    
    protected String name;
    protected Vector images;
    protected int current;
    protected SynclastTask task;
    
    public AnimatedImage(String name, Vector images) {
        this.name = name;
        this.images = images;
        // The vector must hold at least one image; an empty one makes elementAt(0) throw.
        Image first = (Image)images.elementAt(0);
        w = first.getWidth();
        h = first.getHeight();
    }
    
    public void paint(Graphics graphics) {
        if (invisible) return;
        graphics.drawImage((Image)images.elementAt(current), 0, 0, Graphics.TOP | Graphics.LEFT);
    }
    
    /**
     * Starts stepping through the images.
     */
    public void showNotify() {
        if (task == null)
            task = new SynclastTask(this, FRAME_DELAY, FRAME_DELAY, true);
    }
    
    public void stopAnim() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
    
    public void run() {
        // Wraps: with three images, current goes 0, 1, 2, 0.
        current = (current + 1) % images.size();
        repaint();
    }
    
}
