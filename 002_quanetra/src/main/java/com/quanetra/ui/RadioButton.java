/*
 * A round button that belongs to a RadioGroup and carries a string value. It is drawn as an 11 by
 * 11 rounded box, with a filled inner shape while it is selected. Any event it fires first reports
 * it to the group through select.
 */
package com.quanetra.ui;

import com.quanetra.Event;
import com.quanetra.Graphics;

public class RadioButton
    extends Button {
  
  public static Class _class= new RadioButton().getClass();
    
    protected RadioGroup group;
    protected String value;
    protected boolean selected;
    
    /**
     * Used only to build the _class instance, so no group is attached.
     */
    private RadioButton() {
        super("");
    }
    
    public RadioButton(RadioGroup group, String value) {
        super("");
        this.group = group;
        this.value = value;
        // Registers with the group during construction, so this must happen before the button is
        // used.
        group.add(this);
        h = 11;
        w = 11;
    }
    
    protected void init() {
        super.init();
        set(BACKGROUND_COLOR, Color.LIGHT_GRAY);
        set(BORDER_COLOR, Color.BLACK);
        set(BORDER_ARC, 6);
        set(BORDER_WIDTH, 1);
    }
    
    public boolean isSelected() {
        return selected;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }
    
    public String getValue() {
        return value;
    }
    
    public RadioGroup getGroup() {
        return group;
    }
    
    public void paint(Graphics graphics) {
        super.paint(graphics);
        if (selected) {
            int borderWidth = properties[BORDER_WIDTH];
            // The fill sits 2 pixels inside the border on each side, in the colour left by
            // super.paint.
            graphics.fillRoundRect(borderWidth + 2, borderWidth + 2, w - borderWidth * 2 - 4,
                    h - borderWidth * 2 - 4, properties[BORDER_ARC], properties[BORDER_ARC]);
        }
    }
    
    protected boolean fireEvent(Event event) {
        // Button's FIRE handling reaches this override, so pressing FIRE passes the button to the
        // group before listeners get the event.
        group.select(this);
        return super.fireEvent(event);
    }
    
}
