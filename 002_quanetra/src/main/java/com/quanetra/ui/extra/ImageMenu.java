package com.quanetra.ui.extra;

import com.quanetra.ui.Menu;

/**
 * A Menu that style sheets can address apart from other menus.
 */
public class ImageMenu extends Menu {
    
  /**
   * Built at class load from one ImageMenu; this is the Class that style sheet rules are looked up
   * by.
   */
  public static Class _class = new ImageMenu().getClass();
    
}
