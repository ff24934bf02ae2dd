package com.quanetra.ui;

/**
 * Multi-tap text entry on the keys '0' to '9': a key types the first character of its group, the
 * same key again soon after replaces it with the next one, cycling; another key or a pause commits it.
 */
public class TapInputAdapter extends InputAdapter {
    
    /**
     * How soon a second press of the same key must come to cycle, in milliseconds.
     */
    protected static final long TAP_DELAY = 1000;
    
    protected String[] groups = new String[10];
    protected int lastKey = -1;
    protected int index;
    protected long lastTime;
    
    /**
     * Ten comma-separated groups, for the keys '0' to '9'; a backslash takes the next character
     * as it is, so "\," is a comma in a group.
     */
    public void configure(String configuration) {
        StringBuffer group = new StringBuffer();
        int key = 0;
        // Groups past the tenth are ignored; a group with no text stays null and keyPressed passes
        // its key on.
        for (int i = 0; i < configuration.length() && key < groups.length; i++) {
            char c = configuration.charAt(i);
            // A lone backslash at the very end is taken as an ordinary character.
            if (c == '\\' && i + 1 < configuration.length())
                group.append(configuration.charAt(++i));
            else if (c == ',') {
                groups[key++] = group.toString();
                group.setLength(0);
            } else
                group.append(c);
        }
        // The text after the last comma becomes the last group.
        if (key < groups.length)
            groups[key] = group.toString();
    }
    
    public void keyPressed(int keyCode) {
        int key = keyCode - '0';
        // Keys outside '0' to '9', or keys with no characters, break any cycle and go to
        // InputAdapter.
        if (key < 0 || key > 9 || groups[key] == null || groups[key].length() == 0) {
            lastKey = -1;
            super.keyPressed(keyCode);
            return;
        }
        long now = System.currentTimeMillis();
        // Every press sets lastTime, so each tap in a cycle restarts the delay.
        if (key == lastKey && now - lastTime < TAP_DELAY) {
            // With group "ABC2", five quick presses give A, B, C, 2 and then A again; backspace
            // removes the previous choice before the next one is added.
            index = (index + 1) % groups[key].length();
            handler.backspace();
        } else
            index = 0;
        handler.addCharacter(groups[key].charAt(index));
        lastKey = key;
        lastTime = now;
    }
    
}
