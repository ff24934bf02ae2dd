package com.quanetra.ui;

import java.util.Vector;

/**
 * Radio buttons of which one at a time is selected.
 */
public class RadioGroup {
    
    /**
     * Buttons in add order.
     */
    private Vector buttons = new Vector();
    
    public void add(RadioButton button) {
        buttons.addElement(button);
    }
    
    /**
     * Selects that button and unselects the others of the group.
     */
    public void select(RadioButton button) {
        for (int i = 0; i < buttons.size(); i++) {
            RadioButton each = (RadioButton)buttons.elementAt(i);
            // Compared by identity: a button outside the group unselects every button in it.
            each.setSelected(each == button);
        }
    }
    
}
