package com.quanetra.test;

import com.quanetra.Image;
import com.quanetra.StyleSheet;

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
   public StyleSheet vaVOstyle=new StyleSheet().setStyle(com.quanetra.ui.Input._class,2,     0x00FFFFFF).
                                            setStyle(com.quanetra.ui.Input._class,3,       0x00C0C0C0).
                                            setStyle(com.quanetra.ui.Input._class,1,         0x00666666).
                                            setStyle(com.quanetra.ui.Checkbox._class,2,0x00FFFFFF).
                                            setStyle(com.quanetra.ui.Label._class,1,         0x00808080).
                                            setStyle(com.quanetra.ui.Button._class,2,  0x00FFFFFF).
                                            setStyle(com.quanetra.ui.Button._class,1,        0x00808080).
                                            setStyle(com.quanetra.ui.Button._class,3,      0x00C0C0C0).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,8,0x00FFFFFF).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,9,0x00808080).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,1,0x00808080).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,2,0x00C0C0C0).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,10,0x00808080).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,11,0x00C0C0C0).
                                            setStyle(com.quanetra.ui.extra.ImageMenu._class,12,4).
                                            setStyle(com.quanetra.ui.Button._class,6,0);

   /**
    * Indexed by position: callers read [1] and [6], so reordering changes their colours.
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
     * Not synchronized; it relies on one thread calling it first.
     */
    public static TestRuntimeData getInstance() {
        if(instance == null)
            instance = new TestRuntimeData();
        return instance;
    }

    private TestRuntimeData() {
    }


    public StyleSheet getVOstyle() {
        return vaVOstyle;
    }

    public int[] getVOAdditionalstyle() {
        return vaAdditionalScheme;
    }

   /** This is a pool of images... The ONLY one */
   public Image getImage(String name) {
        name="images/"+name;
        try {
            // Images are cached by full path; a load failure returns null and is not cached, so it
            // is retried next time.
            if (activeskin.get(name)!=null) return (Image) activeskin.get(name);
            Image i=Image.createImage(name);
            activeskin.put(name,i);
            return i;
        } catch (Exception e) { }
        return null;
    }

}
