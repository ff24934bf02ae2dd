/*
 * Keeps, per registered class, a list of style id and value pairs, and pushes the pairs that match
 * a Styled object's class into it through setDefault. The classes and styleSets vectors stay
 * index-aligned: entry i of styleSets is the list of int[2] pairs for class i. Sheets are filled
 * by parsing a property string, by copying another sheet, or by chained setStyle calls. A lazily
 * built shared default seeds each sheet made with the no-argument constructor.
 */
package com.quanetra;

import java.util.Vector;

/**
 * StyleSheets manage Style state of Components
 */
public class StyleSheet {
    private Vector classes=new Vector();
    private Vector styleSets=new Vector();

    /**
     * Built from the "Style-Default" property on first use; this does not recurse, since the
     * String constructor never calls getDefault.
     */
    public static synchronized StyleSheet getDefault() {
        if (DEFAULT==null) DEFAULT=new StyleSheet("Default");
        return DEFAULT;
    }

    public static void setDefault(StyleSheet ss) {
        DEFAULT=ss;
    }

    /**
     * Starts as a copy of the shared default sheet.
     */
    public StyleSheet() {
        this(getDefault());
    }

    /**
     * Parses, for example, "a.B:1=2,3=4;c.D:5=6" into setStyle(a.B,1,2), setStyle(a.B,3,4) and
     * setStyle(c.D,5,6); a number that does not parse throws NumberFormatException out of the
     * constructor.
     */
    public StyleSheet(String key) {
        String propStyle=SynclastManager.getProperty("Style-"+key);

        if (propStyle!=null) {
            int classb=0,classe,
                mb,me,mid;
            Class lc;

            do {
                classe=propStyle.indexOf(';',classb);
                mb=classe==-1? propStyle.length(): classe;
                // me ends this class's segment at the next ';' or at the string end, so commas of
                // later segments are not read as rules here.
                me=mb;
                mb=propStyle.indexOf(':',classb);
                try { lc=Class.forName(propStyle.substring(classb,mb)); } catch (Exception e) {  e.printStackTrace();  lc=null; };

                do {
                    mid=propStyle.indexOf(',',mb+1);
                    String rule=mid!=-1 && mid<me? propStyle.substring(mb+1,mid):
                                (classe!=-1? propStyle.substring(mb+1,classe): propStyle.substring(mb+1));
                    int ruleid=rule.indexOf('=');

                    setStyle(lc,Integer.parseInt(rule.substring(0,ruleid)),
                                Integer.parseInt(rule.substring(ruleid+1)));

                    mb=mid;
                } while (mid!=-1 && mid<me);

                classb=classe+1;
            } while (classe!=-1);
        }
    }

    public StyleSheet(StyleSheet parent) {
        if (parent!=null) update(parent);
    }

    /**
     * Goes through setStyle, so this sheet keeps its own entries, takes ss's value where class and
     * id match, and shares no int[] with ss.
     */
    public void update(StyleSheet ss) {
        for (int i=0,j,size=ss.classes.size(),allsize; i<size; i++) {
            Class lc=(Class) ss.classes.elementAt(i);
            Vector styles=(Vector) ss.styleSets.elementAt(i);

            for (j=0,allsize=styles.size(); j<allsize; j++) {
                int[] style=(int[]) styles.elementAt(j);
                setStyle(lc,style[0],style[1]);
            }
        }
    }

    /**
     * An unknown class goes just before its first stored subtype, or at the end; a known id has
     * its value replaced in place, otherwise a new pair is appended. Returns this so calls can be
     * chained.
     */
    public synchronized StyleSheet setStyle(Class clazz, int style, int set) {
        int position;
        Vector styles;

        position=classes.indexOf(clazz);
        if (position==-1) {
            int size=classes.size();
            position++;
            while (position<size && !clazz.isAssignableFrom((Class) classes.elementAt(position))) position++;
            classes.insertElementAt(clazz,position);
            styles=new Vector();
            styleSets.insertElementAt(styles,position);
        } else   styles=(Vector) styleSets.elementAt(position);

        for (int i=0,size=styles.size(); i<size; i++) {
            int[] curs=(int[]) styles.elementAt(i);
            if (curs[0]==style) {
                curs[1]=set;
                return this;
            }

        }

        styles.addElement(new int[] {style,set});
        return this;
    }

    /**
     * Exact class match only, with no superclass search; returns -1 when the class or id is not
     * stored.
     */
    public int getStyle(Class clazz, int style) {
        int position=classes.indexOf(clazz);

        if (position!=-1) {
            Vector styles=(Vector) styleSets.elementAt(position);
            for (int i=0,size=styles.size(); i<size; i++) {
                int[] curs=(int[]) styles.elementAt(i);
                if (curs[0]==style) {
                    return curs[1];
                }
            }
        }

        return -1;
    }

    /**
     * Walks the classes in list order, so when two classes matching what share an id, the later
     * class's value reaches setDefault last.
     */
    public void applyTo(Styled what) {
        for (int i=0,j,size=classes.size(),allsize; i<size; i++) {
            if (((Class) classes.elementAt(i)).isAssignableFrom(what.getClass())) {
                Vector styles=(Vector) styleSets.elementAt(i);

                for (j=0,allsize=styles.size(); j<allsize; j++) {
                    int[] style=(int[]) styles.elementAt(j);
                    what.setDefault(style[0],style[1]);
                }
            }
        }
    }

    /**
     * Combines three font fields with OR; getFont splits them again by the masks 0x07, 0x18 and
     * 0x60, so the round trip holds only for values inside those bits.
     */
    public static int getFontValue(Font f) {
        return f.getStyle() | f.getSize() | f.getFace();
    }

    public static Font getFont(int prop) {
        return Font.getFont(prop & 0x60, prop & 0x07, prop & 0x18);
    }

    private static StyleSheet DEFAULT=null;
}
