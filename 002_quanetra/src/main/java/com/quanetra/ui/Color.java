/*
 * Named 24-bit RGB values used as colour property values, plus a TRANSPARENT marker that
 * ColoredWidget compares against to skip painting.
 */
package com.quanetra.ui;

public final class Color {
    
    /**
     * A private constructor, so the class only serves its constants.
     */
    private Color() {}
    
    public static final int BLACK = 0x000000;
    public static final int WHITE = 0xFFFFFF;
    public static final int DARK_GRAY = 0x666666;
    public static final int MEDIUM_GRAY = 0x999999;
    public static final int LIGHT_GRAY = 0xCCCCCC;
    public static final int RED = 0xFF0000;
    public static final int GREEN = 0x00FF00;
    public static final int BLUE = 0x0000FF;
    public static final int YELLOW = 0xFFFF00;
    public static final int CYAN = 0x00FFFF;
    public static final int MAGENTA = 0xFF00FF;
    
    public static final int DEMI_BLUE = 0xCCEFFD;
    public static final int UBER_BLUE = 0x09B5FF;
    
    public static final int DEMI_RED = 0xFDEFCC;
    public static final int UBER_RED = 0xFFB509;
    
    public static final int DEMI_GREY = 0xC0C0C0;
    public static final int UBER_GREY = 0x808080;
    
    public static final int ORANGE = 0xFFC832;
    
    /**
     * As an int this is -1, which is different from WHITE (0xFFFFFF), so it can act as a "draw
     * nothing" marker for background and border colours.
     */
    public static final int TRANSPARENT = 0xFFFFFFFF;
    
}
