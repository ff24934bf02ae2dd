/*
 * Wraps an SDL TrueType font so text can be measured and rendered into new SDL surfaces. getFont
 * builds a Font whose constructor maps the size constant to a point size, opens the font file and
 * applies the style bits. The write methods render text blended on a transparent background or
 * shaded on a solid background and return the surface, which the caller then owns and frees. Width
 * queries render the text in white and read the surface width, so measuring costs a full render.
 * getDefaultFont creates one bold, medium, proportional instance on first use and caches it.
 */
package com.quanetra;

import sdljava.SDLException;
import sdljava.ttf.SDLTTF;
import sdljava.ttf.SDLTrueTypeFont;
import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

public class Font  {

    public final static int FACE_SYSTEM=0;
    public final static int FACE_MONOSPACE=32;
    public final static int FACE_PROPORTIONAL=64;

    public final static int SIZE_SMALL=8;
    public final static int SIZE_MEDIUM=0;
    public final static int SIZE_LARGE=16;

    public final static int STYLE_PLAIN=0;
    public final static int STYLE_BOLD=1;
    public final static int STYLE_ITALIC=2;
    public final static int STYLE_UNDERLINED=4;

    private int face;
    private int style;
    private int size;
	
    /**
     * An SDLException from closing is only printed, not rethrown.
     */
    public void closeFont(){
    	try{
    		font.closeFont();
    	}catch ( SDLException sdle ) {
    		sdle.printStackTrace();
    	}
    }
    
    /**
     * Renders data[offset] to data[offset+length-1] in fcolor; any exception, including one from a
     * font that never opened, is printed and yields null.
     */
    public SDLSurface writeChars(char[] data, int offset, int length, SDLColor fcolor){
    	try{
    		return font.renderTextBlended(new String(data, offset,length), fcolor);
    	}catch ( Exception sdle ) {
    		sdle.printStackTrace();
    		return null;
    	}
    }
    
    public SDLSurface writeString(String s, SDLColor fcolor){
    	int length = s.length();
    	char[] data = s.toCharArray();
    	return writeChars(data, 0, length, fcolor);
    }
    
    /**
     * Same as writeChars but renders onto a solid bgcolor box; also returns null on any exception.
     */
    public SDLSurface writeCharsShaded(char[] data, int offset, int length, SDLColor fcolor, SDLColor bgcolor){
    	try{
    		return font.renderTextShaded(new String(data, offset,length), fcolor, bgcolor);
    	}catch ( Exception sdle ) {
    		sdle.printStackTrace();
    		return null;
    	}
    }
    public SDLSurface writeStringShaded(String s, SDLColor fcolor, SDLColor bgcolor){
    	int length = s.length();
    	char[] data = s.toCharArray();
    	return writeCharsShaded(data, 0, length, fcolor, bgcolor);
    }
    
    public int charsWidth(char[] ch, int offset, int length){
    	if(ch.length==0 || length==0) return 0; // empty text is not rendered
    	int width=0;
    	
    	// If rendering returned null, the resulting NullPointerException is caught here and the
    	// width stays 0.
    	try{
    		SDLSurface
	    		text=writeChars(ch, offset, length, new SDLColor(0xFF,0xFF,0xFF));
	    		width=text.getWidth();
	    		text.freeSurface();
    	}catch ( Exception sdle ) {
    		sdle.printStackTrace();
    	}
        return width;
    }
    public int charWidth(char ch){
    	char[] charr = new char[1];
    	charr[0] = ch;
    	return charsWidth(charr, 0, 1);
    }
    public int stringWidth(String str){
    	char[] data = str.toCharArray();
    	int length = str.length();
    	return charsWidth(data, 0, length);
    }
    public int substringWidth(String str, int offset, int length){
    	String substr = str.substring(offset, length);
    	return charsWidth(substr.toCharArray(), 0, substr.length());
    }

    private SDLTrueTypeFont font;

    private Font( int face, int style, int size ) {
	this.face=face;
	this.style=style;
	this.size=size;
	
	try {
	    String fontName = "";
	    int gfont_size=0;
	    // Size constant to point size: SIZE_LARGE 18, SIZE_MEDIUM 14, SIZE_SMALL 12, any other
	    // value 10; getDefaultFont passes SIZE_MEDIUM (0) and gets 14.
	    if(size == SIZE_LARGE) gfont_size = 18;
	    else if(size == SIZE_MEDIUM) gfont_size = 14;
	    else if(size == SIZE_SMALL) gfont_size = 12;
	    else gfont_size = 10;
	    // Every face branch, unknown values included, picks the same file, so face only affects
	    // what getFace reports.
	    if(face == FACE_SYSTEM) fontName = "fonts/x360.ttf";
	    else if(face == FACE_PROPORTIONAL){
	    	fontName = "fonts/x360.ttf";
	    }	    
	    else if(face == FACE_MONOSPACE){
	    	fontName = "fonts/x360.ttf";
	    }
   	    else {
	    	fontName = "fonts/x360.ttf";
	    };
	    
	    font = SDLTTF.openFont(fontName, gfont_size);
	    // Builds the TTF style one bit at a time with values equal to the STYLE_ constants, so
	    // STYLE_BOLD|STYLE_ITALIC (3) yields 3.
	    int gfont_style = 0;
	    if((style&STYLE_BOLD)!=0){
	    	gfont_style = gfont_style | //TTF_STYLE_BOLD
	    		1
	    		;	    	
	    }
	    if((style&STYLE_ITALIC)!=0){
	    	gfont_style = gfont_style | //TTF_STYLE_ITALIC
		    	2;
	    }
	    if((style&STYLE_UNDERLINED)!=0){
	    	gfont_style = gfont_style | //TTF_STYLE_UNDERLINE
	    		4;
	    }
	    font.setFontStyle(gfont_style);
	    System.out.println("Font: "+font);	
	} catch ( Exception sdle ) {
	    sdle.printStackTrace();
	}    	
    }

    /**
     * Public and static, so callers may replace it; getDefaultFont only builds a font while it is
     * null.
     */
    public static Font defaultFont=null;
    
    public static Font getDefaultFont() {
    	if(defaultFont==null)
    		defaultFont=Font.getFont(FACE_PROPORTIONAL, STYLE_BOLD, SIZE_MEDIUM);
	return defaultFont;
    }

    /**
     * Math.abs keeps the result non-negative whatever sign fontAscent reports.
     */
    public int getBaselinePosition() {

	return Math.abs(font.fontAscent());
    }	

    public int getHeight() {

	return font.fontHeight();
    }	

    public int getStyle() {
	return style;
    }	

    public int getFace() {
	return face;
    }	

    public int getSize() {
	return size;
    }

    /**
     * Opens a new font on every call; only getDefaultFont reuses an instance.
     */
    public static Font getFont(int face, int style, int size) {
     return new Font(face, style, size);
    }

}
