/*
 * Holds the test program's shared UI resources in one lazily created instance: a style sheet, a
 * table of extra colours and an image cache. The sheet starts as a copy of StyleSheet.getDefault()
 * taken when the instance is created. The chained setStyle calls, each returning the same sheet,
 * then add or override colours and modes per widget class. Images are loaded once per path and
 * reused from activeskin.
 */
package com.quanetra.test;

import com.quanetra.Graphics;
import com.quanetra.Image;
import com.quanetra.StyleSheet;
import com.quanetra.ui.Button;
import com.quanetra.ui.Checkbox;
import com.quanetra.ui.Input;
import com.quanetra.ui.Label;
import com.quanetra.ui.extra.ImageMenu;

import java.util.Hashtable;

/**
 *  This is a class to manage our (many!) runtime components.
 *  Again, one instance, Singleton.
 */
public class TestRuntimeData {
   /** The single instance */
   private static TestRuntimeData instance=null;
   /**
    *  In this Hashtable I cache images that are currently on memory
    */
   private Hashtable activeskin=new Hashtable();
   // My StyleSheet
   public StyleSheet vaVOstyle=new StyleSheet().setStyle(com.quanetra.ui.Input._class,Input.BACKGROUND_COLOR,     0x00FFFFFF).
                                            setStyle(com.quanetra.ui.Input._class,Input.BORDER_COLOR,       0x00C0C0C0).
                                            setStyle(com.quanetra.ui.Input._class,Input.FOREGROUND_COLOR,         0x00666666).
                                            setStyle(com.quanetra.ui.Checkbox._class,Checkbox.BACKGROUND_COLOR,0x00FFFFFF).
                                            setStyle(com.quanetra.ui.Label._class,Label.FOREGROUND_COLOR,         0x00808080).
                                            setStyle(com.quanetra.ui.Button._class,Button.BACKGROUND_COLOR,  0x00FFFFFF).
                                            setStyle(com.quanetra.ui.Button._class,Button.FOREGROUND_COLOR,        0x00808080).
                                            setStyle(com.quanetra.ui.Button._class,Button.BORDER_COLOR,      0x00C0C0C0).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,ImageMenu.SELECTED_FOREGROUND_COLOR,0x00FFFFFF).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,ImageMenu.SELECTED_BACKGROUND_COLOR,0x00808080).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,ImageMenu.FOREGROUND_COLOR,0x00808080).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,ImageMenu.BACKGROUND_COLOR,0x00C0C0C0).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,ImageMenu.FOCUSED_BORDER_COLOR,0x00808080).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,ImageMenu.UNFOCUSED_BORDER_COLOR,0x00C0C0C0).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,ImageMenu.ITEM_ALIGN,Graphics.LEFT).
                                            setStyle(com.quanetra.ui.Button._class,Button.IMAGE_MODE,Button.TILED);

   /**
    * Colours are read by position; ScreenChat, for example, takes index 1 for the name text and
    * index 6 for the chat window border, so keep the order when adding entries.
    */
   public  int[] vaAdditionalScheme={
           0x00808080,  /*gray text*/
           0x00808080,  /*gray border*/
           0x00c0c0c0,  /*silver border*/
           0x00808080,  /*light gray highlighted text*/
           0x00FF0000,  /*PURE red*/
           0x00ffc832,  /*banana color*/
           0x00FFFFFF,   /* pure white */
   };


    /**
     * The first call creates the instance, and every later call returns it.
     */
    public static TestRuntimeData getInstance() {
        if(instance == null)
            instance = new TestRuntimeData();
        return instance;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private TestRuntimeData() {
    }


    public StyleSheet getVOstyle() {
        return vaVOstyle;
    }

    /**
     * Returns the array itself, so a change made by one caller is seen by all.
     */
    public int[] getVOAdditionalstyle() {
        return vaAdditionalScheme;
    }

   /** This is a pool of images... The ONLY one */
   public Image getImage(String name) {
        // Names are relative to "images/", and the cache key is the full path; for example,
        // "x.gif" is stored under "images/x.gif".
        name="images/"+name;
        try {
            if (activeskin.get(name)!=null) return (Image) activeskin.get(name);
            Image i=Image.createImage(name);
            activeskin.put(name,i);
            return i;
        } catch (Exception e) { }
        // Any failure is swallowed and the method returns null; nothing is cached, so a later call
        // tries to load the image again.
        return null;
    }

}
